/*
 * Binds the InviteFriends views by id after the parent binder has bound its own, and wires three
 * of them to click handlers. bind gets its unbinder from super.bind, which creates it through
 * createUnbinder, and stores each clickable view there. InnerUnbinder.unbind later clears those
 * listeners and nulls every field set here, so the activity keeps no views after unbinding.
 */
package me.galleto.jpjjr.hzzx.view.activity.earnpoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class InviteFriends$$ViewBinder<T extends InviteFriends> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the object made by createUnbinder, which is an
    // InnerUnbinder here.
    InviteFriends$$ViewBinder.InnerUnbinder unbinder = (InviteFriends$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id bound here must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.head_back_gray, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back_gray, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.head_title_gray, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title_gray, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_button_gray, "field 'head_button_gray'");
    target.head_button_gray = finder.castView(view, R.id.head_button_gray, "field 'head_button_gray'");
    view = finder.findRequiredView(source, R.id.rule_layout, "field 'rule_layout' and method 'toRuleDialog'");
    target.rule_layout = finder.castView(view, R.id.rule_layout, "field 'rule_layout'");
    // Kept so unbind can remove this listener; the credits layout and the invite button are stored
    // the same way.
    unbinder.ruleLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls toRuleDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRuleDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.credits_layout, "field 'credits_layout' and method 'toCredits'");
    target.credits_layout = finder.castView(view, R.id.credits_layout, "field 'credits_layout'");
    unbinder.creditsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCredits();
      }
    });
    view = finder.findRequiredView(source, R.id.credits_text, "field 'credits_text'");
    target.credits_text = finder.castView(view, R.id.credits_text, "field 'credits_text'");
    view = finder.findRequiredView(source, R.id.invite_friends_invite_imgbtn, "field 'imgbtn' and method 'toShareDialog'");
    target.imgbtn = finder.castView(view, R.id.invite_friends_invite_imgbtn, "field 'imgbtn'");
    unbinder.inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toShareDialog();
      }
    });
    return unbinder;
  }

  /**
   * Overridden so the parent's unbinder is this subclass, which has slots for the clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteFriends> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /** View Using a DebouncingOnClickListener */
    View ruleLayoutView;

    /** View Using a DebouncingOnClickListener */
    View creditsLayoutView;

    /** View Using a DebouncingOnClickListener */
    View inviteButtonView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released first, and each listener is removed before its field is
     * nulled. Once the fields are null, the stored views are the only way to reach those
     * listeners.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.head_back = null;
      target.head_title = null;
      target.head_button_gray = null;

      ruleLayoutView.setOnClickListener(null);
      target.rule_layout = null;

      creditsLayoutView.setOnClickListener(null);
      target.credits_layout = null;
      target.credits_text = null;

      inviteButtonView.setOnClickListener(null);
      target.imgbtn = null;
    }
  }
}
