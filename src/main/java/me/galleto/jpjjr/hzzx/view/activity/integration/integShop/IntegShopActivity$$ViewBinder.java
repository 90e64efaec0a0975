/*
 * Fills the shop activity's view fields from the layout and wires three of them to its click
 * handler, after the base binder has bound its own views. Each view is looked up by id, cast to
 * the field's type and assigned. The three clickable ones (address, points detail, my prizes) also
 * get a debouncing listener that forwards to onViewClicked, and they are kept on the unbinder.
 * Unbinding reverses this: the base part runs first, then each stored listener is cleared and all
 * eight bound fields are set to null.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class IntegShopActivity$$ViewBinder<T extends IntegShopActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Base views are bound first. The returned unbinder is cast to this class's InnerUnbinder so
    // the clickable views can be stored on it for unbind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with this description text if the id is not in the layout, so every
    // id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.integ_jifen, "field 'integJifen'");
    target.integJifen = finder.castView(view, R.id.integ_jifen, "field 'integJifen'");
    view = finder.findRequiredView(source, R.id.integ_tv_address, "field 'integTvAddress' and method 'onViewClicked'");
    target.integTvAddress = finder.castView(view, R.id.integ_tv_address, "field 'integTvAddress'");
    // Kept on the unbinder so unbind can remove this listener; nulling the target field alone
    // would leave the listener on the view.
    unbinder.addressView = view;
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integ_jifen_msg, "field 'integJifenMsg'");
    target.integJifenMsg = finder.castView(view, R.id.integ_jifen_msg, "field 'integJifenMsg'");
    view = finder.findRequiredView(source, R.id.integ_jifen_detail, "field 'integJifenDetail' and method 'onViewClicked'");
    target.integJifenDetail = finder.castView(view, R.id.integ_jifen_detail, "field 'integJifenDetail'");
    unbinder.jifenDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integ_my_prize, "field 'integMyPrize' and method 'onViewClicked'");
    target.integMyPrize = finder.castView(view, R.id.integ_my_prize, "field 'integMyPrize'");
    unbinder.myPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integ_jifen_content, "field 'integJifenContent'");
    target.integJifenContent = finder.castView(view, R.id.integ_jifen_content, "field 'integJifenContent'");
    view = finder.findRequiredView(source, R.id.integ_red_small, "field 'ivSmallInteg'");
    target.ivSmallInteg = finder.castView(view, R.id.integ_red_small, "field 'ivSmallInteg'");
    view = finder.findRequiredView(source, R.id.prize_red_small, "field 'ivSmallPrize'");
    target.ivSmallPrize = finder.castView(view, R.id.prize_red_small, "field 'ivSmallPrize'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder, which has room for the three clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views whose listeners must be removed on unbind; bind fills these slots.
   */
  protected static class InnerUnbinder<T extends IntegShopActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View addressView;

    View jifenDetailView;

    View myPrizeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Bind must have run first, because the three stored views are dereferenced here. Clearing the
     * listeners drops the anonymous classes that capture the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.integJifen = null;
      addressView.setOnClickListener(null);
      target.integTvAddress = null;
      target.integJifenMsg = null;
      jifenDetailView.setOnClickListener(null);
      target.integJifenDetail = null;
      myPrizeView.setOnClickListener(null);
      target.integMyPrize = null;
      target.integJifenContent = null;
      target.ivSmallInteg = null;
      target.ivSmallPrize = null;
    }
  }
}
