/*
 * Shows customer reminders in a list, one row per CustomerRemindBean, with the reminder time, its
 * content and a click area that passes the row's bean to a registered listener. Rows keep their
 * ViewHolder in the view tag, and setPastdue switches rows to gray text for reminders that are
 * already past due.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.util.DateUtils;

/**
 * 客户提醒适配
 */
public class CustomerRemindAdapter extends WlBaseAdapter<CustomerRemindBean> {
    private OnRemindItemClickListener onRemindItemClickListener;
    private boolean isPastdue;//是否是已过期提醒

    public CustomerRemindAdapter() {
    }

    public void setOnRemindItemClickListener(OnRemindItemClickListener listener) {
        this.onRemindItemClickListener = listener;
    }

    public CustomerRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder bound only when no recycled view is supplied; a
        // recycled view already carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.customer_remind_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        final CustomerRemindBean bean = getItem(position);
        holder.time.setText(DateUtils.format(Long.valueOf(bean.getRemindTime()), "yyyy/MM/dd EE HH:mm"));
        holder.content.setText(bean.getContent());
        // Gray text is applied only while isPastdue is true; no color is set otherwise, so a
        // recycled row keeps whatever color it already had.
        if (isPastdue){
            holder.time.setTextColor(mContext.getResources().getColor(R.color.default_nine_gray_color));
            holder.content.setTextColor(mContext.getResources().getColor(R.color.default_nine_gray_color));
        }
        // A new listener is attached on every bind, so a click reports the bean at the row's
        // current position rather than the position the view was first created for.
        holder.itemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener registered, the click is ignored.
                if (onRemindItemClickListener != null)
                    onRemindItemClickListener.onItemClick(bean);
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.remind_item_time)
        TextView time;
        @BindView(R.id.remind_item_content)
        TextView content;
        @BindView(R.id.remind_item_layout)
        View itemLay;

        public ViewHolder(View convertView) {
            // ButterKnife fills time, content and itemLay from convertView through the matching
            // view binder.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * The flag is read on every getView call, so it takes effect on the next draw or refresh of
     * the list.
     */
    public void setPastdue(boolean pastdue){
        isPastdue = pastdue;
    }

    public interface OnRemindItemClickListener {
        void onItemClick(CustomerRemindBean bean);
    }
}
