/*
 * Wraps the businessTribeApps array of a nearby-tribes reply as a list that Gson builds. A reply
 * without that key leaves the list null.
 */
package com.braverio.appbuilder.helpers.services;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTribesResponse {
    @SerializedName("businessTribeApps")
    @Expose
    private List<BusinessTribeApp> businessTribeApps;

    /**
     * 
     * @return
     *     The businessTribeApps
     */
    public List<BusinessTribeApp> getBusinessTribeApps() {
        return businessTribeApps;
    }
}
