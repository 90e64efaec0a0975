/*
 * Lists the phones of one contact inside that contact's expanded row, each with a checkbox. A tap
 * on a row flips that phone's clicked flag and redraws the list. It also tells the
 * OnPhoneClickListener, which ContactAdapter sets on each bind, with addItem carrying the name and
 * phone, or removeItem carrying the phone.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public class ContactChildAdapter extends WlBaseAdapter<ContactChildBean> {

    class ViewHolder {
        View childLay;
        TextView childPhone;
        ImageView childChecked;
    }

    /**
     * Starts out null. It is replaced on each parent bind, and the taps below call it only when it
     * has been set.
     */
    private OnPhoneClickListener onPhoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    public ContactChildAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_child_list_item, null);
            holder.childLay = convertView.findViewById(R.id.contact_child_layout);
            holder.childPhone = (TextView) convertView.findViewById(R.id.contact_child_phone);
            holder.childChecked = (ImageView) convertView.findViewById(R.id.contact_child_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactChildBean bean = getItem(position);

        // Both states set an image explicitly, so a recycled row always matches its own bean.
        holder.childChecked.setImageResource(bean.isClicked()?
                R.mipmap.checkbox_pressed : R.mipmap.checkbox_normal);
        holder.childPhone.setText(bean.getPhone());
        // The click handler captures this position's bean, so it toggles the phone currently shown
        // even on a recycled view.
        holder.childLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is flipped before the callback, so a listener that reads the bean
                // already sees the new state.
                if (!bean.isClicked()) {
                    bean.setClicked(true);
                    if (onPhoneClickListener != null) {
                        onPhoneClickListener.addItem(bean.getName(),bean.getPhone());
                    }
                } else {
                    bean.setClicked(false);
                    if (onPhoneClickListener != null) {
                        onPhoneClickListener.removeItem(bean.getPhone());
                    }
                }
                // Redraws this nested list so the checkbox image follows the new flag.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public interface OnPhoneClickListener {
        void addItem(String q,String p);
        void removeItem(String p);
    }
}
