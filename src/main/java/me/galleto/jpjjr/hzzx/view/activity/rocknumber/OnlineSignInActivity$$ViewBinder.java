/*
 * Wires the views of OnlineSignInActivity through ButterKnife's Finder. bind looks up each
 * required view by resource id, casts it into the matching field of the target, and attaches
 * debounced click listeners that call rocknumberSelect and toRockNumber. The two clickable views
 * are also kept on InnerUnbinder, so that unbind can detach their listeners before it nulls the
 * fields. bind starts with super.bind, which binds the base class's views and returns the unbinder
 * that createUnbinder built, so the casts to InnerUnbinder here depend on that override.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class OnlineSignInActivity$$ViewBinder<T extends OnlineSignInActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder returned here comes from createUnbinder below, which is why the later casts to
    // this file's InnerUnbinder hold.
    Unbinder unbinder = super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field in that error, so a missing view fails at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.head_text, "field 'head_text'");
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.rocknumber_name, "field 'rocknumber_name'");
    target.rocknumber_name = finder.castView(view, R.id.rocknumber_name, "field 'rocknumber_name'");
    view = finder.findRequiredView(source, R.id.rocknumber_phone, "field 'rocknumber_phone'");
    target.rocknumber_phone = finder.castView(view, R.id.rocknumber_phone, "field 'rocknumber_phone'");
    // One view feeds both a field and a click method, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.rocknumber_select, "field 'rocknumber_select' and method 'rocknumberSelect'");
    target.rocknumber_select = finder.castView(view, R.id.rocknumber_select, "field 'rocknumber_select'");
    ((InnerUnbinder) unbinder).view2131755818 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the house picker
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rocknumberSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.online_signin_sure, "field 'surebtn' and method 'toRockNumber'");
    target.surebtn = finder.castView(view, R.id.online_signin_sure, "field 'surebtn'");
    ((InnerUnbinder) unbinder).view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRockNumber();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Subclasses the base unbinder so the base class's fields are released by super.unbind, and this
   * class only adds the views that got listeners.
   */
  protected static class InnerUnbinder<T extends OnlineSignInActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    /**
     * Kept only so unbind can reach the view and clear its click listener.
     */
    View view2131755818;

    View view2131755819;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.head_text = null;
      target.head_back = null;
      target.head_title = null;
      target.rocknumber_name = null;
      target.rocknumber_phone = null;
      // Each listener holds the target activity, so it is cleared before the field is nulled so
      // that the view no longer references the activity.
      view2131755818.setOnClickListener(null);
      target.rocknumber_select = null;
      view2131755819.setOnClickListener(null);
      target.surebtn = null;
    }
  }
}
