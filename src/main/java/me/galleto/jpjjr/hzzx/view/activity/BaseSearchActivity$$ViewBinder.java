/*
 * Binds the search header views of BaseSearchActivity and sends clicks on four of them to the
 * target's single onViewClicked method. bind looks up each required view and casts it into the
 * matching target field. For each clickable view it also stores the view in an unbinder field, so
 * that unbind can later remove the listener it set. The text view for the city gets no listener
 * and is not stored. unbind reverses all of this and can run only once per unbinder.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class BaseSearchActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder, so a subclass binder can
    // return its own InnerUnbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind when the id is missing from the layout, and uses the
    // description string in its error message.
    view = finder.findRequiredView(source, R.id.searchAct_iv_back, "field 'searchActIvBack' and method 'onViewClicked'");
    target.searchActIvBack = finder.castView(view, R.id.searchAct_iv_back, "field 'searchActIvBack'");
    // Keeping the view here lets unbind reach it after the target's field has been nulled.
    unbinder.view2131756623 = view;
    // ButterKnife's debouncing listener wraps the call. Each of the four views uses the same
    // target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only displayed and never clicked, so no listener is set and no view is stored
    // for unbind.
    view = finder.findRequiredView(source, R.id.searchAct_tv_city, "field 'searchActTvCity'");
    target.searchActTvCity = finder.castView(view, R.id.searchAct_tv_city, "field 'searchActTvCity'");
    view = finder.findRequiredView(source, R.id.searll_seleCity, "field 'searllSeleCity' and method 'onViewClicked'");
    target.searllSeleCity = finder.castView(view, R.id.searll_seleCity, "field 'searllSeleCity'");
    unbinder.view2131756624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchAct_ll_search, "field 'searchActLlSearch' and method 'onViewClicked'");
    target.searchActLlSearch = finder.castView(view, R.id.searchAct_ll_search, "field 'searchActLlSearch'");
    unbinder.view2131756626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchAct_rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = finder.castView(view, R.id.searchAct_rl_back, "field 'rl_back'");
    unbinder.view2131756622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the views and listeners later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity> implements Unbinder {
    private T target;

    View view2131756623;

    View view2131756624;

    View view2131756626;

    View view2131756622;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as released, so a second unbind call throws instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after unbinding is what makes the check above catch repeated calls.
      target = null;
    }

    protected void unbind(final T target) {
      // Each clickable view has its listener removed before its field is cleared, so no click
      // callback still refers to the activity.
      view2131756623.setOnClickListener(null);
      target.searchActIvBack = null;
      target.searchActTvCity = null;
      view2131756624.setOnClickListener(null);
      target.searllSeleCity = null;
      view2131756626.setOnClickListener(null);
      target.searchActLlSearch = null;
      view2131756622.setOnClickListener(null);
      target.rl_back = null;
    }
  }
}
