/*
 * Binds four views of RockNumberListActivity by resource id, starting with super.bind so the base
 * class's views are bound first. No method here takes clicks, so InnerUnbinder keeps no views, and
 * its unbind only nulls the fields after the base unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class RockNumberListActivity$$ViewBinder<T extends RockNumberListActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.rockListView, "field 'rockListView'");
    target.rockListView = finder.castView(view, R.id.rockListView, "field 'rockListView'");
    // The resource id rockList_layout and the field rockListLayout have different names; the
    // description string uses the field name so a missing-view error points to the Java field.
    view = finder.findRequiredView(source, R.id.rockList_layout, "field 'rockListLayout'");
    target.rockListLayout = finder.castView(view, R.id.rockList_layout, "field 'rockListLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RockNumberListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class's fields are released first, then this class's four fields are nulled.
      super.unbind(target);

      target.head_title = null;
      target.head_back = null;
      target.rockListView = null;
      target.rockListLayout = null;
    }
  }
}
