/*
 * Wires CustomerActivity's views and listeners after the pull-to-refresh base binder has bound its
 * own. It stores the property name label, the selection count label and the bottom layout in
 * fields. Clicks on customer_btn go to save, and each text change in customer_name_tel goes to
 * change. The inner unbinder keeps the clicked view, the text view and its watcher, so that unbind
 * can clear the fields and detach both listeners.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity$$ViewBinder;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> extends BasePullToRefreshActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast expects the base bind to return an InnerUnbinder of the kind createUnbinder
        // makes below, since the saved views and the watcher are stored on it.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        
        View view;
        view = finder.findRequiredView(source, R.id.property_name, "field 'propertyName'");
        target.propertyName = (TextView) finder.castView(view, R.id.property_name, "field 'propertyName'");
        
        view = finder.findRequiredView(source, R.id.customer_select, "field 'cusSel'");
        target.cusSel = (TextView) finder.castView(view, R.id.customer_select, "field 'cusSel'");
        
        view = finder.findRequiredView(source, R.id.custoemr_layout, "field 'cusLay'");
        // cusLay is only used as a plain View, so it needs no castView.
        target.cusLay = view;
        
        view = finder.findRequiredView(source, R.id.customer_btn, "method 'save'");
        unbinder.saveView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(

                    View clicked
            ) {
                
                target.save();
            }
        });
        
        view = finder.findRequiredView(source, R.id.customer_name_tel, "method 'change'");
        unbinder.changeView = view;
        ((TextView) view).addTextChangedListener(unbinder.changeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                
                // The text callback delivers a CharSequence. castParam casts it to the Editable
                // that change takes, and if the cast fails it names the callback and the parameter
                // positions.
                target.change((Editable) finder.castParam(p0, "onTextChanged", 0, "change", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
                
            }

            @Override
            public void afterTextChanged(Editable p0) {
                
            }
        });
        
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerActivity> extends BasePullToRefreshActivity$$ViewBinder.InnerUnbinder<T> {
        View changeView;
        TextWatcher changeWatcher;
        View saveView;
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            super.unbind(target);
            
            target.propertyName = null;
            
            target.cusSel = null;
            
            target.cusLay = null;
            
            // Detaching the click listener and the text watcher drops their references to the
            // target, so the views no longer call into an unbound activity.
            saveView.setOnClickListener(null);
            ((TextView) changeView).removeTextChangedListener(changeWatcher);
            
        }
    }
}
