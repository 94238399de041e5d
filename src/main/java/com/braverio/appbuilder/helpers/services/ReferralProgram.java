/*
 * Carries the referral program's texts as Gson reads them from the JSON keys named in each
 * @SerializedName: a page title and description, plus the email and text message bodies. App holds
 * one instance under its referralProgram key. The getters and setters only read and write the
 * fields, with no checks.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralProgram {
    /**
     * None of the fields has an initializer, so each stays null when its key is missing from the
     * JSON.
     */
    @SerializedName("emailMessage")
    @Expose
    private String emailMessage;
    @SerializedName("referralPageDescription")
    @Expose
    private String referralPageDescription;
    /**
     * The title and the description come from separate keys, and each getter returns only its own
     * field.
     */
    @SerializedName("referralPageTitle")
    @Expose
    private String referralPageTitle;
    /**
     * The text message and the email message are independent strings; nothing here fills one from
     * the other.
     */
    @SerializedName("textMessage")
    @Expose
    private String textMessage;

    /**
     * 
     * @return
     *     The emailMessage
     */
    public String getEmailMessage() {
        return emailMessage;
    }

    /**
     * 
     * @param emailMessage
     *     The emailMessage
     */
    public void setEmailMessage(String emailMessage) {
        this.emailMessage = emailMessage;
    }

    /**
     * 
     * @return
     *     The referralPageDescription
     */
    public String getReferralPageDescription() {
        return referralPageDescription;
    }

    /**
     * 
     * @param referralPageDescription
     *     The referralPageDescription
     */
    public void setReferralPageDescription(String referralPageDescription) {
        this.referralPageDescription = referralPageDescription;
    }

    /**
     * 
     * @return
     *     The referralPageTitle
     */
    public String getReferralPageTitle() {
        return referralPageTitle;
    }

    /**
     * 
     * @param referralPageTitle
     *     The referralPageTitle
     */
    public void setReferralPageTitle(String referralPageTitle) {
        this.referralPageTitle = referralPageTitle;
    }

    /**
     * 
     * @return
     *     The textMessage
     */
    public String getTextMessage() {
        return textMessage;
    }

    /**
     * 
     * @param textMessage
     *     The textMessage
     */
    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }
}
