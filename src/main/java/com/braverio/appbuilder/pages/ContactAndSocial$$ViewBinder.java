/*
 * Wires the nine buttons of the contact-and-social fragment. bind looks each one up by id, casts
 * it into its field, and attaches a click listener that calls the matching handler method on the
 * fragment. unbind nulls the fields again. The listeners are ButterKnife
 * DebouncingOnClickListeners, which ignore further clicks until the main thread has run the
 * re-enable step posted after the first one, so a burst of quick taps runs a handler once. The one
 * local view variable is reused for every lookup, so each listener is set on the view found just
 * before it.
 */
package com.braverio.appbuilder.pages;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class ContactAndSocial$$ViewBinder<T extends ContactAndSocial> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it; every later click calls into the
   * fragment instance passed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id is reported
    // against both of them.
    view = finder.findRequiredView(source, R.id.page_contactandsocial_call_button, "field 'page_contactandsocial_call_button' and method 'callButtonClick'");
    target.page_contactandsocial_call_button = finder.castView(view, R.id.page_contactandsocial_call_button, "field 'page_contactandsocial_call_button'");
    // The listener goes on the found view, not on the cast field, though both refer to the same
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_email_button, "field 'page_contactandsocial_email_button' and method 'emailButtonClick'");
    target.page_contactandsocial_email_button = finder.castView(view, R.id.page_contactandsocial_email_button, "field 'page_contactandsocial_email_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emailButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_find_button, "field 'page_contactandsocial_find_button' and method 'findButtonClick'");
    target.page_contactandsocial_find_button = finder.castView(view, R.id.page_contactandsocial_find_button, "field 'page_contactandsocial_find_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_website_button, "field 'page_contactandsocial_website_button' and method 'websiteButtonClick'");
    target.page_contactandsocial_website_button = finder.castView(view, R.id.page_contactandsocial_website_button, "field 'page_contactandsocial_website_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.websiteButtonClick();
      }
    });
    // From here on the resource ids lack the _button suffix that the field names carry, so id and
    // field are paired only by these calls.
    view = finder.findRequiredView(source, R.id.page_contactandsocial_referfriend, "field 'page_contactandsocial_referfriend_button' and method 'referButtonClick'");
    target.page_contactandsocial_referfriend_button = finder.castView(view, R.id.page_contactandsocial_referfriend, "field 'page_contactandsocial_referfriend_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.referButtonClick();
      }
    });
    // The four social buttons follow the same pattern; initializePage may later hide them, but
    // their listeners are attached regardless.
    view = finder.findRequiredView(source, R.id.page_contactandsocial_facebook, "field 'page_contactandsocial_facebook_button' and method 'facebookButtonClick'");
    target.page_contactandsocial_facebook_button = finder.castView(view, R.id.page_contactandsocial_facebook, "field 'page_contactandsocial_facebook_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.facebookButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_yelp, "field 'page_contactandsocial_yelp_button' and method 'yelpButtonClick'");
    target.page_contactandsocial_yelp_button = finder.castView(view, R.id.page_contactandsocial_yelp, "field 'page_contactandsocial_yelp_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yelpButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_urbanspoon, "field 'page_contactandsocial_urbanspoon_button' and method 'urbanspoonButtonClick'");
    target.page_contactandsocial_urbanspoon_button = finder.castView(view, R.id.page_contactandsocial_urbanspoon, "field 'page_contactandsocial_urbanspoon_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.urbanspoonButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.page_contactandsocial_googleplus, "field 'page_contactandsocial_googleplus_button' and method 'googleplusButtonClick'");
    target.page_contactandsocial_googleplus_button = finder.castView(view, R.id.page_contactandsocial_googleplus, "field 'page_contactandsocial_googleplus_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.googleplusButtonClick();
      }
    });
  }

  /**
   * Only the button fields are reset; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.page_contactandsocial_call_button = null;
    target.page_contactandsocial_email_button = null;
    target.page_contactandsocial_find_button = null;
    target.page_contactandsocial_website_button = null;
    target.page_contactandsocial_referfriend_button = null;
    target.page_contactandsocial_facebook_button = null;
    target.page_contactandsocial_yelp_button = null;
    target.page_contactandsocial_urbanspoon_button = null;
    target.page_contactandsocial_googleplus_button = null;
  }
}
