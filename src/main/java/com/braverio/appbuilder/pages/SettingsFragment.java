/*
 * Fills a profile page from the TfUser singleton each time its view is created. The five views are
 * bound, given the app's text colour, and then set from the stored first and last name, email,
 * phone number and birthday. Nothing in this class writes back to TfUser.
 */
package com.braverio.appbuilder.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the signed-in user's profile as stored in TfUser.
 */
public class SettingsFragment extends Fragment {
    @Bind(R.id.settingsFirstName) TextView firstName;
    @Bind(R.id.settingsLastName) TextView lastName;
    @Bind(R.id.settingsEmail) TextView email;
    @Bind(R.id.settingsPhoneNumber) TextView phoneNumber;
    @Bind(R.id.settingsBirthday) TextView birthday;

    /**
     * The parameters are unused; the page reads everything from TfUser.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        // The colour comes from the running BusinessAppActivity instance, so that activity must
        // exist when this view is built.
        for (TextView textView : new TextView[]{ firstName, lastName, email, phoneNumber, birthday }) {
            textView.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        }
        TfUser user = TfUser.getInstance();
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        email.setText(user.getEmail());
        phoneNumber.setText(user.getPhoneNumber());
        // No birthday is stored until the profile has one.
        Date date = user.getBirthday();
        // The date uses the device locale's long style: in a US English locale, the fifth of March
        // 1990 shows as March 5, 1990. With no date stored, the view is set to an empty string
        // instead of passing null to format.
        birthday.setText(date == null ? "" : DateFormat.getDateInstance(DateFormat.LONG).format(date));
        return view;
    }
}
