/*
 * Holds a user's referral count, parsed from the user key of a cache sync reply. A missing key
 * leaves it 0.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("referralCount")
    @Expose
    private int referralCount;

    /**
     * 
     * @return
     *     The referralCount
     */
    public int getReferralCount() {
        return referralCount;
    }
}
