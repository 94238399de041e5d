/*
 * Binds EventDetailsFragment to its layout. bind finds seven required views by id: three label
 * texts, the detail image, and the when, where and contact texts. It casts each one into the
 * matching fragment field. unbind sets all seven back to null. No listeners are attached, so
 * nothing on this page is clickable through this binder.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class EventDetailsFragment$$ViewBinder<T extends com.braverio.appbuilder.pages.EventDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.eventDetailsWhenLabel, "field 'whenLabel'");
    target.whenLabel = finder.castView(view, R.id.eventDetailsWhenLabel, "field 'whenLabel'");
    view = finder.findRequiredView(source, R.id.eventDetailsWhereLabel, "field 'whereLabel'");
    target.whereLabel = finder.castView(view, R.id.eventDetailsWhereLabel, "field 'whereLabel'");
    view = finder.findRequiredView(source, R.id.eventDetailsContanctLabel, "field 'contactLabel'");
    target.contactLabel = finder.castView(view, R.id.eventDetailsContanctLabel, "field 'contactLabel'");
    view = finder.findRequiredView(source, R.id.eventDetailImage, "field 'detailImage'");
    target.detailImage = finder.castView(view, R.id.eventDetailImage, "field 'detailImage'");
    view = finder.findRequiredView(source, R.id.eventDetailWhen, "field 'when'");
    target.when = finder.castView(view, R.id.eventDetailWhen, "field 'when'");
    view = finder.findRequiredView(source, R.id.eventDetailWhere, "field 'where'");
    target.where = finder.castView(view, R.id.eventDetailWhere, "field 'where'");
    view = finder.findRequiredView(source, R.id.eventDetailContact, "field 'contact'");
    target.contact = finder.castView(view, R.id.eventDetailContact, "field 'contact'");
  }

  @Override
  public void unbind(T target) {
    // Every field filled in bind is cleared here, so the fragment keeps no view references after
    // unbinding.
    target.whenLabel = null;
    target.whereLabel = null;
    target.contactLabel = null;
    target.detailImage = null;
    target.when = null;
    target.where = null;
    target.contact = null;
  }
}
