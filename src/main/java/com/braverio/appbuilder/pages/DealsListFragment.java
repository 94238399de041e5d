/*
 * Lists the app's deals under a banner image and opens a deal's detail page when a row is tapped.
 * onCreateView reads the deals and the banner URL from the activity's current app, and hands the
 * same list to DealsListAdapter for display. goToDealDetails indexes that same list by row
 * position, so row order and list order always match. The adapter reuses row views through a
 * ViewHolder kept in each row's tag.
 */
package com.braverio.appbuilder.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.services.Deal;

import java.util.ArrayList;
import java.util.List;

public class DealsListFragment extends Fragment {

  @Bind(R.id.dealsListView) ListView dealsListView;
  @Bind(R.id.dealsMainBanner) ImageView dealsMainBanner;

  /**
   * Starts empty and is replaced in onCreateView by the app's list, which the adapter then shares.
   */
  private List<Deal> deals = new ArrayList<>();

  public static DealsListFragment newInstance() {
    return new DealsListFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_deals_list, container, false);
    ButterKnife.bind(this, view);
    deals = BusinessAppActivity.getInstance().getApp().getDeals();
    dealsListView.setAdapter(new DealsListAdapter(getContext(), deals));
    // The banner comes from the data of the DEALS page, not from any single deal.
    String bannerUrl = BusinessAppActivity.getInstance().getApp().getPageByKind(Common.PAGE_KINDS.DEALS).getPageData().getMainBanner();
    Picasso.with(getContext()).load(bannerUrl).fit().into(dealsMainBanner);
    return view;
  }

  @OnItemClick(R.id.dealsListView) void goToDealDetails(final int position) {
    // The adapter shows this same list, so position 2 is the third row and the third deal.
    Deal deal = deals.get(position);
    BusinessAppActivity.getInstance().replaceMainContentWithFragment(DealDetailsFragment.newInstance(deal.getId()), true);
  }

  private class DealsListAdapter extends ArrayAdapter {
    private Context context;
    private List<Deal> deals;

    public DealsListAdapter(Context context, List<Deal> deals) {
      // Resource id 0 is passed because getView inflates its own row layout and never uses the
      // default one.
      super(context, 0, deals);
      this.context = context;
      this.deals = deals;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
      // A recycled row already carries its ViewHolder in its tag, so findById runs only for rows
      // that are new.
      if (convertView == null) {
        // The cast needs the adapter's context to be an Activity. onCreateView supplies the
        // fragment's getContext().
        convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_icon_and_text, parent, false);

        viewHolder = new ViewHolder();
        viewHolder.textView = ButterKnife.findById(convertView, R.id.text);
        viewHolder.imageView = ButterKnife.findById(convertView, R.id.icon);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }

      // Overwrite the text color
      viewHolder.textView.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
      Deal deal = deals.get(position);
      viewHolder.textView.setText(deal.getTitle());
      // Picasso cancels any earlier load into the same ImageView, so a recycled row does not end
      // up showing a previous deal's icon.
      Picasso.with(context).load(deal.getIconImage()).fit().into(viewHolder.imageView);
      return convertView;
    }

    class ViewHolder {
      TextView textView;
      ImageView imageView;
    }
  }
}
