/*
 * Carries one value, the statusCode that Gson reads from a JSON reply.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealRedemptionResponse {
    /**
     * Stays 0 when the JSON has no statusCode, since Gson then leaves the int at its default.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    /**
     * 
     * @return
     *     The statusCode
     */
    public int getStatusCode() {
        return statusCode;
    }
}
