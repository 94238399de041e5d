/*
 * Binds ReferralStatusFragment's single count TextView from the inflated layout and fails in bind
 * if that id is absent. unbind nulls the field again, so the fragment keeps no reference to the
 * destroyed view.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class ReferralStatusFragment$$ViewBinder<T extends ReferralStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.referralStatusCount, "field 'referralCount'");
    target.referralCount = finder.castView(view, R.id.referralStatusCount, "field 'referralCount'");
  }

  @Override public void unbind(T target) {
    target.referralCount = null;
  }
}
