/*
 * Stores the view with id nearbyTribesListView in NearbyTribesActivity's nearbyTribesListView
 * field in bind, and sets the field back to null in unbind.
 */
package com.braverio.appbuilder;

import android.view.View;

import butterknife.ButterKnife;

public class NearbyTribesActivity$$ViewBinder<T extends NearbyTribesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and names the field in its
    // error.
    view = finder.findRequiredView(source, R.id.nearbyTribesListView, "field 'nearbyTribesListView'");
    target.nearbyTribesListView = finder.castView(view, R.id.nearbyTribesListView, "field 'nearbyTribesListView'");
  }

  @Override public void unbind(T target) {
    target.nearbyTribesListView = null;
  }
}
