package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

/**
 * Body of user/login. Public fields with no annotation, so the keys are the field names.
 */
public class LoginDTO implements Serializable {
    public String username;
    public String password;
}
