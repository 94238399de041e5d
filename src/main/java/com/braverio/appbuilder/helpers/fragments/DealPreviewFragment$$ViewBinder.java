/*
 * Connects DealPreviewFragment's image and title fields and its click handler to views in the
 * inflated fragment layout. bind finds each required view in source, casting two into fields and
 * wrapping the root's click in a debounced listener that forwards the clicked view. unbind clears
 * the two fields.
 */
package com.braverio.appbuilder.helpers.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class DealPreviewFragment$$ViewBinder<T extends DealPreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted member name appears in that error.
    view = finder.findRequiredView(source, R.id.dealPreviewImage, "field 'dealImage'");
    target.dealImage = finder.castView(view, R.id.dealPreviewImage, "field 'dealImage'");
    view = finder.findRequiredView(source, R.id.dealPreviewTitle, "field 'dealTitle'");
    target.dealTitle = finder.castView(view, R.id.dealPreviewTitle, "field 'dealTitle'");
    view = finder.findRequiredView(source, R.id.dealPreviewRoot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked root view, passed to onClick unchanged.
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.dealImage = null;
    target.dealTitle = null;
  }
}
