/*
 * Fills each friend row of my_friends_item_layout from a FriendsBean: avatar, display name, phone
 * with country code, deal count, direct and total profit, and friend count, plus a phone button.
 * Views are cached in a ButterKnife-bound ViewHolder stored as the row's tag. BuildUtils.isAbroad
 * switches the currency position and the labels. The currency label comes from the logged-in user
 * when the Context is a BaseActivity. Phone taps are passed out through OnCallListener, which may
 * be left unset.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.FriendsBean;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * 我的好友adapter
 */

public class  MyFriendsAdapter extends WlBaseAdapter<FriendsBean> {

    private OnCallListener onCallListener;

    /**
     * Leaves the superclass mContext as it stands; getView uses mContext, so a context must be in
     * place before rows are drawn.
     */
    public MyFriendsAdapter() {

    }

    public MyFriendsAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_friends_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final FriendsBean bean = getItem(position);
        Uri uri;
        // A blank head-image URL falls back to a bundled resource URI.
        if (!StringUtils.isBlank(bean.getHeadImg())) {
            uri = Uri.parse(bean.getHeadImg());
        } else {
            uri = Uri.parse("res:///2130903257");
        }
        holder.friendImg.setImageURI(uri);
        String name = bean.getName();
        // A blank real name falls back to the nickname, which is not checked and may itself be
        // blank.
        if (StringUtils.isBlank(name)) {
            name = bean.getNickName();
        }
        holder.friendName.setText(name);
        // Writes the default "60" back into the bean itself, so both the shown number and the
        // later call use it; for example, phone "123456" becomes "+60123456".
        if(StringUtils.isBlank(bean.getCountryCode())){
            bean.setCountryCode("60");
        }
        holder.friendPhone.setText("+"+bean.getCountryCode() + bean.getPhone());
        /**
         *
         * 获取币种
         */
        String account = mContext.getString(R.string.my_friends_income_unit);
        if(mContext instanceof BaseActivity){
            account = ((BaseActivity)mContext).getApp().getLoginBean().getCurrencyType();
        }
        // Abroad builds put the currency first and use an English suffix, so account "X" and
        // profit 10 give "X 10". Other builds give "10 X" and wrap the deal count in a Chinese
        // prefix and suffix.
        if(BuildUtils.isAbroad(mContext)) {
            holder.friendIncomeNumPrefix.setText("");
            holder.friendIncomeNumSubfix.setText("Transactions");
            holder.myIncome.setText(account + " " + bean.getDirectProfit());
            holder.offlineIncome.setText(account + " " + bean.getTotalProfit());
        }else {
            holder.friendIncomeNumPrefix.setText("成交");
            holder.friendIncomeNumSubfix.setText("笔");
            holder.myIncome.setText(bean.getDirectProfit() + " " + account);
            holder.offlineIncome.setText(bean.getTotalProfit() + " " + account);
        }
        holder.incomeNum.setText((bean.getRenGouNum()) + "");

        holder.offlineCount.setText(bean.getFriends() + mContext.getString(R.string.my_friends_num_unit));
        // A new listener is set on every bind and captures this row's final bean, so a recycled
        // view dials the current friend, not the one it was first built for.
        holder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(onCallListener != null){
                    onCallListener.onCall("+"+bean.getCountryCode()+bean.getPhone());
                }
            }
        });

        return convertView;
    }

    /**
     * The fields are package-private because ButterKnife's binder class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.my_friend_img)
        SimpleDraweeView friendImg;
        @BindView(R.id.friend_name)
        TextView friendName;
        @BindView(R.id.friend_phone)
        TextView friendPhone;

        @BindView(R.id.friend_income_num)
        TextView incomeNum;

        @BindView(R.id.my_friends_my_income)
        TextView myIncome;
        @BindView(R.id.my_friends_offline_income)
        TextView offlineIncome;
        @BindView(R.id.my_friends_offline_count)
        TextView offlineCount;
        @BindView(R.id.my_friend_call_phone)
        ImageView callPhone;
        @BindView(R.id.friend_income_num_prefix)
        TextView friendIncomeNumPrefix;
        @BindView(R.id.friend_income_num_suffix)
        TextView friendIncomeNumSubfix;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCallListener {
        void onCall(String phone);
    }
}
