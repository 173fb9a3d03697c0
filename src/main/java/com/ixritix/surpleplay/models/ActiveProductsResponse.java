/*
 * Java shape of the service/ActiveProducts answer, parsed with Gson; its one field holds the
 * operator product list under the key listProducts.
 */
package com.ixritix.surpleplay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The whole service/ActiveProducts answer.
 */
public class ActiveProductsResponse implements Serializable {

    @SerializedName("listProducts")
    private List<ListProducts> listProducts;

    public List<ListProducts> getListProducts() {
        return listProducts;
    }
}
