/*
 * Fills the contact layout from the CONTACT page of the app held by
 * BusinessAppActivity.getInstance(), and answers its two buttons with a dial intent and an email
 * chooser. Each read goes through getPageData, which looks the page up again every time, so the
 * buttons use whatever the app holds when they are tapped. ButterKnife binds the views and click
 * methods in onCreateView, before the TextViews are used.
 */
package com.braverio.appbuilder.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.services.PageData;

/**
 * The contact page: its phone number and email, with buttons that dial and write to them.
 */
public class ContactFragment extends Fragment {
    @Bind(R.id.contactPhoneNumber) TextView phoneNumber;
    @Bind(R.id.contactEmail) TextView email;

    /**
     * The parameters are unused; the page reads everything from the app.
     */
    public static ContactFragment newInstance(String param1, String param2) {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, view);

        // Both text colours come from the activity's TEXT colour kind, so BusinessAppActivity's
        // instance must exist before this view is built.
        phoneNumber.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        email.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        phoneNumber.setText(getPageData().getPhoneNumber());
        email.setText(getPageData().getContactEmail());
        return view;
    }

    private PageData getPageData() {
        // getPageByKind must find a CONTACT page, because its PageData supplies both the shown
        // text and the button targets.
        return BusinessAppActivity.getInstance().getApp().getPageByKind(Common.PAGE_KINDS.CONTACT).getPageData();
    }

    @OnClick(R.id.contactCallButton)
    void callButtonClick() {
        // ACTION_DIAL opens the dialer with the number filled in, for example tel:5551234, but
        // does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPageData().getPhoneNumber())));
    }

    @OnClick(R.id.contactEmailButton)
    void emailButtonClick() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // EXTRA_EMAIL takes an array of addresses, and here it holds just the contact email.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ getPageData().getContactEmail() });
        // The chooser lets the user pick which app sends the message.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }
}
