/*
 * Binds the ten views of MyFriendsAdapter.ViewHolder for ButterKnife. bind looks up each id in the
 * source view, casts the view to the field's type, stores it in the target, then returns an
 * Unbinder that clears those same fields. Every lookup is required, so a layout missing any of
 * these ids fails at bind time with a message naming the field. The description strings exist only
 * for that message.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class MyFriendsAdapter$ViewHolder$$ViewBinder<T extends MyFriendsAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, through the overridable createUnbinder, so subclasses can
    // supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_friend_img, "field 'friendImg'");
    target.friendImg = finder.castView(view, R.id.my_friend_img, "field 'friendImg'");
    view = finder.findRequiredView(source, R.id.friend_name, "field 'friendName'");
    target.friendName = finder.castView(view, R.id.friend_name, "field 'friendName'");
    view = finder.findRequiredView(source, R.id.friend_phone, "field 'friendPhone'");
    target.friendPhone = finder.castView(view, R.id.friend_phone, "field 'friendPhone'");
    view = finder.findRequiredView(source, R.id.friend_income_num, "field 'incomeNum'");
    target.incomeNum = finder.castView(view, R.id.friend_income_num, "field 'incomeNum'");
    view = finder.findRequiredView(source, R.id.my_friends_my_income, "field 'myIncome'");
    target.myIncome = finder.castView(view, R.id.my_friends_my_income, "field 'myIncome'");
    view = finder.findRequiredView(source, R.id.my_friends_offline_income, "field 'offlineIncome'");
    target.offlineIncome = finder.castView(view, R.id.my_friends_offline_income, "field 'offlineIncome'");
    view = finder.findRequiredView(source, R.id.my_friends_offline_count, "field 'offlineCount'");
    target.offlineCount = finder.castView(view, R.id.my_friends_offline_count, "field 'offlineCount'");
    view = finder.findRequiredView(source, R.id.my_friend_call_phone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.my_friend_call_phone, "field 'callPhone'");
    view = finder.findRequiredView(source, R.id.friend_income_num_prefix, "field 'friendIncomeNumPrefix'");
    target.friendIncomeNumPrefix = finder.castView(view, R.id.friend_income_num_prefix, "field 'friendIncomeNumPrefix'");
    view = finder.findRequiredView(source, R.id.friend_income_num_suffix, "field 'friendIncomeNumSubfix'");
    target.friendIncomeNumSubfix = finder.castView(view, R.id.friend_income_num_suffix, "field 'friendIncomeNumSubfix'");
    return unbinder;
  }

  /**
   * Protected hook: overriding it lets a subclass return an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyFriendsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first call; unbind(T) runs before
      // that, so it still sees the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind set, in the same order, so the holder no longer keeps the
     * row's views.
     */
    protected void unbind(T target) {
      target.friendImg = null;
      target.friendName = null;
      target.friendPhone = null;
      target.incomeNum = null;
      target.myIncome = null;
      target.offlineIncome = null;
      target.offlineCount = null;
      target.callPhone = null;
      target.friendIncomeNumPrefix = null;
      target.friendIncomeNumSubfix = null;
    }
  }
}
