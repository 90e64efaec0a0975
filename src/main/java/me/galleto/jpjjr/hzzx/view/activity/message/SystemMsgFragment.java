/*
 * Shows a paged list of messages for the category given by the hosting activity's "type" intent
 * extra, fetching pages from the message list endpoint and parsing each reply's "data" array into
 * MessageBean items. Once the list is set up it asks the server to mark every message of that type
 * as read, and tapping an unread item marks just that one as read. Both paths update an unread
 * counter seeded from the "noreadcount" extra and push the new value to the hosting
 * SystemMsgActivity. Tapping an item also opens a customer screen chosen by the item's param type.
 */
package me.galleto.jpjjr.hzzx.view.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.MessageAdapter;
import me.galleto.jpjjr.hzzx.bean.MessageBean;
import me.galleto.jpjjr.hzzx.config.CommonConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerDetailActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomersListActivity;
import me.galleto.jpjjr.hzzx.view.base.BaseListFragment;

public class SystemMsgFragment extends BaseListFragment<MessageBean> implements AdapterView.OnItemClickListener {
    Handler handler;
    /**
     * Unread count, read from the intent in initAdaper, lowered by single reads, zeroed by
     * read-all and mirrored into SystemMsgActivity.
     */
    int noreadcount;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getLayout() {
        return R.layout.system_msg_layout;
    }

    @Override
    public void initRequestParams() {
        url = "/message/v1/message_page_list";
        paramMap = ObjectUtil.newHashMap();
        String type = getActivity().getIntent().getStringExtra("type");
        // Concatenation turns a missing extra into the text "null" rather than leaving the
        // parameter out.
        paramMap.put("messageType", "" + type);
        paramMap.put("pageNumber", "" + pageindex);
        // Page number and size go as strings, for example "1" and the PAGESIZE value.
        paramMap.put("pageSize", "" + CommonConfig.PAGESIZE);
    }

    @Override
    public void initAdaper() {
        MessageAdapter messageAdapter = new MessageAdapter(mContext);
        String type = getActivity().getIntent().getStringExtra("type");
        noreadcount = getActivity().getIntent().getIntExtra("noreadcount", 0);
        // Integer.valueOf throws if the "type" extra is missing or not numeric, so the hosting
        // activity must always supply a number.
        messageAdapter.setMessageCategory(Integer.valueOf(type));
        adapter = messageAdapter;
    }

    @Override
    public void initList(View view) {
        super.initList(view);
        mPullToRefreshListView.setOnItemClickListener(this);
        // Marks the whole category read as soon as the list exists, independent of any item being
        // tapped.
        readAllMessages();
    }

    @Override
    public List<MessageBean> parseStringToList(String result) {
        List<MessageBean> list = JSON.parseArray(result, MessageBean.class);
        return list;
    }

    @Override
    public List<MessageBean> parseResultToList(RequestResultBean resultInfo) {
        // The server wraps the list in a "data" field, unlike parseStringToList, which expects the
        // bare array.
        List<MessageBean> list = JSON.parseArray(resultInfo.getJsonObj().getString("data"), MessageBean.class);
        return list;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // list positions are offset by one for the pull-to-refresh header
        MessageBean bean = adapter.getItem(position - 1);
        // The read request is fired without waiting, and navigation below happens whether or not
        // the message was unread.
        if (!bean.isReadFlag()) {
            readMessage(bean.getId(), position);
        }
        if (bean.getParam() != null) {
            // Types 2 and 3 both open the customer detail for the param id, type 4 opens the
            // customer list, and any other type only marks the item read.
            switch (bean.getParam().getType()) {
                case 2:
                    Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                    intent.putExtra("customerId", "" + bean.getParam().getId());
                    mContext.startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(mContext, CustomerDetailActivity.class);
                    intent1.putExtra("customerId", "" + bean.getParam().getId());
                    mContext.startActivity(intent1);
                    break;
                case 4:
                    Intent intent2 = new Intent(mContext, CustomersListActivity.class);
                    mContext.startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Position is the raw list position, so the callback applies the same minus-one header offset
     * as onItemClick.
     */
    protected void readMessage(long id, final int position) {
        if (toCheckNetWorkValid()) {
            Map paramMap = ObjectUtil.newHashMap();
            paramMap.put("id", "" + id);
            // The stored "alias" is sent with the id, defaulting to an empty string when none is
            // saved.
            String alias = SharedPreferenceUtil.getInstance(mContext).getString("alias", "");
            paramMap.put("alias", alias);
            HttpUtils.exec("/message/v1/read", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo.getStatus() == 200) {
                        MessageBean bean = adapter.getItem(position - 1);
                        bean.setReadFlag(true);
                        // Guard keeps the counter from going negative when the seeded count was
                        // already zero or read-all reset it first.
                        if (noreadcount > 0) {
                            noreadcount--;
                        }
                        SystemMsgActivity systemMsgActivity = (SystemMsgActivity) getActivity();
                        // getActivity returns null once the fragment is detached, so the late
                        // callback skips the update instead of crashing.
                        if (systemMsgActivity != null) {
                            systemMsgActivity.setNoreadcount(noreadcount);
                        }
                        // Redraws the list so the item shows as read without a reload.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    protected void readAllMessages() {
        if (toCheckNetWorkValid()) {
            String type = getActivity().getIntent().getStringExtra("type");
            paramMap = ObjectUtil.newHashMap();
            paramMap.put("messageType", type);
            HttpUtils.exec("/message/v1/read_all", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo != null && resultInfo.getStatus() == 200) {
                        // A successful read-all clears every unread message of this type, so the
                        // count is set straight to zero rather than decremented.
                        noreadcount = 0;

                        SystemMsgActivity systemMsgActivity = (SystemMsgActivity) getActivity();
                        if (systemMsgActivity != null) {
                            systemMsgActivity.setNoreadcount(noreadcount);
                        }
                    }
                }
            });
        }
    }
}
