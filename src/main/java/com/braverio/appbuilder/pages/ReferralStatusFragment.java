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

/**
 * Shows how many friends the signed-in user has referred, as the last sync reported it.
 */
public class ReferralStatusFragment extends Fragment {
    @Bind(R.id.referralStatusCount) TextView referralCount;

    /**
     * The parameters are unused; the page reads everything from the synced user.
     */
    public static ReferralStatusFragment newInstance(String param1, String param2) {
        return new ReferralStatusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_status, container, false);
        ButterKnife.bind(this, view);

        referralCount.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        referralCount.setText("Friends you have referred: " + BusinessAppActivity.getInstance().getAppUser().getReferralCount());
        return view;
    }
}
