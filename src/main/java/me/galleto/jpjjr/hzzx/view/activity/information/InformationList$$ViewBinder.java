/*
 * Binds the fields of an InformationList by view id, on top of what the base binder already binds,
 * and connects the recommendation panel's clicks to toInformationDetails through a debouncing
 * listener. The returned InnerUnbinder keeps that panel view. Its unbind runs the base unbind
 * first, then removes the listener and nulls each field this bind assigned.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;
import me.galleto.jpjjr.hzzx.widgets.ImbeddedListView;
import me.galleto.jpjjr.hzzx.widgets.PageListScrollView;

public class InformationList$$ViewBinder<T extends InformationList> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind creates the unbinder through createUnbinder, which is overridden below to
    // build this subclass, so the cast holds. The base class's views are bound before the ones
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.information_recommend_title, "field 'inreTitle'");
    target.inreTitle = finder.castView(view, R.id.information_recommend_title, "field 'inreTitle'");
    view = finder.findRequiredView(source, R.id.information_recommend_type, "field 'inreType'");
    target.inreType = finder.castView(view, R.id.information_recommend_type, "field 'inreType'");
    view = finder.findRequiredView(source, R.id.information_recommend_synopsis, "field 'inreSynopsis'");
    target.inreSynopsis = finder.castView(view, R.id.information_recommend_synopsis, "field 'inreSynopsis'");
    view = finder.findRequiredView(source, R.id.information_listView, "field 'informationList'");
    target.informationList = finder.castView(view, R.id.information_listView, "field 'informationList'");
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.information_recommend, "field 'informationRecommend' and method 'toInformationDetails'");
    target.informationRecommend = finder.castView(view, R.id.information_recommend, "field 'informationRecommend'");
    // Kept on the unbinder because unbind needs this view to clear its listener, and the target
    // field is nulled there.
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toInformationDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    return unbinder;
  }

  /**
   * Gives the base bind an unbinder that has the extra recommendView slot.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InformationList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View recommendView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are released first. Clearing the listener stops the panel from calling into
     * the activity after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.inreTitle = null;
      target.inreType = null;
      target.inreSynopsis = null;
      target.informationList = null;
      recommendView.setOnClickListener(null);
      target.informationRecommend = null;
      target.head_back = null;
      target.scrollView = null;
    }
  }
}
