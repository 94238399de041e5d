/*
 * Connects a ReferralFragment to its inflated layout. bind looks up the title and description
 * views and stores them in the fragment's fields, and sends clicks on the text and email buttons
 * to the fragment's textButtonClick and emailButtonClick. unbind clears only the two view fields.
 * bind has to run before the fragment reads those fields, and the fragment's onCreateView does
 * this through ButterKnife.bind.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class ReferralFragment$$ViewBinder<T extends ReferralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.referralTitle, "field 'title'");
    target.title = finder.castView(view, R.id.referralTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.referralDescription, "field 'description'");
    target.description = finder.castView(view, R.id.referralDescription, "field 'description'");
    view = finder.findRequiredView(source, R.id.referralTextButton, "method 'textButtonClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap starts one intent, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.referralEmailButton, "method 'emailButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emailButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.description = null;
  }
}
