/*
 * Holds a Response object, an int balance and two identifier strings behind plain accessors.
 * Unlike the other DTOs here, it is not Serializable.
 */
package com.ixritix.surpleplay.dtos;

import com.ixritix.surpleplay.models.Response;

public class EprsMobileResponseDTO {
  private Response response;
  private int balance;
  private String eprsUniqueID;
  private String merchantUniqueID;

  public int getBalance() {
    return balance;
  }

  public void setBalance(int balance) {
    this.balance = balance;
  }

  public String getEprsUniqueID() {
    return eprsUniqueID;
  }

  public void setEprsUniqueID(String eprsUniqueID) {
    this.eprsUniqueID = eprsUniqueID;
  }

  public String getMerchantUniqueID() {
    return merchantUniqueID;
  }

  public void setMerchantUniqueID(String merchantUniqueID) {
    this.merchantUniqueID = merchantUniqueID;
  }

  /**
   * The accessor pair is named ResponseData while the field is named response, so a serializer
   * that works on fields uses the key response.
   */
  public Response getResponseData() {
    return response;
  }

  public void setResponseData(Response responseData) {
    this.response = responseData;
  }
}
