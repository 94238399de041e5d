/*
 * Connects DealDetailsFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching field of the target. Three of the buttons also get click listeners
 * that forward to the fragment's handler methods, and unbind clears the view fields again. Each
 * lookup passes a text naming the field or method it serves, and finder uses that text when it
 * reports a missing or wrongly typed view.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braverio.appbuilder.R;

public class DealDetailsFragment$$ViewBinder<T extends com.braverio.appbuilder.pages.DealDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.dealDetailsBannerImage, "field 'bannerImage'");
    target.bannerImage = finder.castView(view, R.id.dealDetailsBannerImage, "field 'bannerImage'");
    view = finder.findRequiredView(source, R.id.dealDetailsDescriptionText, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.dealDetailsDescriptionText, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.dealDetailsMoreInfoButton, "field 'infoButton' and method 'moreInfoClick'");
    target.infoButton = finder.castView(view, R.id.dealDetailsMoreInfoButton, "field 'infoButton'");
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap on the button runs moreInfoClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.moreInfoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dealDetailsRedeemButton, "field 'redeemButton' and method 'redeemButtonClick'");
    target.redeemButton = finder.castView(view, R.id.dealDetailsRedeemButton, "field 'redeemButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.redeemButtonClick();
        }
      });
    // The back button is looked up only to attach its listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dealDetailsBackButton, "method 'backButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.backButtonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The four fields cleared here are the four field bindings made in bind.
    target.bannerImage = null;
    target.descriptionText = null;
    target.infoButton = null;
    target.redeemButton = null;
  }
}
