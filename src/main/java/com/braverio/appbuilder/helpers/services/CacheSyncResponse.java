/*
 * Pairs the App and User objects that Gson parses from the app and user keys of a single reply.
 * Either one is null when its key is absent.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacheSyncResponse {
    @SerializedName("app")
    @Expose
    private App app;
    @SerializedName("user")
    @Expose
    private User user;

    /**
     * 
     * @return
     *     The app
     */
    public App getApp() {
        return app;
    }

    /**
     * 
     * @return
     *     The user
     */
    public User getUser() {
        return user;
    }
}
