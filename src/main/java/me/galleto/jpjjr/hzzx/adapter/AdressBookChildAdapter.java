/*
 * Shows each phone of one contact as a row in a nested list. A tap on a row passes that entry's
 * name and phone to the OnPhoneClickListener. AdressBookAdapter fills it through refreshItems and
 * sets the listener each time it binds a row.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public class AdressBookChildAdapter extends WlBaseAdapter<ContactChildBean> {

    private OnPhoneClickListener onPhoneClickListener;

    public AdressBookChildAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adress_book_child_list_item, null);
            holder.childLay = convertView.findViewById(R.id.contact_child_layout);
            holder.childPhone = (TextView) convertView.findViewById(R.id.contact_child_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured as final so that the click listener, rebuilt on every bind, reports
        // the entry this reused view now shows.
        final ContactChildBean bean = getItem(position);
        holder.childPhone.setText(bean.getPhone());
        holder.childLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Taps that happen before a listener is set are dropped.
                if (onPhoneClickListener != null)
                    onPhoneClickListener.addItem(bean.getName(), bean.getPhone());
            }
        });
        return convertView;
    }

    /**
     * Callback for a chosen number; AdressBookAdapter passes it on to its own contact listener.
     */
    public interface OnPhoneClickListener {
        public void addItem(String name, String phone);
    }


    /**
     * Holds the row container and the phone text; it is stored as the view's tag.
     */
    class ViewHolder {
        View childLay;
        TextView childPhone;
    }
}
