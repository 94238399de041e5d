/*
 * Holds the content of one page, with every field a string parsed by Gson from the JSON key of the
 * same name. The same type serves different page kinds: HomeFragment reads mainBanner from the
 * HOME page, and ContactFragment reads the phone number and contact email from the CONTACT page. A
 * field whose key is absent from a page's JSON stays null. Nothing here checks or reformats the
 * values, so callers get them exactly as the reply sent them.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageData {
    /**
     * This is an image address that HomeFragment hands to Picasso to fill homeMainBanner.
     */
    @SerializedName("mainBanner")
    @Expose
    private String mainBanner;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The address arrives as four separate strings, street, city, state and zipCode, and none of
     * them is combined here.
     */
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * This is a String rather than a number, so a code with a leading zero such as 02134 keeps it.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    /**
     * ContactFragment shows this as it is and prefixes it with tel: for its dial intent, so
     * 5551234 becomes tel:5551234.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * hours, information and specialMessages are free text shown as sent, with no structure
     * applied.
     */
    @SerializedName("hours")
    @Expose
    private String hours;
    @SerializedName("information")
    @Expose
    private String information;
    @SerializedName("specialMessages")
    @Expose
    private String specialMessages;
    /**
     * ContactFragment shows this and sends it as the single EXTRA_EMAIL recipient of its email
     * intent.
     */
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;
    /**
     * website and the page URLs after it are kept as plain strings, and none of them is parsed or
     * checked as a URL here.
     */
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("facebookPageUrl")
    @Expose
    private String facebookPageUrl;
    @SerializedName("yelpPageUrl")
    @Expose
    private String yelpPageUrl;
    @SerializedName("urbanSpoonPageUrl")
    @Expose
    private String urbanSpoonPageUrl;
    @SerializedName("googlePlusPageUrl")
    @Expose
    private String googlePlusPageUrl;
    @SerializedName("orderPageUrl")
    @Expose
    private String orderPageUrl;
    @SerializedName("menuPageUrl")
    @Expose
    private String menuPageUrl;
    @SerializedName("reservationsPageUrl")
    @Expose
    private String reservationsPageUrl;

    /**
     * 
     * @return
     *     The mainBanner
     */
    public String getMainBanner() {
        return mainBanner;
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
     *     The street
     */
    public String getStreet() {
        return street;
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
     *     The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public String getPhoneNumber() {
        // ContactFragment calls this both to show the number and to build the dial intent, so both
        // uses read the same field.
        return phoneNumber;
    }

    /**
     * 
     * @return
     *     The hours
     */
    public String getHours() {
        return hours;
    }

    /**
     * 
     * @return
     *     The information
     */
    public String getInformation() {
        return information;
    }

    /**
     * 
     * @return
     *     The specialMessages
     */
    public String getSpecialMessages() {
        return specialMessages;
    }

    /**
     * 
     * @return
     *     The contactEmail
     */
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * 
     * @return
     *     The website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * 
     * @return
     *     The facebookPageUrl
     */
    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    /**
     * 
     * @return
     *     The yelpPageUrl
     */
    public String getYelpPageUrl() {
        return yelpPageUrl;
    }

    /**
     * 
     * @return
     *     The urbanSpoonPageUrl
     */
    public String getUrbanSpoonPageUrl() {
        return urbanSpoonPageUrl;
    }

    /**
     * 
     * @return
     *     The googlePlusPageUrl
     */
    public String getGooglePlusPageUrl() {
        return googlePlusPageUrl;
    }

    /**
     * 
     * @return
     *     The orderPageUrl
     */
    public String getOrderPageUrl() {
        return orderPageUrl;
    }

    /**
     * 
     * @return
     *     The menuPageUrl
     */
    public String getMenuPageUrl() {
        return menuPageUrl;
    }

    /**
     * 
     * @return
     *     The reservationsPageUrl
     */
    public String getReservationsPageUrl() {
        return reservationsPageUrl;
    }
}
