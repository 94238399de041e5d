/*
 * Shows one event's image, time, place and contact on its own page. newInstance stores the event
 * id in the arguments, and onCreate turns it into an Event through the activity. onCreateView
 * binds the views, sets the toolbar title and fills the views in, so event must be found before
 * the view is built. All six label and value texts take the app's text color.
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
import com.braverio.appbuilder.helpers.services.Event;

public class EventDetailsFragment extends Fragment {
  // the fragment initialization parameters
  private static final String ARG_EVENT_ID = "eventId";

  @Bind(R.id.eventDetailsWhenLabel) TextView whenLabel;
  @Bind(R.id.eventDetailsWhereLabel) TextView whereLabel;
  @Bind(R.id.eventDetailsContanctLabel) TextView contactLabel;
  @Bind(R.id.eventDetailImage) ImageView detailImage;
  @Bind(R.id.eventDetailWhen) TextView when;
  @Bind(R.id.eventDetailWhere) TextView where;
  @Bind(R.id.eventDetailContact) TextView contact;

  /**
   * Set only in onCreate, from the id in the arguments. It stays null if no arguments were given.
   */
  private Event event;

  public static EventDetailsFragment newInstance(String eventId) {
    // The id is kept in the arguments bundle, which survives recreation of the fragment, so
    // onCreate can find the event again.
    EventDetailsFragment fragment = new EventDetailsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_EVENT_ID, eventId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      String eventId = getArguments().getString(ARG_EVENT_ID);
      event = BusinessAppActivity.getInstance().getEventById(eventId);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_event_details, container, false);
    // Fills the seven view fields through EventDetailsFragment$$ViewBinder, so it must come before
    // any of them are used.
    ButterKnife.bind(this, view);
    BusinessAppActivity.getInstance().setToolbarTitle(event.getName());

    Picasso.with(getContext()).load(event.getDetailImage()).fit().into(detailImage);
    // The same text color goes on the three labels and on the three values below them, so all text
    // on the page shares one color.
    whenLabel.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
    whereLabel.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
    contactLabel.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));

    when.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
    where.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
    contact.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));

    // Fields are joined exactly as given. Start "9:00" and end "17:00" give "9:00 to 17:00".
    // Address "1 Main St", city "Dayton" and state "OH" give "1 Main St\r\nDayton, OH". Java
    // concatenation turns a null part into the text "null".
    when.setText(event.getStartTime() + " to " + event.getEndTime());
    where.setText(event.getAddress() + "\r\n" + event.getCity() + ", " + event.getState());
    // Puts the contact name above the phone number, split by the same line break the address uses.
    contact.setText(event.getContactPerson() + "\r\n" + event.getContactPhonenumber());
    return view;
  }
}
