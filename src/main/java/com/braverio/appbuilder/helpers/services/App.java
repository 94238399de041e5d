/*
 * Holds one app's configuration as Gson reads it from the JSON keys named in each @SerializedName:
 * id, colours, events, deals, pages and two program objects. Besides plain getters and setters, it
 * resolves pages by kind. getPageByKind searches the pages list, and getPageFragmentByKind turns a
 * kind string into a new Fragment, reading the web-page URLs through getPageByKind. Both page
 * methods read the current pages list, so a later setPages changes what they find.
 */
package com.braverio.appbuilder.helpers.services;

import android.support.v4.app.Fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.fragments.WebViewFragment;
import com.braverio.appbuilder.pages.AboutFragment;
import com.braverio.appbuilder.pages.ContactAndSocial;
import com.braverio.appbuilder.pages.ContactFragment;
import com.braverio.appbuilder.pages.DealsListFragment;
import com.braverio.appbuilder.pages.EventsListFragment;
import com.braverio.appbuilder.pages.HomeFragment;
import com.braverio.appbuilder.pages.ReferralFragment;
import com.braverio.appbuilder.pages.ReferralStatusFragment;
import com.braverio.appbuilder.pages.RewardsFragment;
import com.braverio.appbuilder.pages.SettingsFragment;
import com.braverio.appbuilder.pages.SocialFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class App {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The list fields start as empty ArrayLists, so a new App, or JSON without the key, gives an
     * empty list; setEvents, setDeals and setPages can still store null.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events = new ArrayList<Event>();
    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;
    @SerializedName("buyItemProgram")
    @Expose
    private BuyItemProgram buyItemProgram;
    @SerializedName("deals")
    @Expose
    private List<Deal> deals = new ArrayList<Deal>();
    @SerializedName("foregroundColor")
    @Expose
    private String foregroundColor;
    @SerializedName("pages")
    @Expose
    private List<Page> pages = new ArrayList<Page>();
    @SerializedName("referralProgram")
    @Expose
    private ReferralProgram referralProgram;
    /**
     * Colours are kept as the raw strings from the JSON; nothing in this class parses or checks
     * them.
     */
    @SerializedName("accentBackgroundColor")
    @Expose
    private String accentBackgroundColor;
    @SerializedName("accentForegroundColor")
    @Expose
    private String accentForegroundColor;

    /**
     * 
     * @return
     *     The events
     */
    public List<Event> getEvents() {
        return events;
    }

    /**
     * 
     * @param events
     *     The events
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    /**
     * 
     * @return
     *     The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 
     * @param backgroundColor
     *     The backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 
     * @return
     *     The buyItemProgram
     */
    public BuyItemProgram getBuyItemProgram() {
        return buyItemProgram;
    }

    /**
     * 
     * @param buyItemProgram
     *     The buyItemProgram
     */
    public void setBuyItemProgram(BuyItemProgram buyItemProgram) {
        this.buyItemProgram = buyItemProgram;
    }

    /**
     * 
     * @return
     *     The deals
     */
    public List<Deal> getDeals() {
        return deals;
    }

    /**
     * 
     * @param deals
     *     The deals
     */
    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The foregroundColor
     */
    public String getForegroundColor() {
        return foregroundColor;
    }

    /**
     * 
     * @param foregroundColor
     *     The foregroundColor
     */
    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    /**
     * 
     * @return
     *     The pages
     */
    public List<Page> getPages() {
        return pages;
    }

    /**
     * 
     * @param pages
     *     The pages
     */
    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    /**
     * 
     * @return
     *     The referralProgram
     */
    public ReferralProgram getReferralProgram() {
        return referralProgram;
    }

    /**
     * 
     * @param referralProgram
     *     The referralProgram
     */
    public void setReferralProgram(ReferralProgram referralProgram) {
        this.referralProgram = referralProgram;
    }

    /**
     *
     * @return
     *     The accentBackgroundColor
     */
    public String getAccentBackgroundColor() {
        return accentBackgroundColor;
    }

    /**
     *
     * @param accentBackgroundColor
     *     The accentBackgroundColor
     */
    public void setAccentBackgroundColor(String accentBackgroundColor) {
        this.accentBackgroundColor = accentBackgroundColor;
    }

    /**
     *
     * @return
     *     The accentForegroundColor
     */
    public String getAccentForegroundColor() {
        return accentForegroundColor;
    }

    /**
     *
     * @param accentForegroundColor
     *     The accentForegroundColor
     */
    public void setAccentForegroundColor(String accentForegroundColor) {
        this.accentForegroundColor = accentForegroundColor;
    }

    /**
     * Returns the first page whose kind equals kind.toString() when both are lowercased. For
     * example, a stored "orderProduct" and a constant whose toString is "ORDERPRODUCT" both become
     * "orderproduct" and match. With duplicate kinds, list order decides which page wins.
     */
    public Page getPageByKind(Common.PAGE_KINDS kind) {
        for (Page p : getPages()) {
            if (p.getKind().toLowerCase().equals(kind.toString().toLowerCase())) {
                return p;
            }
        }

        // Never returns null: with no match it builds a fresh Page carrying the lowercased kind.
        // That page is not added to the pages list, so each call without a match returns a
        // different object.
        Page newPage = new Page();
        newPage.setKind(kind.toString().toLowerCase());
        return newPage;
    }

    /**
     * Maps an exact, case-sensitive kind string to a newly built fragment, so "Home" reaches the
     * default branch even though getPageByKind would ignore case. A null pageKind makes the switch
     * throw NullPointerException, and every call builds a new instance rather than reusing one.
     */
    public Fragment getPageFragmentByKind(String pageKind) {
        Fragment fragment = null;

        switch(pageKind) {
            case "home":
                fragment = HomeFragment.newInstance("", "");
                break;
            case "deals":
                fragment = DealsListFragment.newInstance();
                break;
            case "events":
                fragment = EventsListFragment.newInstance();
                break;
            case "referral":
                fragment = ReferralFragment.newInstance("", "");
                break;
            case "rewards":
                fragment = RewardsFragment.newInstance();
                break;
            case "contact":
                fragment = ContactFragment.newInstance("", "");
                break;
            case "social":
                fragment = SocialFragment.newInstance("", "");
                break;
            // The case labels mix camelCase and underscores, and each one must match the stored
            // kind text exactly.
            case "contactAndSocial":
                fragment = ContactAndSocial.newInstance("", "");
                break;
            case "settings":
                fragment = SettingsFragment.newInstance("", "");
                break;
            case "about":
                fragment = AboutFragment.newInstance();
                break;
            case "referral_status":
                fragment = ReferralStatusFragment.newInstance("", "");
                break;
            // The three web-page kinds look up their own page through getPageByKind and pass the
            // URL from its page data to WebViewFragment. When no page of that kind exists, the
            // lookup yields a fresh Page rather than null.
            case "orderProduct":
                fragment = WebViewFragment.newInstance(getPageByKind(Common.PAGE_KINDS.ORDERPRODUCT).getPageData().getOrderPageUrl());
                break;
            case "menu":
                fragment = WebViewFragment.newInstance(getPageByKind(Common.PAGE_KINDS.MENU).getPageData().getMenuPageUrl());
                break;
            case "reservations":
                fragment = WebViewFragment.newInstance(getPageByKind(Common.PAGE_KINDS.RESERVATIONS).getPageData().getReservationsPageUrl());
                break;
            // Any other string throws an unchecked RuntimeException, so callers get either a
            // non-null fragment or an exception.
            default:
                throw new RuntimeException("Page type not found :(");
        }

        return fragment;
    }
}
