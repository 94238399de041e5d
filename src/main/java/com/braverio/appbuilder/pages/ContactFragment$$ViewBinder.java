/*
 * Wires ContactFragment to its layout. bind stores the phone and email TextViews in its fields and
 * routes clicks on the call and email buttons to callButtonClick and emailButtonClick. unbind
 * nulls the two fields.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contactPhoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.contactPhoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.contactEmail, "field 'email'");
    target.email = finder.castView(view, R.id.contactEmail, "field 'email'");
    view = finder.findRequiredView(source, R.id.contactCallButton, "method 'callButtonClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts just one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.contactEmailButton, "method 'emailButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emailButtonClick();
      }
    });
  }

  /**
   * Only the two fields are cleared here, and the button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.phoneNumber = null;
    target.email = null;
  }
}
