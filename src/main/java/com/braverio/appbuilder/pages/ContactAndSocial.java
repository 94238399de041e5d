/*
 * Presents contact and social links for the business and acts on taps. After the layout is
 * inflated and bound, initializePage hides the Facebook, Yelp, Urbanspoon and Google+ buttons
 * whose URL is null in the CONTACTANDSOCIAL page data. Each click handler re-reads page data from
 * the host activity's app at tap time. The call and email buttons use the CONTACT page, and the
 * find button uses the ABOUT page address. The website and social buttons open their URL in a
 * WebViewFragment placed in the main content, and the refer button navigates to the REFERRAL page.
 */
package com.braverio.appbuilder.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.fragments.WebViewFragment;
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.Page;
import com.braverio.appbuilder.helpers.services.PageData;

public class ContactAndSocial extends Fragment {
    /**
     * These are the bundle keys under which newInstance stores its two strings and onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.page_contactandsocial_call_button)
    Button page_contactandsocial_call_button;
    @Bind(R.id.page_contactandsocial_email_button)
    Button page_contactandsocial_email_button;
    @Bind(R.id.page_contactandsocial_find_button)
    Button page_contactandsocial_find_button;
    @Bind(R.id.page_contactandsocial_website_button)
    Button page_contactandsocial_website_button;
    @Bind(R.id.page_contactandsocial_referfriend)
    Button page_contactandsocial_referfriend_button;
    @Bind(R.id.page_contactandsocial_facebook)
    Button page_contactandsocial_facebook_button;
    @Bind(R.id.page_contactandsocial_yelp)
    Button page_contactandsocial_yelp_button;
    @Bind(R.id.page_contactandsocial_urbanspoon)
    Button page_contactandsocial_urbanspoon_button;
    @Bind(R.id.page_contactandsocial_googleplus)
    Button page_contactandsocial_googleplus_button;

    private String mParam1;
    private String mParam2;

    public ContactAndSocial() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ContactAndSocial.
     */
    public static ContactAndSocial newInstance(String param1, String param2) {
        ContactAndSocial fragment = new ContactAndSocial();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; in that case
        // both strings stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_and_social, container, false);
        // Views are bound before initializePage so the visibility changes reach real buttons
        // rather than null fields.
        ButterKnife.bind(this, view);

        initializePage();

        return view;
    }

    private void initializePage() {
        App app = getApp();
        Page socialPage = app.getPageByKind(Common.PAGE_KINDS.SOCIAL);
        PageData socialPageData = socialPage.getPageData();

        PageData pageData = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData();

        // GONE removes the button from layout entirely, so the remaining buttons close up instead
        // of leaving a gap.
        if (pageData.getFacebookPageUrl() == null) {
            page_contactandsocial_facebook_button.setVisibility(View.GONE);
        }
        if (pageData.getYelpPageUrl() == null) {
            page_contactandsocial_yelp_button.setVisibility(View.GONE);
        }
        if (pageData.getUrbanSpoonPageUrl() == null) {
            page_contactandsocial_urbanspoon_button.setVisibility(View.GONE);
        }
        if (pageData.getGooglePlusPageUrl() == null) {
            page_contactandsocial_googleplus_button.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the fragment to be attached to a BusinessAppActivity; any other host fails
     * here.
     */
    private App getApp() {
        BusinessAppActivity parentActivity = (BusinessAppActivity)getActivity();
        return parentActivity.getApp();
    }

    @OnClick(R.id.page_contactandsocial_call_button)
    void callButtonClick() {
        // Phone and email come from the CONTACT page, not from the CONTACTANDSOCIAL page that
        // drives button visibility.
        PageData contactPageData = getApp().getPageByKind(Common.PAGE_KINDS.CONTACT).getPageData();
        String contactPhone = contactPageData.getPhoneNumber();

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
        startActivity(intent);
    }

    @OnClick(R.id.page_contactandsocial_email_button)
    void emailButtonClick() {
        PageData contactPageData = getApp().getPageByKind(Common.PAGE_KINDS.CONTACT).getPageData();
        String contactEmail = contactPageData.getContactEmail();

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL expects an array of recipients, hence the one-element array. The chooser
        // lists every app that accepts a text/plain send, not only mail apps.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ contactEmail });
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    @OnClick(R.id.page_contactandsocial_find_button)
    void findButtonClick() {
        // The address comes from the ABOUT page, with a missing street left empty. City, state and
        // zip are added only when non-null, each with ", " before it.
        PageData aboutPageData = getApp().getPageByKind(Common.PAGE_KINDS.ABOUT).getPageData();
        String addressString = aboutPageData.getStreet() == null ? "" : aboutPageData.getStreet();
        if (aboutPageData.getCity() != null) {
            addressString += ", " + aboutPageData.getCity();
        }
        if (aboutPageData.getState() != null) {
            addressString += ", " + aboutPageData.getState();
        }
        if (aboutPageData.getZipCode() != null) {
            addressString += ", " + aboutPageData.getZipCode();
        }

        // A geo URI at 0,0 with a q parameter asks the map app to search for the text. Uri.encode
        // escapes the spaces and commas of the built address.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(addressString));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pinning the Google Maps package means the intent resolves only when that app is
        // installed. If nothing resolves, the tap does nothing instead of failing in
        // startActivity.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    @OnClick(R.id.page_contactandsocial_website_button)
    void websiteButtonClick() {
        // The website button is never hidden by initializePage, unlike the four social buttons.
        String websiteUrl = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData().getWebsite();

        // The URL is looked up on each tap, so it reflects the app data at that moment, and opens
        // inside the app's main content area rather than an external browser.
        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);
    }

    @OnClick(R.id.page_contactandsocial_referfriend)
    void referButtonClick() {
        BusinessAppActivity parentActivity = (BusinessAppActivity)getActivity();
        // Navigation is handed to the activity by page kind rather than by building a fragment
        // here.
        parentActivity.navigateToPage(Common.PAGE_KINDS.REFERRAL);
    }

    @OnClick(R.id.page_contactandsocial_facebook)
    void facebookButtonClick() {
        // Each social handler reads its own URL field from the CONTACTANDSOCIAL page. Its button
        // is visible only when initializePage found that URL non-null.
        String websiteUrl = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData().getFacebookPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);
    }

    @OnClick(R.id.page_contactandsocial_yelp)
    void yelpButtonClick() {
        String websiteUrl = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData().getYelpPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);
    }

    @OnClick(R.id.page_contactandsocial_urbanspoon)
    void urbanspoonButtonClick() {
        String websiteUrl = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData().getUrbanSpoonPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);
    }

    @OnClick(R.id.page_contactandsocial_googleplus)
    void googleplusButtonClick() {
        // This follows the same flow as the other social links, using the Google+ URL.
        String websiteUrl = getApp().getPageByKind(Common.PAGE_KINDS.CONTACTANDSOCIAL).getPageData().getGooglePlusPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);
    }
}
