/*
 * Connects the five views of the about-page fragment to its fields. bind looks each view up by
 * resource id in the given source and casts it to the field's type. unbind sets the same fields
 * back to null.
 */
package com.braverio.appbuilder.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description when an id is absent, so all five
   * ids must exist in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aboutMainBanner, "field 'mainBanner'");
    target.mainBanner = finder.castView(view, R.id.aboutMainBanner, "field 'mainBanner'");
    view = finder.findRequiredView(source, R.id.aboutAddress, "field 'address'");
    target.address = finder.castView(view, R.id.aboutAddress, "field 'address'");
    view = finder.findRequiredView(source, R.id.aboutHours, "field 'hours'");
    target.hours = finder.castView(view, R.id.aboutHours, "field 'hours'");
    view = finder.findRequiredView(source, R.id.aboutDescription, "field 'description'");
    target.description = finder.castView(view, R.id.aboutDescription, "field 'description'");
    view = finder.findRequiredView(source, R.id.aboutName, "field 'name'");
    target.name = finder.castView(view, R.id.aboutName, "field 'name'");
  }

  /**
   * Clears only the field references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mainBanner = null;
    target.address = null;
    target.hours = null;
    target.description = null;
    target.name = null;
  }
}
