/*
 * Holds registration details as public fields with no mapping annotations, so any JSON keys match
 * these Java names.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class RegisterDTO implements Serializable {

    public String userid;
    public String gender;
    public String fullName;
    public int socialType;
    public String email;
    public String phoneNumber;
    public String password;
    public String userName;
}
