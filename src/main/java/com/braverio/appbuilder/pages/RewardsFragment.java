/*
 * Shows the app's buy-item program and the signed-in user's point balance. onCreateView binds and
 * colours the three views, and fills the program text straight from the loaded App. It then starts
 * an asynchronous retrofit request for the points and returns the view before the reply comes
 * back. The callback fills in the points later, using the user id from TfUser and the app's id.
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
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.helpers.services.UserPointsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rewards page: the app's buy-item program and the signed-in user's points in this app, which
 * are fetched each time the page opens.
 */
public class RewardsFragment extends Fragment {
    @Bind(R.id.rewardsProgramTitle) TextView programTitle;
    @Bind(R.id.rewardsProgramDescription) TextView programDescription;
    @Bind(R.id.rewardsPoints) TextView points;

    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);

        App app = BusinessAppActivity.getInstance().getApp();
        for (TextView textView : new TextView[]{ programTitle, programDescription, points }) {
            textView.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        }
        programTitle.setText(app.getBuyItemProgram().getTitle());
        programDescription.setText(app.getBuyItemProgram().getDescription());

        // enqueue runs the request off the main thread, and on Android retrofit delivers the
        // callback on the main thread, which is what lets onResponse set text on a view.
        Call<UserPointsResponse> call = TFLib.getInstance().getUserPoints(TfUser.getInstance().getUserId(), app.getId());
        call.enqueue(new Callback<UserPointsResponse>() {
            @Override
            public void onResponse(Call<UserPointsResponse> call, Response<UserPointsResponse> response) {
                // retrofit leaves body() null for a reply with an HTTP error status. Such a reply
                // is ignored, and the points view keeps its layout text.
                if (response.body() == null) {
                    return;
                }
                points.setText("Your points: " + response.body().getPoints());
            }

            @Override
            public void onFailure(Call<UserPointsResponse> call, Throwable t) {
            }
        });
        return view;
    }
}
