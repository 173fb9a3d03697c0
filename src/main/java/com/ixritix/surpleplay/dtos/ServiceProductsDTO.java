/*
 * Holds a product type id, a company id and a user id as public strings.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class ServiceProductsDTO implements Serializable {
    public String ProductTypeId;
    public String CompanyId;
    public String userid;
}
