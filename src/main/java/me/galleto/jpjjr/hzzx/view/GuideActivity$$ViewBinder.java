/*
 * Butter Knife view binder for the guide screen. After the BaseActivity binding, it finds the
 * pager and its circle indicator by id and casts them into the page and indicator fields;
 * findRequiredView throws if either view is absent. The nested unbinder calls the parent unbind
 * first, then nulls both fields so the activity holds no view references after unbinding.
 */
package me.galleto.jpjjr.hzzx.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.CirclePageIndicator;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class GuideActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.GuideActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.vpPager, "field 'page'");
    // castView turns the found View into the field's ViewPager type and fails with the given field
    // description if the layout holds another class.
    target.page = finder.castView(view, R.id.vpPager, "field 'page'");
    view = finder.findRequiredView(source, R.id.cpiIndicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.cpiIndicator, "field 'indicator'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.GuideActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.page = null;
      target.indicator = null;
    }
  }
}
