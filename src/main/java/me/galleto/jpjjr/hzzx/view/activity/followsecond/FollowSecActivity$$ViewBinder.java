/*
 * Binds FollowSecActivity's pull-to-refresh list and empty-list image from the layout after the
 * base binder has bound its own views, and its unbinder clears both fields after the base unbind
 * runs.
 */
package me.galleto.jpjjr.hzzx.view.activity.followsecond;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class FollowSecActivity$$ViewBinder<T extends FollowSecActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Both views are required: Butter Knife's findRequiredView fails the bind if either id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.followSec_listView, "field 'followSecListView'");
    target.followSecListView = finder.castView(view, R.id.followSec_listView, "field 'followSecListView'");
    view = finder.findRequiredView(source, R.id.iv_empty_list, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty_list, "field 'iv_empty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends FollowSecActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }
    
    @Override protected void unbind(T target) {
      super.unbind(target);
      
      // Nulling the fields drops the activity's references to the views once unbinding is asked
      // for.
      target.followSecListView = null;
      target.iv_empty = null;
    }
  }
}
