/*
 * Holds one business tribe app as Gson parses it from JSON: its id, display name and icon image.
 * The values are read only through getters.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTribeApp {
    /**
     * Each field takes the JSON key named in SerializedName. A key missing from the reply leaves
     * the field null.
     */
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("iconImage")
    @Expose
    private String iconImage;

    /**
     * 
     * @return
     *     The appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The iconImage
     */
    public String getIconImage() {
        return iconImage;
    }
}
