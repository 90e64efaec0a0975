/*
 * Lists stores by name in a ListView grouped by letter, with a header letter only on the first
 * store of each group. A store's section is the char code of the first character of its firstChar,
 * compared as stored. getView shows the header when a row's position equals the first position of
 * its section.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.Locale;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.StoreBean;

public class BrokerDoorAdapter extends WlBaseAdapter<StoreBean> implements SectionIndexer {


    public BrokerDoorAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.section_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.section_name);
            holder.letterView = (TextView) convertView.findViewById(R.id.section_letter);
            holder.layout = convertView.findViewById(R.id.section_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StoreBean item = getItem(position);
        int section = getSectionForPosition(position);
        // For firstChar values "B", "C", "C", row 2 is in section 'C', whose first row is 1, so
        // the header is hidden there.
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            // Shows the header in upper case under the English locale, while groups are still
            // matched on the raw first character.
            holder.letterView.setText(item.getFirstChar().substring(0, 1).toUpperCase(Locale.ENGLISH));
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first matching row, or -1 if no store has that first
        // character.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = getItem(i).getFirstChar().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // firstChar must hold at least one character, or charAt(0) throws.
        return getItem(position).getFirstChar().charAt(0);
    }


    /**
     * Caches the row views; it is stored as the view's tag.
     */
    class ViewHolder {
        TextView nameView;
        TextView letterView;
        View layout;
    }
}
