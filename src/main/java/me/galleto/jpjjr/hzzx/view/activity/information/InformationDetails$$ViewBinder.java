/*
 * Binds the five TextViews and the gift ImageView of InformationDetails from the layout by
 * resource id, and clears them on unbind. bind first runs the parent binder for the base
 * activity's views, then looks up each view as required and casts it to its field's type. The
 * inner unbinder calls the parent's unbind before nulling all six fields, which mirrors the order
 * used in bind.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class InformationDetails$$ViewBinder<T extends InformationDetails> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails if its id is missing from the inflated layout, and castView
    // fails if the view found has the wrong type. So after bind returns, every field holds a view
    // of the declared type.
    view = finder.findRequiredView(source, R.id.information_details_name, "field 'informationName'");
    target.informationName = (TextView) finder.castView(view, R.id.information_details_name, "field 'informationName'");
    view = finder.findRequiredView(source, R.id.information_details_synopsis, "field 'informationSynopsis'");
    target.informationSynopsis = (TextView) finder.castView(view, R.id.information_details_synopsis, "field 'informationSynopsis'");
    view = finder.findRequiredView(source, R.id.information_details_time, "field 'informationTime'");
    target.informationTime = (TextView) finder.castView(view, R.id.information_details_time, "field 'informationTime'");
    view = finder.findRequiredView(source, R.id.information_details_read, "field 'informationRead'");
    target.informationRead = (TextView) finder.castView(view, R.id.information_details_read, "field 'informationRead'");
    view = finder.findRequiredView(source, R.id.information_content, "field 'informationContent'");
    target.informationContent = (TextView) finder.castView(view, R.id.information_content, "field 'informationContent'");
    view = finder.findRequiredView(source, R.id.iv_right_gift, "field 'iv_right_gift'");
    target.iv_right_gift = (ImageView) finder.castView(view, R.id.iv_right_gift, "field 'iv_right_gift'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InformationDetails> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's cleanup runs first, then exactly the six fields set in bind are cleared, which
     * drops the activity's references to its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.informationName = null;
      target.informationSynopsis = null;
      target.informationTime = null;
      target.informationRead = null;
      target.informationContent = null;
      target.iv_right_gift = null;
    }
  }
}
