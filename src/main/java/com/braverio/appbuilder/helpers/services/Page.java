/*
 * Describes one page of the app as Gson parses it: the kind used to find it, a title, an order
 * value and the PageData that holds its content.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Page {
    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * This is an Integer rather than an int, so a missing order key stays null instead of 0.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("pageData")
    @Expose
    private PageData pageData;

    /**
     * 
     * @return
     *     The kind
     */
    public String getKind() {
        return kind;
    }

    /**
     * 
     * @param kind
     *     The kind
     */
    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        // NavigationListViewAdapter shows this as the text of the page's drawer row.
        return title;
    }

    /**
     * 
     * @return
     *     The order
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * 
     * @return
     *     The pageData
     */
    public PageData getPageData() {
        return pageData;
    }
}
