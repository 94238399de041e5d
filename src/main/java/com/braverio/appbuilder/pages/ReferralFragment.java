/*
 * Shows the referral program's page title and description in the app's text colour, and lets the
 * user pass its messages on by SMS or email. onCreateView inflates and binds the views, then fills
 * them. Each click handler builds an intent from the current ReferralProgram and hands it to the
 * system. All of this is read through the running BusinessAppActivity instance, so that activity
 * and its app data must already exist.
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
import com.braverio.appbuilder.helpers.services.ReferralProgram;

/**
 * The referral page: the referral program's title and description, and buttons that send its
 * messages to a friend by text or by email.
 */
public class ReferralFragment extends Fragment {
    @Bind(R.id.referralTitle) TextView title;
    @Bind(R.id.referralDescription) TextView description;

    /**
     * The parameters are unused; the page reads everything from the app.
     */
    public static ReferralFragment newInstance(String param1, String param2) {
        return new ReferralFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        // Binding has to come before the next lines, which dereference title and description.
        ButterKnife.bind(this, view);

        title.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        description.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        title.setText(getReferralProgram().getReferralPageTitle());
        description.setText(getReferralProgram().getReferralPageDescription());
        return view;
    }

    /**
     * The program is looked up again on each call instead of being cached, so each click uses the
     * program the activity holds at that moment.
     */
    private ReferralProgram getReferralProgram() {
        return BusinessAppActivity.getInstance().getApp().getReferralProgram();
    }

    @OnClick(R.id.referralTextButton)
    void textButtonClick() {
        // The smsto: address is empty, so the user picks the recipient in the messaging app, and
        // sms_body fills in the message text.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        smsIntent.putExtra("sms_body", getReferralProgram().getTextMessage());
        startActivity(smsIntent);
    }

    @OnClick(R.id.referralEmailButton)
    void emailButtonClick() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getReferralProgram().getReferralPageTitle());
        emailIntent.putExtra(Intent.EXTRA_TEXT, getReferralProgram().getEmailMessage());
        // createChooser makes the system show the app picker every time, instead of opening a
        // remembered default mail app.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }
}
