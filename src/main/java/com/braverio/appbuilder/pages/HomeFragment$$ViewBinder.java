/*
 * Stores the view with id homeMainBanner in HomeFragment's homeMainBanner field in bind, and sets
 * the field back to null in unbind.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This fails when the inflated layout has no view with id homeMainBanner.
    view = finder.findRequiredView(source, R.id.homeMainBanner, "field 'homeMainBanner'");
    target.homeMainBanner = finder.castView(view, R.id.homeMainBanner, "field 'homeMainBanner'");
  }

  @Override public void unbind(T target) {
    target.homeMainBanner = null;
  }
}
