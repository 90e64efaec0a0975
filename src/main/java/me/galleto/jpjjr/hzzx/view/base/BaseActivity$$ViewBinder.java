/*
 * Binds and clears the two optional header views of a BaseActivity. bind looks up head_title and
 * head_back with findOptionalView, so a layout without either id leaves that field null instead of
 * failing. It returns an InnerUnbinder that later sets both fields back to null. That unbinder
 * works once: a second unbind throws.
 */
package me.galleto.jpjjr.hzzx.view.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class BaseActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.base.BaseActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        me.galleto.jpjjr.hzzx.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findOptionalView(source, R.id.head_title, null);
        target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
        view = finder.findOptionalView(source, R.id.head_back, null);
        target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    public static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.base.BaseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing target is what makes a second unbind call reach the exception above.
            target = null;
        }

        protected void unbind(T target) {
            target.head_title = null;
            target.head_back = null;
        }
    }
}
