/*
 * Connects the login screen's five text fields to their views by id and routes taps on the
 * register and login buttons to the activity's click methods. unbind clears only the fields; the
 * click listeners stay on the views.
 */
package com.braverio.appbuilder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the field or method for the error raised when the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.last_name, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.phone_number_register, "field 'phoneNumberRegister'");
    target.phoneNumberRegister = finder.castView(view, R.id.phone_number_register, "field 'phoneNumberRegister'");
    view = finder.findRequiredView(source, R.id.phone_number_login, "field 'phoneNumberLogin'");
    target.phoneNumberLogin = finder.castView(view, R.id.phone_number_login, "field 'phoneNumberLogin'");
    view = finder.findRequiredView(source, R.id.register_button, "method 'registerButtonClick'");
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // starts one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        // target is final so the anonymous listener can call back into the activity.
        target.registerButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "method 'loginButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.loginButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.phoneNumberRegister = null;
    target.phoneNumberLogin = null;
  }
}
