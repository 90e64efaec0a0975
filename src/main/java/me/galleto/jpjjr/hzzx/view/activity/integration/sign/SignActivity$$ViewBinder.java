/*
 * Binds SignActivity's layout views to its fields with ButterKnife and wires the sign button's
 * click to onViewClicked. bind first lets the base binder handle the inherited views. It then
 * looks up each required view in source, casts it to the field's type and stores it on the target,
 * and returns an InnerUnbinder that later nulls those same fields and detaches the click listener.
 * unbind has to follow bind, since it uses the button view that bind stored.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class SignActivity$$ViewBinder<T extends SignActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the inherited views first. The cast expects its unbinder to be the
    // subclass built by the createUnbinder override below, so that the sign-specific button view
    // can be recorded on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout. castView then checks the found view against
    // the field's type.
    view = finder.findRequiredView(source, R.id.sign_tv_calender, "field 'signTvCalender'");
    target.signTvCalender = finder.castView(view, R.id.sign_tv_calender, "field 'signTvCalender'");
    view = finder.findRequiredView(source, R.id.sign_tv_today, "field 'signTvToday'");
    target.signTvToday = finder.castView(view, R.id.sign_tv_today, "field 'signTvToday'");
    view = finder.findRequiredView(source, R.id.tv_get_point, "field 'tvGetPoint'");
    target.tvGetPoint = finder.castView(view, R.id.tv_get_point, "field 'tvGetPoint'");
    view = finder.findRequiredView(source, R.id.sign_ll_canlender, "field 'signLlCanlender'");
    target.signLlCanlender = finder.castView(view, R.id.sign_ll_canlender, "field 'signLlCanlender'");
    view = finder.findRequiredView(source, R.id.iv_point2, "field 'ivPoint2'");
    target.ivPoint2 = finder.castView(view, R.id.iv_point2, "field 'ivPoint2'");
    view = finder.findRequiredView(source, R.id.sign_iv_day1, "field 'signIvDay1'");
    target.signIvDay1 = finder.castView(view, R.id.sign_iv_day1, "field 'signIvDay1'");
    view = finder.findRequiredView(source, R.id.iv_point4, "field 'ivPoint4'");
    target.ivPoint4 = finder.castView(view, R.id.iv_point4, "field 'ivPoint4'");
    view = finder.findRequiredView(source, R.id.sign_iv_day2, "field 'signIvDay2'");
    target.signIvDay2 = finder.castView(view, R.id.sign_iv_day2, "field 'signIvDay2'");
    view = finder.findRequiredView(source, R.id.iv_point6, "field 'ivPoint6'");
    target.ivPoint6 = finder.castView(view, R.id.iv_point6, "field 'ivPoint6'");
    view = finder.findRequiredView(source, R.id.sign_iv_day3, "field 'signIvDay3'");
    target.signIvDay3 = finder.castView(view, R.id.sign_iv_day3, "field 'signIvDay3'");
    view = finder.findRequiredView(source, R.id.iv_point8, "field 'ivPoint8'");
    target.ivPoint8 = finder.castView(view, R.id.iv_point8, "field 'ivPoint8'");
    view = finder.findRequiredView(source, R.id.sign_iv_day4, "field 'signIvDay4'");
    target.signIvDay4 = finder.castView(view, R.id.sign_iv_day4, "field 'signIvDay4'");
    view = finder.findRequiredView(source, R.id.iv_point10, "field 'ivPoint10'");
    target.ivPoint10 = finder.castView(view, R.id.iv_point10, "field 'ivPoint10'");
    view = finder.findRequiredView(source, R.id.sign_iv_day5, "field 'signIvDay5'");
    target.signIvDay5 = finder.castView(view, R.id.sign_iv_day5, "field 'signIvDay5'");
    // The description names both the field and the click method, because this one view backs both.
    view = finder.findRequiredView(source, R.id.tv_bt_sign, "field 'tvBtSign' and method 'onViewClicked'");
    target.tvBtSign = finder.castView(view, R.id.tv_bt_sign, "field 'tvBtSign'");
    // Kept on the unbinder so that unbind can detach the listener from this exact view, even after
    // the target field has been nulled.
    unbinder.tvBtSignView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
    // rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes this binder's work. After the base unbinder clears the inherited views, it nulls each
   * field set in bind and removes the button's listener.
   */
  protected static class InnerUnbinder<T extends SignActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvBtSignView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.signTvCalender = null;
      target.signTvToday = null;
      target.tvGetPoint = null;
      target.signLlCanlender = null;
      target.ivPoint2 = null;
      target.signIvDay1 = null;
      target.ivPoint4 = null;
      target.signIvDay2 = null;
      target.ivPoint6 = null;
      target.signIvDay3 = null;
      target.ivPoint8 = null;
      target.signIvDay4 = null;
      target.ivPoint10 = null;
      target.signIvDay5 = null;
      // The anonymous listener captures target, so removing it stops the button view from holding
      // on to the activity.
      tvBtSignView.setOnClickListener(null);
      target.tvBtSign = null;
    }
  }
}
