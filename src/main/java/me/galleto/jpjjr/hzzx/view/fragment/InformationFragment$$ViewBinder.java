/*
 * Binds the fragment's annotated view fields to views in its layout, attaches a debounced click
 * handler to the recommendation panel, and undoes both on unbind. bind runs the parent binder
 * first and extends the unbinder it returns. The cast assumes that object is the InnerUnbinder
 * built by createUnbinder here. The unbinder keeps its own reference to the clickable view so it
 * can detach the listener when the target's fields are cleared.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widgets.ImbeddedListView;

public class InformationFragment$$ViewBinder<T extends InformationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout missing any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.information_recommend_title, "field 'inreTitle'");
    target.inreTitle = finder.castView(view, R.id.information_recommend_title, "field 'inreTitle'");
    view = finder.findRequiredView(source, R.id.information_recommend_type, "field 'inreType'");
    target.inreType = finder.castView(view, R.id.information_recommend_type, "field 'inreType'");
    view = finder.findRequiredView(source, R.id.information_recommend_synopsis, "field 'inreSynopsis'");
    target.inreSynopsis = finder.castView(view, R.id.information_recommend_synopsis, "field 'inreSynopsis'");
    view = finder.findRequiredView(source, R.id.information_listView, "field 'informationList'");
    target.informationList = finder.castView(view, R.id.information_listView, "field 'informationList'");
    view = finder.findRequiredView(source, R.id.information_recommend, "field 'informationRecommend' and method 'toInformationDetails'");
    target.informationRecommend = finder.castView(view, R.id.information_recommend, "field 'informationRecommend'");
    // Kept on the unbinder so unbind can remove the click listener without going through the
    // target's field.
    unbinder.informationRecommendView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks opens the details
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInformationDetails();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InformationFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View informationRecommendView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.inreTitle = null;
      target.inreType = null;
      target.inreSynopsis = null;
      target.informationList = null;

      // Detaching the listener drops the anonymous class's captured reference to the target, so
      // the view no longer keeps the fragment reachable.
      informationRecommendView.setOnClickListener(null);
      target.informationRecommend = null;
    }
  }
}
