/*
 * Five public fields with no name annotations, so any serializer keyed on field names uses them
 * exactly as spelled.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class EprsDthDTO implements Serializable {
  public String UserId;
  public String IP;
  public String CustomerNumber;
  public int ProductId;
  public int Amount;

}
