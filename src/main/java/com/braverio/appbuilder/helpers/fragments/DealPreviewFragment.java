/*
 * Shows one deal as a tappable preview tile. newInstance stores the deal id in the arguments.
 * onCreate resolves the deal through BusinessAppActivity's shared instance, onCreateView fills the
 * icon and the title in the theme's text colour, and a tap swaps the main content for
 * DealDetailsFragment with the same id.
 */
package com.braverio.appbuilder.helpers.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.services.Deal;
import com.braverio.appbuilder.pages.DealDetailsFragment;

public class DealPreviewFragment extends Fragment {
    private static final String ARG_DEAL_ID = "dealId";

    private String dealId;
    private Deal deal;

    @Bind(R.id.dealPreviewImage) ImageView dealImage;
    @Bind(R.id.dealPreviewTitle) TextView dealTitle;

    /**
     * Putting the id in arguments rather than a field lets the framework restore it when it
     * recreates the fragment.
     */
    public static DealPreviewFragment newInstance(String dealId) {
        DealPreviewFragment fragment = new DealPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEAL_ID, dealId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dealId = getArguments().getString(ARG_DEAL_ID);
            // deal stays null when there are no arguments.
            deal = BusinessAppActivity.getInstance().getDealById(dealId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_deal_preview, container, false);
        ButterKnife.bind(this, view);

        // onCreateView reads deal, so the fragment has to be made with newInstance and an id that
        // getDealById resolves.
        Picasso.with(getContext())
            .load(deal.getIconImage())
            .fit()
            .into(dealImage);

        // The title colour comes from the app's TEXT colour kind.
        dealTitle.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
        dealTitle.setText(deal.getTitle());

        return view;
    }

    @OnClick(R.id.dealPreviewRoot)
    public void onClick(View v){
        // The details page is built from dealId alone and looks the deal up again.
        BusinessAppActivity.getInstance().replaceMainContentWithFragment(DealDetailsFragment.newInstance(dealId), true);
    }
}
