/*
 * Binds CustomerRemindAddActivity's content field, character counter, date label and time row, and
 * wires three callbacks. Text changes in the content field go to textChange, taps on the time row
 * go to selectDate, and taps on the header text go to save. After super.bind sets up the base
 * fields, each required view is looked up by id and cast to its field type. The unbinder stores
 * the listened-to views and the text watcher, so that unbinding can detach exactly what was
 * attached and null the fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CustomerRemindAddActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindAddActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.remindContent, "field 'remindContent' and method 'textChange'");
    target.remindContent = finder.castView(view, R.id.remindContent, "field 'remindContent'");
    unbinder.textChangeView = view;
    // The watcher instance is stored on the unbinder because removeTextChangedListener needs the
    // same object that was added.
    unbinder.textChangeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; its CharSequence argument 0 is cast to Editable for
        // textChange's parameter 0, while the before and after callbacks do nothing.
        target.textChange(
          finder.<Editable>castParam(p0, "onTextChanged", 0, "textChange", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.textChangeViewTextWatcher);
    view = finder.findRequiredView(source, R.id.remind_character_num, "field 'remindNum'");
    target.remindNum = finder.castView(view, R.id.remind_character_num, "field 'remindNum'");
    view = finder.findRequiredView(source, R.id.remind_date, "field 'remindDate'");
    target.remindDate = finder.castView(view, R.id.remind_date, "field 'remindDate'");
    // The time row is both a bound field, used to disable it for past reminders, and the click
    // target for selectDate.
    view = finder.findRequiredView(source, R.id.remind_time_layout, "field 'timeLay' and method 'selectDate'");
    target.timeLay = view;
    unbinder.selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.head_text, "method 'save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.save();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindAddActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View textChangeView;
    TextWatcher textChangeViewTextWatcher;
    View selectDateView;
    View saveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      ((TextView) textChangeView).removeTextChangedListener(textChangeViewTextWatcher);
      textChangeViewTextWatcher = null;
      target.remindContent = null;
      target.remindNum = null;
      target.remindDate = null;

      // Each click listener is cleared before its field is nulled, so no debounced click runs
      // against an unbound activity.
      selectDateView.setOnClickListener(null);
      target.timeLay = null;

      saveView.setOnClickListener(null);
    }
  }
}
