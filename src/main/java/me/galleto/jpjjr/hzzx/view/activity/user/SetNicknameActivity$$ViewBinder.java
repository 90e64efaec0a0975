/*
 * Binds the nickname edit field to SetNicknameActivity and sends each text change to its change
 * method. The watcher is kept in the unbinder along with the view, so that unbind can remove
 * exactly that instance from the field before clearing the activity's reference.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

// Generated code from Butter Knife. Do not modify!
public class SetNicknameActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetNicknameActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.my_account_set_nickname, "field 'nickname' and method 'change'");
    target.nickname = finder.castView(view, R.id.my_account_set_nickname, "field 'nickname'");
    unbinder.nicknameView = view;
    ((TextView) view).addTextChangedListener(unbinder.nicknameWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change(
            finder.<Editable>castParam(p0, "onTextChanged", 0, "change", 0));
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetNicknameActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept so that unbind can reach the view even after target.nickname has been cleared.
     */
    View nicknameView;

    TextWatcher nicknameWatcher;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      ((TextView) nicknameView).removeTextChangedListener(nicknameWatcher);

      target.nickname = null;
    }
  }
}
