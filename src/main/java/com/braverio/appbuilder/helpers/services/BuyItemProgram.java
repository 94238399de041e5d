/*
 * Carries a title and a description that Gson reads from JSON keys of the same names. There are no
 * setters, so the values come from parsing.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyItemProgram {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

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
     *     The description
     */
    public String getDescription() {
        return description;
    }
}
