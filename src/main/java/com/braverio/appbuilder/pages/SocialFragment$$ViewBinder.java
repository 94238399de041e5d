/*
 * Connects a SocialFragment to its inflated layout for ButterKnife.bind: bind looks up six views
 * by id, casts each into the matching fragment field, and gives the five buttons a debouncing
 * click listener that calls the fragment's handler method. unbind clears the same six fields. bind
 * has to finish before the fragment reads any of these fields.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class SocialFragment$$ViewBinder<T extends com.braverio.appbuilder.pages.SocialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string if the source has no
    // view with this id. The string names both the field and the handler so the message points at
    // what is missing.
    view = finder.findRequiredView(source, R.id.page_social_header, "field 'page_social_header'");
    // castView converts the found View to the field's declared type, ImageView here. A layout
    // element of another type makes this fail with the description text.
    target.page_social_header = finder.castView(view, R.id.page_social_header, "field 'page_social_header'");
    view = finder.findRequiredView(source, R.id.page_social_referfriend, "field 'page_social_referfriend_button' and method 'referButtonClick'");
    target.page_social_referfriend_button = finder.castView(view, R.id.page_social_referfriend, "field 'page_social_referfriend_button'");
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread's
    // next pass, so a quick double tap runs the handler once. The click's View argument is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.referButtonClick();
      }
    });
    // The local view is reused for each lookup, so every listener is attached before the next
    // findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.page_social_facebook, "field 'page_social_facebook_button' and method 'facebookButtonClick'");
    target.page_social_facebook_button = finder.castView(view, R.id.page_social_facebook, "field 'page_social_facebook_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.facebookButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_social_yelp, "field 'page_social_yelp_button' and method 'yelpButtonClick'");
    target.page_social_yelp_button = finder.castView(view, R.id.page_social_yelp, "field 'page_social_yelp_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.yelpButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_social_urbanspoon, "field 'page_social_urbanspoon_button' and method 'urbanspoonButtonClick'");
    target.page_social_urbanspoon_button = finder.castView(view, R.id.page_social_urbanspoon, "field 'page_social_urbanspoon_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.urbanspoonButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_social_googleplus, "field 'page_social_googleplus_button' and method 'googleplusButtonClick'");
    target.page_social_googleplus_button = finder.castView(view, R.id.page_social_googleplus, "field 'page_social_googleplus_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.googleplusButtonClick();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.page_social_header = null;
    target.page_social_referfriend_button = null;
    target.page_social_facebook_button = null;
    target.page_social_yelp_button = null;
    target.page_social_urbanspoon_button = null;
    target.page_social_googleplus_button = null;
  }
}
