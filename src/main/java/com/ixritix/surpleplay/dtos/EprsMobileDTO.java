package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

/**
 * Body of eprs/MobileRecharge. Public fields with no annotation, so the keys are the field names.
 */
public class EprsMobileDTO implements Serializable {
    public String UserId;
    public String IP;
    public String MobileNumber;
    public int ProductId;
    public int Amount;
}
