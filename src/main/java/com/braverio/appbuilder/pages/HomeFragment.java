package com.braverio.appbuilder.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.fragments.DealPreviewFragment;
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.Deal;

/**
 * The home page: its main banner over one DealPreviewFragment tile for each of the app's deals.
 */
public class HomeFragment extends Fragment {

    @Bind(R.id.homeMainBanner) ImageView homeMainBanner;

    /**
     * The parameters are unused; the page reads everything from the app.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tiles are added once. The child fragment manager keeps them when this page's view is
        // rebuilt, as after Back from a deal's details, or restores them itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Deal deal : BusinessAppActivity.getInstance().getApp().getDeals()) {
                transaction.add(R.id.homeDealsContainer, DealPreviewFragment.newInstance(deal.getId()));
            }
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        App app = BusinessAppActivity.getInstance().getApp();
        Picasso.with(getContext()).load(app.getPageByKind(Common.PAGE_KINDS.HOME).getPageData().getMainBanner()).fit().into(homeMainBanner);
        return view;
    }
}
