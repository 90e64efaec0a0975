/*
 * Binds DecorationCaseDetailsActivity's views and its company click handler on top of what the
 * base binder binds, and undoes both on unbind. bind looks up each required view in source by
 * resource id, casts it into the matching field of target, then puts a debouncing listener on the
 * company view that calls toCompany. createUnbinder supplies the InnerUnbinder subclass that bind
 * expects back from super.bind. That unbinder keeps the company view so its listener can be
 * removed later. Unbinding runs the base unbind first, then nulls the fields and detaches the
 * listener.
 */
package me.galleto.jpjjr.hzzx.view.activity.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * The type bound lets the binder assign the activity's package-visible view fields and call
 * toCompany directly on target.
 */
public class DecorationCaseDetailsActivity$$ViewBinder<T extends DecorationCaseDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if super.bind returns the object built by createUnbinder below; any
    // other unbinder type would throw ClassCastException here.
    DecorationCaseDetailsActivity$$ViewBinder.InnerUnbinder unbinder = (DecorationCaseDetailsActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from source and names the field in the given
    // text, so the layout must contain every view bound here; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.decoration_theme, "field 'decorationTheme'");
    target.decorationTheme = finder.castView(view, R.id.decoration_theme, "field 'decorationTheme'");
    view = finder.findRequiredView(source, R.id.decoration_case_style, "field 'decorationStyle'");
    target.decorationStyle = finder.castView(view, R.id.decoration_case_style, "field 'decorationStyle'");
    view = finder.findRequiredView(source, R.id.decoration_housetype, "field 'decorationHouseType'");
    target.decorationHouseType = finder.castView(view, R.id.decoration_housetype, "field 'decorationHouseType'");
    view = finder.findRequiredView(source, R.id.decoration_area, "field 'decorationArea'");
    target.decorationArea = finder.castView(view, R.id.decoration_area, "field 'decorationArea'");
    view = finder.findRequiredView(source, R.id.decoration_duration, "field 'decorationDuration'");
    target.decorationDuration = finder.castView(view, R.id.decoration_duration, "field 'decorationDuration'");
    view = finder.findRequiredView(source, R.id.decoration_case_cost, "field 'decorationCost'");
    target.decorationCost = finder.castView(view, R.id.decoration_case_cost, "field 'decorationCost'");
    view = finder.findRequiredView(source, R.id.decoration_housetype_image, "field 'decorationHouseTypeImage'");
    target.decorationHouseTypeImage = finder.castView(view, R.id.decoration_housetype_image, "field 'decorationHouseTypeImage'");
    view = finder.findRequiredView(source, R.id.decoration_company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.decoration_company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.decoration_company_style_tv, "field 'companyStyle'");
    target.companyStyle = finder.castView(view, R.id.decoration_company_style_tv, "field 'companyStyle'");
    view = finder.findRequiredView(source, R.id.decoration_company_introduction, "field 'companyIntroduction'");
    target.companyIntroduction = finder.castView(view, R.id.decoration_company_introduction, "field 'companyIntroduction'");
    view = finder.findRequiredView(source, R.id.decoration_listView, "field 'decorationListView'");
    target.decorationListView = finder.castView(view, R.id.decoration_listView, "field 'decorationListView'");
    // The company view has no field on target, so the unbinder stores it; unbind needs it to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.decoration_company, "method 'toCompany'");
    unbinder.companyView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps calls
    // toCompany once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCompany();
      }
    });
    return unbinder;
  }

  /**
   * Overridden so that the unbinder super.bind returns is this class's InnerUnbinder, which can
   * hold companyView.
   */
  @Override protected DecorationCaseDetailsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DecorationCaseDetailsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set during bind and read by unbind; it must be assigned before unbind runs.
     */
    View companyView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calls the base unbind, then nulls every field that bind assigned, leaving target with no
     * references to these views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.decorationTheme = null;
      target.decorationStyle = null;
      target.decorationHouseType = null;
      target.decorationArea = null;
      target.decorationDuration = null;
      target.decorationCost = null;
      target.decorationHouseTypeImage = null;
      target.companyName = null;
      target.companyStyle = null;
      target.companyIntroduction = null;
      target.decorationListView = null;

      // Removing the listener drops the anonymous class's reference to target, so the view no
      // longer keeps the activity reachable.
      companyView.setOnClickListener(null);
    }
  }
}
