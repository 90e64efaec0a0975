/*
 * Binds CustomerRemindActivity's list views, the overdue tip, the list container, the optional
 * empty-state view and the header action to its fields. The base binder binds the shared fields
 * first and supplies the unbinder. This class then looks each view up by id and attaches a click
 * listener to the header text. The returned unbinder keeps the clicked view so that unbinding can
 * detach its listener and null every field set here.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CustomerRemindActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder, which the
    // base bind hands back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.remindList, "field 'remindList'");
    target.remindList = finder.castView(view, R.id.remindList, "field 'remindList'");
    view = finder.findRequiredView(source, R.id.remindOutOfDateList, "field 'invalidList'");
    target.invalidList = finder.castView(view, R.id.remindOutOfDateList, "field 'invalidList'");
    view = finder.findRequiredView(source, R.id.remind_postdue_tip, "field 'remindPostdue'");
    target.remindPostdue = finder.castView(view, R.id.remind_postdue_tip, "field 'remindPostdue'");
    // noData is looked up as optional, so a layout without that id leaves the field null instead
    // of failing the bind.
    view = finder.findOptionalView(source, R.id.noData, null);
    target.noData = view;
    view = finder.findRequiredView(source, R.id.remindList_layout, "field 'remindLay'");
    target.remindLay = view;
    view = finder.findRequiredView(source, R.id.head_text, "method 'toAdd'");
    unbinder.toAddView = view;
    // The debouncing listener drops a click that lands while a previous debounced click is still
    // being handled, so one tap opens one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toAdd();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View toAddView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The listener is cleared before the fields are nulled, so a late click cannot reach a
      // cleared activity.
      toAddView.setOnClickListener(null);
      target.remindList = null;
      target.invalidList = null;
      target.remindPostdue = null;
      target.noData = null;
      target.remindLay = null;
    }
  }
}
