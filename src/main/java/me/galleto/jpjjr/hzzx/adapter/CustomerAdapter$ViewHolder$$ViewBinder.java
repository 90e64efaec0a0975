/*
 * Binds the views of a CustomerAdapter.ViewHolder by id, and returns an unbinder that later clears
 * those fields. For each field, bind looks up the view in the source, fails with the field's name
 * in the message if it is missing, and casts it to the field's type. The unbinder keeps the target
 * until unbind is called, and clears the target's four view fields.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

/**
 * 编译时生成类：化简view获取方式
 */
public class CustomerAdapter$ViewHolder$$ViewBinder<T extends CustomerAdapter.ViewHolder> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // reports a type mismatch the same way.
        view = (View) finder.findRequiredView(source, R.id.customer_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.customer_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.customer_tel, "field 'tel'");
        target.tel = (TextView) finder.castView(view, R.id.customer_tel, "field 'tel'");
        view = (View) finder.findRequiredView(source, R.id.customer_checked, "field 'checked'");
        target.checked = (ImageView) finder.castView(view, R.id.customer_checked, "field 'checked'");
        view = (View) finder.findRequiredView(source, R.id.customer_layout, "field 'cusLay'");
        // cusLay is declared as a plain View, so it is stored without a cast.
        target.cusLay = view;

        return unbinder;
    }

    /**
     * A protected factory, so a subclass can supply its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerAdapter.ViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // running again.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(target);
            // Dropping the reference lets the holder be collected even while the unbinder is still
            // held.
            target = null;
        }

        protected void unbind(final T target) {
            target.name = null;
            target.tel = null;
            target.checked = null;
            target.cusLay = null;
        }
    }
}
