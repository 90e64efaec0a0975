/*
 * Binds PurposePropertyActivity's side bar and large-letter views on top of the base list binding,
 * and routes text changes in the search field to the activity's change method. The returned
 * unbinder keeps the search view and its watcher so that unbind can detach exactly that watcher
 * and null the bound fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.property;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseListActivity$$ViewBinder;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

public class PurposePropertyActivity$$ViewBinder<T extends PurposePropertyActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the unbinder built by createUnbinder below, which
    // is this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.myview, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.myview, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.big_letter, "field 'bigLet'");
    target.bigLet = finder.castView(view, R.id.big_letter, "field 'bigLet'");
    view = finder.findRequiredView(source, R.id.purpose_property_search_name, "method 'change'");
    // The view and watcher are kept on the unbinder so the same watcher instance can be removed
    // later.
    unbinder.searchNameView = view;
    unbinder.searchNameViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        // Only onTextChanged forwards, casting the CharSequence to the Editable that change
        // expects.
        target.change(finder.<Editable>castParam(s, "onTextChanged", 0, "change", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.searchNameViewTextWatcher);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PurposePropertyActivity> extends BaseListActivity$$ViewBinder.InnerUnbinder<T> {
    View searchNameView;

    TextWatcher searchNameViewTextWatcher;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.sideBar = null;
      target.bigLet = null;

      ((TextView) searchNameView).removeTextChangedListener(searchNameViewTextWatcher);
      searchNameViewTextWatcher = null;
    }
  }
}
