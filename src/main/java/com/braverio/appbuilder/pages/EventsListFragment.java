/*
 * Takes the events list from the app that BusinessAppActivity holds, shows it through an inner
 * ArrayAdapter, and on a tap asks the activity to show EventDetailsFragment for that event.
 * onCreateView both binds the views and stores the list in events, so goToEventDetails indexes the
 * same list the adapter displays, and a tapped position maps to the event in that row.
 */
package com.braverio.appbuilder.pages;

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
import com.braverio.appbuilder.helpers.services.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's events by name and image. Tapping a row opens that event's details.
 */
public class EventsListFragment extends Fragment {

  @Bind(R.id.eventsListView) ListView eventsListView;

  /**
   * onCreateView replaces this with the app's list. Until then it is empty, and indexing it would
   * fail.
   */
  private List<Event> events = new ArrayList<>();

  public static EventsListFragment newInstance() {
    return new EventsListFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_events_list, container, false);
    ButterKnife.bind(this, view);
    events = BusinessAppActivity.getInstance().getApp().getEvents();
    eventsListView.setAdapter(new EventsListAdapter(getContext(), events));
    return view;
  }

  @OnItemClick(R.id.eventsListView) void goToEventDetails(final int position) {
    // Only the tapped event's id goes to EventDetailsFragment.newInstance, and the activity does
    // the replacing.
    BusinessAppActivity.getInstance().replaceMainContentWithFragment(EventDetailsFragment.newInstance(events.get(position).getId()), true);
  }

  private class EventsListAdapter extends ArrayAdapter<Event> {
    public EventsListAdapter(Context context, List<Event> events) {
      // Resource 0 is harmless here because getView inflates its own row layout and never uses
      // ArrayAdapter's default.
      super(context, 0, events);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        // item_icon_and_text is inflated only for new rows. Recycled rows keep that layout and get
        // this event's content below.
        convertView = getLayoutInflater().inflate(R.layout.item_icon_and_text, parent, false);
      }
      TextView textView = ButterKnife.findById(convertView, R.id.text);
      textView.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
      textView.setText(getItem(position).getName());
      // Picasso cancels an earlier load into the same ImageView, so a recycled row does not end up
      // with the previous event's image. fit() waits until the icon view is measured and then
      // scales the image to its size.
      Picasso.with(getContext()).load(getItem(position).getDetailImage()).fit().into((ImageView) ButterKnife.findById(convertView, R.id.icon));
      return convertView;
    }
  }
}
