/*
 * Binds the result screen's title, header text, back icon and result list to their layout views
 * without any click handlers, and its unbinder nulls those four fields after the base class clears
 * its own.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class ChooseHouseResultActivity$$ViewBinder<T extends ChooseHouseResultActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, so all
    // four views are required for binding to complete.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_text, "field 'head_text'");
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.resultList, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.resultList, "field 'resultList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseHouseResultActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Only fields are cleared here because bind attaches no listeners for this screen.
     */
    protected void unbind(T target) {
      super.unbind(target);

      target.head_title = null;
      target.head_text = null;
      target.head_back = null;
      target.resultList = null;
    }
  }
}
