/*
 * Holds one deal's display text, image addresses, launch URL and redeemable flag. Gson fills them
 * from JSON keys of the same names, and they are read only through getters. String fields are null
 * when their key is missing from the reply.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deal {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iconImage")
    @Expose
    private String iconImage;
    @SerializedName("detailImage")
    @Expose
    private String detailImage;
    @SerializedName("detailMessage")
    @Expose
    private String detailMessage;
    @SerializedName("urlToLaunch")
    @Expose
    private String urlToLaunch;
    /**
     * This is a primitive, so a reply without isRedeemable leaves it false rather than null.
     */
    @SerializedName("isRedeemable")
    @Expose
    private boolean isRedeemable;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        // HomeFragment passes this id to DealPreviewFragment.newInstance, one tile for each deal.
        return id;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The iconImage
     */
    public String getIconImage() {
        return iconImage;
    }

    /**
     * 
     * @return
     *     The detailImage
     */
    public String getDetailImage() {
        return detailImage;
    }

    /**
     * 
     * @return
     *     The detailMessage
     */
    public String getDetailMessage() {
        return detailMessage;
    }

    /**
     * 
     * @return
     *     The urlToLaunch
     */
    public String getUrlToLaunch() {
        return urlToLaunch;
    }

    /**
     * 
     * @return
     *     The isRedeemable
     */
    public boolean getIsRedeemable() {
        return isRedeemable;
    }
}
