package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.MessageBean;

public class MessageAdapter extends FddBaseAdapter<MessageBean> {
    private int messageType;

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setMessageCategory(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.message_item_layout, null);
            holder = new Holder();
            holder.type = (ImageView) convertView
                    .findViewById(R.id.message_type);
            holder.content = (TextView) convertView
                    .findViewById(R.id.message_content);
            holder.time = (TextView) convertView.findViewById(R.id.message_time);
            holder.read = (ImageView) convertView
                    .findViewById(R.id.message_read);
            holder.lay = convertView.findViewById(R.id.message_lay);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MessageBean messageRecord = getItem(position);
        // Param types 4 and 5 each pick their own icon. With no param at all, the icon is hidden.
        if (messageRecord.getParam() != null) {
            if (messageRecord.getParam().getType() == 4) {
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setImageResource(R.mipmap.ic_message_naozhong);
            } else if (messageRecord.getParam().getType() == 5) {
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setImageResource(R.mipmap.ic_message_chaoqi);
            }
        } else {
            holder.type.setVisibility(View.GONE);
        }

        // The unread marker is visible only while readFlag is false.
        if (messageRecord.isReadFlag() == false) {
            holder.read.setVisibility(View.VISIBLE);
        } else if (messageRecord.isReadFlag() == true) {
            holder.read.setVisibility(View.GONE);
        }

        holder.content.setText(messageRecord.getContent());
        // The send time is treated as epoch milliseconds.
        holder.time.setText(getDate(Long.valueOf(messageRecord.getSendTime())));
        return convertView;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as "yyyy-MM-dd HH:mm", e.g. 0
     * gives "1970-01-01 00:00" under UTC.
     */
    private String getDate(Long milliseconds) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        String daatestr = df.format(calendar.getTime());
        return daatestr;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class Holder {

        ImageView type;
        TextView content;
        TextView time;
        ImageView read;
        View lay;
    }

}
