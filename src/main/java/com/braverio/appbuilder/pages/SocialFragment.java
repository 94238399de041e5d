/*
 * Shows a social-links page: a header banner, a refer-a-friend button that navigates to the
 * referral page, and Facebook, Yelp, Urbanspoon and Google Plus buttons that open the stored URL
 * in a WebViewFragment. onCreateView inflates the layout, binds the view fields through
 * ButterKnife, then initializePage hides each network button whose URL is null and loads the
 * banner with Picasso. Page data comes from the App held by the hosting BusinessAppActivity and is
 * looked up by the SOCIAL page kind on each use rather than cached.
 */
package com.braverio.appbuilder.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.fragments.WebViewFragment;
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.Page;
import com.braverio.appbuilder.helpers.services.PageData;

public class SocialFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Bind(R.id.page_social_header)
    ImageView page_social_header;

    @Bind(R.id.page_social_referfriend) Button page_social_referfriend_button;
    @Bind(R.id.page_social_facebook) Button page_social_facebook_button;
    @Bind(R.id.page_social_yelp) Button page_social_yelp_button;
    @Bind(R.id.page_social_urbanspoon) Button page_social_urbanspoon_button;
    @Bind(R.id.page_social_googleplus) Button page_social_googleplus_button;

    private String mParam1;
    private String mParam2;

    /**
     * The strings go into the arguments Bundle rather than fields. Android keeps the arguments
     * when it recreates the fragment, and onCreate reads them back.
     */
    public static SocialFragment newInstance(String param1, String param2) {
        SocialFragment fragment = new SocialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor and then restores their
     * arguments, so it must stay public and empty.
     */
    public SocialFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_social, container, false);
        // Binding must come before initializePage, which calls methods on the bound button and
        // image fields and would hit null fields otherwise.
        ButterKnife.bind(this, view);
        initializePage();
        return view;
    }

    private void initializePage(){

        // This and the lookup below both assume the App has a SOCIAL page with page data, and
        // either call throws if the lookup yields null.
        App app = this.getApp();
        Page socialPage = app.getPageByKind(Common.PAGE_KINDS.SOCIAL);
        PageData pageData = socialPage.getPageData();

        PageData socialPageData = this.getApp().getPageByKind(Common.PAGE_KINDS.SOCIAL).getPageData();

        // Only a null URL hides a button. An empty string still shows it. GONE also removes the
        // button's layout space. The refer-a-friend button is never hidden.
        if (socialPageData.getFacebookPageUrl() == null){
            page_social_facebook_button.setVisibility(View.GONE);
        }

        if (socialPageData.getYelpPageUrl() == null){
            page_social_yelp_button.setVisibility(View.GONE);
        }

        if (socialPageData.getUrbanSpoonPageUrl() == null){
            page_social_urbanspoon_button.setVisibility(View.GONE);
        }

        if (socialPageData.getGooglePlusPageUrl() == null){
            page_social_googleplus_button.setVisibility(View.GONE);
        }

        // fit() scales the banner to the ImageView's measured size, so Picasso waits until layout
        // has measured the view before loading.
        Picasso.with(this.getContext()).load(pageData.getMainBanner()).fit().into(page_social_header);


    }

    private App getApp(){

        // The cast throws if a different activity hosts this fragment, and getActivity returns
        // null once the fragment is detached.
        BusinessAppActivity parentActivity = (BusinessAppActivity)this.getActivity();
        return parentActivity.getApp();
    }

    @OnClick(R.id.page_social_referfriend)
    void referButtonClick(){
        // Reaches the activity through its static instance rather than getActivity.
        BusinessAppActivity.getInstance().navigateToPage(Common.PAGE_KINDS.REFERRAL);
    }

    @OnClick(R.id.page_social_facebook)
    void facebookButtonClick(){
        // The URL is read again at click time rather than taken from initializePage. Because a
        // null URL hides the button, a click normally arrives only with a non-null URL.
        String websiteUrl = this.getApp().getPageByKind(Common.PAGE_KINDS.SOCIAL).getPageData().getFacebookPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);

    }

    @OnClick(R.id.page_social_yelp)
    void yelpButtonClick(){
        // Same flow as the Facebook handler, using the Yelp URL.
        String websiteUrl = this.getApp().getPageByKind(Common.PAGE_KINDS.SOCIAL).getPageData().getYelpPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);

    }

    @OnClick(R.id.page_social_urbanspoon)
    void urbanspoonButtonClick(){
        // Same flow, using the Urbanspoon URL.
        String websiteUrl = this.getApp().getPageByKind(Common.PAGE_KINDS.SOCIAL).getPageData().getUrbanSpoonPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);

    }

    @OnClick(R.id.page_social_googleplus)
    void googleplusButtonClick(){
        // Same flow, using the Google Plus URL.
        String websiteUrl = this.getApp().getPageByKind(Common.PAGE_KINDS.SOCIAL).getPageData().getGooglePlusPageUrl();

        BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(websiteUrl), true);

    }
}
