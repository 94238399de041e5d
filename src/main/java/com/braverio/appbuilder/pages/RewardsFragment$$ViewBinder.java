/*
 * Binds RewardsFragment's three TextViews (programTitle, programDescription and points) from the
 * inflated layout by id, and unbind nulls all three. Each lookup is required, so a layout missing
 * any of these ids fails inside bind, before the fragment touches the fields.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class RewardsFragment$$ViewBinder<T extends RewardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewardsProgramTitle, "field 'programTitle'");
    target.programTitle = finder.castView(view, R.id.rewardsProgramTitle, "field 'programTitle'");
    view = finder.findRequiredView(source, R.id.rewardsProgramDescription, "field 'programDescription'");
    target.programDescription = finder.castView(view, R.id.rewardsProgramDescription, "field 'programDescription'");
    view = finder.findRequiredView(source, R.id.rewardsPoints, "field 'points'");
    target.points = finder.castView(view, R.id.rewardsPoints, "field 'points'");
  }

  @Override public void unbind(T target) {
    target.programTitle = null;
    target.programDescription = null;
    target.points = null;
  }
}
