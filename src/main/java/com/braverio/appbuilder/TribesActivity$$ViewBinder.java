/*
 * Connects TribesActivity's annotated fields and click methods to the views in its layout. bind
 * looks up each required view by id in source, casts two of them into the activity's fields, and
 * hangs debounced click listeners on two buttons. unbind clears the two fields again.
 */
package com.braverio.appbuilder;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TribesActivity$$ViewBinder<T extends TribesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the member
    // in that error.
    view = finder.findRequiredView(source, R.id.businessCodeEditText, "field 'businessCode'");
    target.businessCode = finder.castView(view, R.id.businessCodeEditText, "field 'businessCode'");
    view = finder.findRequiredView(source, R.id.tribesListView, "field 'tribesListView'");
    target.tribesListView = finder.castView(view, R.id.tribesListView, "field 'tribesListView'");
    view = finder.findRequiredView(source, R.id.addCodeButton, "method 'addBusinessCode'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addBusinessCode();
      }
    });
    view = finder.findRequiredView(source, R.id.nearbyTribesButton, "method 'nearbyTribesButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nearbyTribesButtonClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.businessCode = null;
    target.tribesListView = null;
  }
}
