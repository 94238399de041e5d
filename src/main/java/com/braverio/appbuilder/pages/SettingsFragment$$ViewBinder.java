/*
 * Binds the five profile TextViews of SettingsFragment by id when its view is created, and unbind
 * nulls them again. Each findRequiredView fails with the quoted field name if the layout has no
 * view with that id. castView does the same if the view found cannot be stored in the field's
 * type. So a layout change shows up at bind time, not as a later NullPointerException.
 */
package com.braverio.appbuilder.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.braverio.appbuilder.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settingsFirstName, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.settingsFirstName, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.settingsLastName, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.settingsLastName, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.settingsEmail, "field 'email'");
    target.email = finder.castView(view, R.id.settingsEmail, "field 'email'");
    view = finder.findRequiredView(source, R.id.settingsPhoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.settingsPhoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.settingsBirthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.settingsBirthday, "field 'birthday'");
  }

  @Override public void unbind(T target) {
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.phoneNumber = null;
    target.birthday = null;
  }
}
