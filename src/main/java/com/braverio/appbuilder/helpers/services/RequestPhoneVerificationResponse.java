/*
 * Holds the reply to a phone verification request: a status message, the user's id and token, and
 * whether the account is new. Gson fills each field from the JSON key of the same name.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPhoneVerificationResponse {
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * This is a primitive, so a reply without isNewUser reads as false.
     */
    @SerializedName("isNewUser")
    @Expose
    private boolean isNewUser;

    /**
     * 
     * @return
     *     The statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @return
     *     The isNewUser
     */
    public boolean getIsNewUser() {
        return isNewUser;
    }
}
