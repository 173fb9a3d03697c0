/*
 * Holds only a public userid string, with no name annotation.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class EprsProductsDTO implements Serializable {

  public String userid;
}
