/*
 * Connects the store-list screen's views to BrokerDoorActivity, on top of the list-screen binder
 * of its parent. bind looks up the side bar and the big-letter label, then attaches a text watcher
 * to the broker_store field that passes each text change to the activity's change method. The
 * unbinder holds that field and its watcher so unbind can run the parent's cleanup, clear the two
 * view fields and detach the watcher.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

public class BrokerDoorActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.BrokerDoorActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind creates the unbinder through createUnbinder, so the cast to this InnerUnbinder
    // holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myview, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.myview, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.big_letter, "field 'bigLet'");
    target.bigLet = finder.castView(view, R.id.big_letter, "field 'bigLet'");
    // The description string names the bound method and is what findRequiredView reports if
    // broker_store is missing from the layout.
    view = finder.findRequiredView(source, R.id.broker_store, "method 'change'");
    unbinder.brokerStoreView = view;
    unbinder.brokerStoreWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        // beforeTextChanged and afterTextChanged are left empty, so only this callback reaches the
        // activity.
        target.change((Editable) finder.castParam(p0, "onTextChanged", 0, "change", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.brokerStoreWatcher);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.BrokerDoorActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseListActivity$$ViewBinder.InnerUnbinder<T> {
    View brokerStoreView;
    TextWatcher brokerStoreWatcher;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Clearing the target fields stops the activity from holding the views after unbinding.
      target.sideBar = null;
      target.bigLet = null;

      ((TextView) brokerStoreView).removeTextChangedListener(brokerStoreWatcher);
    }
  }
}
