/*
 * Lists purpose properties grouped by the first character of each item, and shows an upper-case
 * letter header only on the first row of each group. getView asks getSectionForPosition for the
 * row's character code, then asks getPositionForSection for the first row with that code. The
 * header shows only when the two positions match. Items come from the WlBaseAdapter list.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.PurposePropertyBean;

/**
 * 购房意向楼盘适配器
 */
public class PurposePropertyAdapter extends WlBaseAdapter<PurposePropertyBean> implements SectionIndexer {

    public PurposePropertyAdapter() {
    }

    public PurposePropertyAdapter(Context context) {
        super(context);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder pHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.purpose_property_item_layout, null);
            pHolder = new ViewHolder(convertView);
            convertView.setTag(pHolder);
        } else {
            pHolder = (ViewHolder) convertView.getTag();
        }
        PurposePropertyBean bean = getItem(position);
        pHolder.propertyName.setText(bean.getName());
        // The section is the raw char value of getFirstChar, so 'b' gives 98. For rows with first
        // chars "b", "b", "c", the header shows "B" on row 0, is hidden on row 1 and shows "C" on
        // row 2.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            pHolder.propertyLetter.setVisibility(View.VISIBLE);
            pHolder.propertyLetter.setText(bean.getFirstChar().substring(0, 1).toUpperCase(Locale.ENGLISH));
        } else {
            // A recycled row may still show a letter from an earlier item, so it is hidden here
            // rather than left alone.
            pHolder.propertyLetter.setVisibility(View.GONE);
        }
        return convertView;
    }

    //首字母集查询
    @Override
    public Object[] getSections() {
        return null;
    }

//    首字母集查询,获取该索引处第一次出现时的position
    @Override
    public int getPositionForSection(int section) {
        // This linear scan runs once per getView call, so each bind costs O(n). The comparison
        // uses the raw first char and is case-sensitive; only the displayed letter is upper-cased.
        // Returns -1 when no item starts with that char.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getFirstChar();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return getItem(position).getFirstChar().charAt(0);
    }

    static class ViewHolder {
        @BindView(R.id.property_name)
        TextView propertyName;
        @BindView(R.id.property_letter)
        TextView propertyLetter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
