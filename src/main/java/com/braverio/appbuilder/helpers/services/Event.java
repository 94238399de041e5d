/*
 * Holds one event as Gson parses it: its identity and name, an image, a start and end time, a
 * location and a contact. Every field is a string taken from the JSON key of the same name, and it
 * is null when that key is missing.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("detailImage")
    @Expose
    private String detailImage;
    /**
     * startTime and endTime stay as the raw strings from the reply, and nothing here parses them
     * into times.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("contactPerson")
    @Expose
    private String contactPerson;
    /**
     * The JSON key spells this contactPhonenumber with a lowercase n. The field can be renamed
     * only if SerializedName keeps that exact key.
     */
    @SerializedName("contactPhonenumber")
    @Expose
    private String contactPhonenumber;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        // EventsListFragment passes this id to EventDetailsFragment.newInstance when a row is
        // tapped.
        return id;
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
     *     The detailImage
     */
    public String getDetailImage() {
        // EventsListFragment loads this URL with Picasso as the icon of each event row.
        return detailImage;
    }

    /**
     * 
     * @return
     *     The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The contactPerson
     */
    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * 
     * @return
     *     The contactPhonenumber
     */
    public String getContactPhonenumber() {
        return contactPhonenumber;
    }
}
