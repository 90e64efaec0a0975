/*
 * Binds CommunityList's title text, back icon and pull-to-refresh list to their views by ID, and
 * clears them again on unbind. It extends the base activity binder, whose fields are bound and
 * cleared first.
 */
package me.galleto.jpjjr.hzzx.view.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CommunityList$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.community.CommunityList>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The cast to InnerUnbinder assumes the base bind returns the object built by createUnbinder,
    // which this class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
    // findRequiredView fails with the quoted field description if the ID is absent from source;
    // castView then checks that the view has the expected type.
    View view = finder.findRequiredView(source, R.id.head_title_gray, "field 'head_title_gray'");
    target.head_title_gray = ((TextView)finder.castView(view, R.id.head_title_gray, "field 'head_title_gray'"));
    view = finder.findRequiredView(source, R.id.head_back_gray, "field 'head_back_gray'");
    target.head_back_gray = ((ImageView)finder.castView(view, R.id.head_back_gray, "field 'head_back_gray'"));
    view = finder.findRequiredView(source, R.id.communityListView, "field 'communityList'");
    target.communityList = ((PullToRefreshListView)finder.castView(view, R.id.communityListView, "field 'communityList'"));
    return unbinder;
  }
  
  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.community.CommunityList>
    extends BaseActivity$$ViewBinder.InnerUnbinder<T>
  {
    protected InnerUnbinder(T target)
    {
      super(target);
    }
    
    @Override
    protected void unbind(T target)
    {
      // Base fields are cleared first, then the three fields this binder set, so none of them
      // keeps a view reference after unbind.
      super.unbind(target);
      target.head_title_gray = null;
      target.head_back_gray = null;
      target.communityList = null;
    }
  }
}
