package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

/**
 * Body of Tracking/TrackUserDetails. Public fields with no annotation, so the keys are the field
 * names; every value, the flags too, is sent as text.
 */
public class TrackUserDTO implements Serializable {
    public String Id;
    public String UserId;
    public String IsAndroid;
    public String IsIphone;
    public String DeviceName;
    public String DeviceOS;
    public String DeviceOSVersionNumber;
    public String IPAddress;
    public String City;
    public String Country;
    public String Gender;
    public String Created;
}
