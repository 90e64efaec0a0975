/*
 * Lists customers by name and phone with a checkbox, and toggles a customer's selection when its
 * row is tapped. ViewHolder gets its views through ButterKnife, using the generated binder for its
 * @BindView fields. After each toggle the list redraws, and then the OnCustomerSelectedListener,
 * if set, is told of the selection or deselection.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerBean;

public class CustomerAdapter extends WlBaseAdapter<CustomerBean> {

    OnCustomerSelectedListener onCustomerSelectedListener;

    public void setOnCustomerSelectedListener(OnCustomerSelectedListener onCustomerSelectedListener) {
        this.onCustomerSelectedListener = onCustomerSelectedListener;
    }

    /**
     * A constructor that takes the inflated row is required, because bind runs inside it and fills
     * the annotated fields.
     */
    static class ViewHolder {
        @BindView(R.id.customer_name)
        TextView name;
        @BindView(R.id.customer_tel)
        TextView tel;
        @BindView(R.id.customer_checked)
        ImageView checked;
        @BindView(R.id.customer_layout)
        View cusLay;

        //必须要要带参数view的构造器
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    public interface OnCustomerSelectedListener {
        void onSelected(CustomerBean customerBean);

        void onUnSelected(CustomerBean customerBean);
    }

    public CustomerAdapter() {
    }

    public CustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.customer_item_layout, null);
//            创建当前的viewholder
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
//            缓存中的viewholder
            holder = (ViewHolder) convertView.getTag();
        }
        final CustomerBean bean = getItem(position);

        // The empty-string concatenation turns a null name or phone into the text "null" instead
        // of failing in setText.
        holder.name.setText("" + bean.getCustName());
        holder.tel.setText("" + bean.getCustPhone());

        // The image comes from the bean's flag on every bind, so recycled rows never keep a stale
        // check mark.
        holder.checked.setImageResource(bean.isSelected() ? R.mipmap.checkbox_pressed : R.mipmap.checkbox_normal);

        holder.cusLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is flipped and the list redrawn before the listener runs, so the
                // listener always sees the updated bean.
                if (bean.isSelected()) {
//                    点击之前为选择
                    bean.setSelected(false);
                    notifyDataSetChanged();
                    if (onCustomerSelectedListener != null) {
                        onCustomerSelectedListener.onUnSelected(bean);
                    }
                } else {
//                    点击之前为未选中
                    bean.setSelected(true);
                    notifyDataSetChanged();
                    if (onCustomerSelectedListener != null) {
                        onCustomerSelectedListener.onSelected(bean);
                    }
                }
            }
        });
        return convertView;
    }
}
