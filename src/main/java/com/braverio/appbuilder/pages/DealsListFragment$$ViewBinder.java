/*
 * Binds DealsListFragment to its layout. bind finds the banner image and the list view and stores
 * both in the fragment, and it routes each item tap to goToDealDetails with the tapped row's
 * position. unbind clears both fields.
 */
package com.braverio.appbuilder.pages;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class DealsListFragment$$ViewBinder<T extends com.braverio.appbuilder.pages.DealsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dealsMainBanner, "field 'dealsMainBanner'");
    target.dealsMainBanner = finder.castView(view, R.id.dealsMainBanner, "field 'dealsMainBanner'");
    view = finder.findRequiredView(source, R.id.dealsListView, "field 'dealsListView' and method 'goToDealDetails'");
    target.dealsListView = finder.castView(view, R.id.dealsListView, "field 'dealsListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the position of the tapped row, which goToDealDetails uses as the index into its
          // deal list.
          target.goToDealDetails(p2);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.dealsMainBanner = null;
    target.dealsListView = null;
  }
}
