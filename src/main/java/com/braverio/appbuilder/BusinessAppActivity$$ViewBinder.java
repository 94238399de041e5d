/*
 * Wires the business app activity's drawer layout and toolbar fields to their views by id, and
 * clears both on unbind. findRequiredView fails with the given description if a view is absent
 * from the layout.
 */
package com.braverio.appbuilder;

import android.view.View;

import butterknife.ButterKnife;

public class BusinessAppActivity$$ViewBinder<T extends BusinessAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.drawer_layout = null;
    target.toolbar = null;
  }
}
