/*
 * Shows the business's about page. onCreateView inflates the layout, binds its views, then fills
 * them from the ABOUT page data of the app held by the running BusinessAppActivity instance.
 * Picasso loads the banner image scaled to fit its view. Four text views take the activity's TEXT
 * colour. The description joins the information text with any special messages.
 */
package com.braverio.appbuilder.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.Page;
import com.braverio.appbuilder.helpers.services.PageData;

public class AboutFragment extends Fragment {
    @Bind(R.id.aboutName) TextView name;
    @Bind(R.id.aboutDescription) TextView description;
    @Bind(R.id.aboutMainBanner) ImageView mainBanner;
    @Bind(R.id.aboutAddress) TextView address;
    @Bind(R.id.aboutHours) TextView hours;

    /**
     * The arguments bundle is empty, so the fragment takes all its content from the app data at
     * view creation rather than from arguments.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must come before initializePage, which writes to the bound fields and would
        // otherwise find them null.
        ButterKnife.bind(this, view);

        initializePage();

        return view;
    }

    private void initializePage() {
        // The page data is read from the activity's static instance each time the view is created,
        // so a recreated view shows the current data.
        App app = BusinessAppActivity.getInstance().getApp();
        Page page = app.getPageByKind(Common.PAGE_KINDS.ABOUT);
        PageData pageData = page.getPageData();

        Picasso.with(getContext())
                .load(pageData.getMainBanner())
                .fit()
                .into(mainBanner);

        name.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        address.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        hours.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        description.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));

        name.setText(pageData.getName());
        // Street, city, state and zip are joined with ", " and the phone follows after one space;
        // for example S, C, T, Z and phone P give "S, C, T, Z P".
        address.setText(pageData.getStreet() + ", " + pageData.getCity() + ", " + pageData.getState() + ", " + pageData.getZipCode() + " " + pageData.getPhoneNumber());
        hours.setText(pageData.getHours());


        // Special messages, when non-null, are appended after a blank line made by two CRLF pairs;
        // otherwise the description is the information text alone.
        String descriptionText = pageData.getInformation();
        if (pageData.getSpecialMessages() != null) {
            descriptionText += "\r\n\r\n" + pageData.getSpecialMessages();
        }
        description.setText(descriptionText);
    }
}
