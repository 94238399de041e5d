/*
 * Binds EventsListFragment's eventsListView field and forwards item clicks on that list to
 * goToEventDetails with the tapped position. unbind clears the field.
 */
package com.braverio.appbuilder.pages;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class EventsListFragment$$ViewBinder<T extends com.braverio.appbuilder.pages.EventsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the item-click listener, since they name the same
    // view.
    view = finder.findRequiredView(source, R.id.eventsListView, "field 'eventsListView' and method 'goToEventDetails'");
    target.eventsListView = finder.castView(view, R.id.eventsListView, "field 'eventsListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position p2 is passed on, and the clicked view and row id are dropped.
          target.goToEventDetails(p2);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.eventsListView = null;
  }
}
