/*
 * Builds the rows of a contact list grouped by letter. Each row shows a contact's name and, if it
 * is the first row of its group, a header letter. A contact with more than one phone also has a
 * nested list of its numbers, which opens or closes when the row is tapped. Tapping a single-phone
 * contact, or one number in the nested list, passes a name and phone to the
 * OnContactClickListener. getView decides where headers appear by comparing the results of the two
 * section methods. The open or closed state is kept on each ContactBean, so it survives when row
 * views are reused.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.ContactBean;
import me.galleto.jpjjr.hzzx.util.UIUtils;

public class AdressBookAdapter extends WlBaseAdapter<ContactBean> implements SectionIndexer {

    /**
     * Receives the name and phone chosen from a row; while it is null, taps are ignored.
     */
    private OnContactClickListener onContactClickListener;

    public AdressBookAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnContactClickListener(OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adress_book_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
            holder.letterView = (TextView) convertView.findViewById(R.id.contact_letter);
            holder.contactLay = convertView.findViewById(R.id.contact_layout);
            holder.childList = (ListView) convertView.findViewById(R.id.contact_childlist);
            // Each row holder keeps its own child adapter, so a multi-phone row that is bound
            // replaces only its own items with that row's phone list.
            holder.childAdapter = new AdressBookChildAdapter(mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactBean item = getItem(position);
        // Only contacts with two or more phones get the nested list bound, sized and filled.
        if (item.getPhoneList().size() > 1) {
            holder.childList.setAdapter(holder.childAdapter);
            ViewGroup.LayoutParams layoutParams = holder.childList.getLayoutParams();
            // The nested list's height is fixed at 50dp per phone so that every number fits; for
            // example, 3 phones give 150dp, converted to pixels.
            layoutParams.height = item.getPhoneList().size() * UIUtils.dip2px(mContext, 50);
            holder.childList.setLayoutParams(layoutParams);
            holder.childAdapter.refreshItems(item.getPhoneList());
            // The phone listener is set again on every bind, so nested taps always reach this
            // adapter's current outer listener.
            holder.childAdapter.setOnPhoneClickListener(new AdressBookChildAdapter.OnPhoneClickListener() {
                @Override
                public void addItem(String name, String phone) {
                    if (onContactClickListener != null)
                        onContactClickListener.addItem(name, phone);
                }
            });
        }
        // Visibility follows the bean's clicked flag, not the reused view, so a recycled row shows
        // the state of the contact it now displays.
        holder.childList.setVisibility(item.isClicked() ? View.VISIBLE : View.GONE);
        holder.contactLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Multi-phone rows flip their open state and redraw the whole list. Single-phone
                // rows report the contact's own name and phone directly.
                if (item.getPhoneList().size() > 1) {
                    if (!item.isClicked()) {
                        item.setClicked(true);
                    } else {
                        item.setClicked(false);
                    }
                    notifyDataSetChanged();
                } else {
                    if (onContactClickListener != null)
                        onContactClickListener.addItem(item.getName(), item.getPhone());
                }
            }
        });

        // The header letter shows only on the first row of its section. For letters "a", "a", "b",
        // row 1 is in section 'a', whose first row is 0, so its header is hidden.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            // Shows the first character of the letter in upper case using the English locale; for
            // example, "zhang" shows "Z".
            holder.letterView.setText(item.getLetter().substring(0, 1).toUpperCase(Locale.ENGLISH));
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.nameView.setText(this.getItem(position).getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the mapping between positions and sections is
        // provided.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first index whose lowercased first letter equals the
        // section's char code, or -1 if none matches. getView calls it once per row.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = getItem(i).getLetter().toLowerCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the lowercased first letter; for example, "Li" gives 'l'
        // (108). The letter string must not be empty, or charAt(0) throws.
        return getItem(position).getLetter().toLowerCase().charAt(0);
    }

    /**
     * Called with the chosen contact's name and phone, both for direct row taps and for taps on
     * numbers in the nested list.
     */
    public interface OnContactClickListener {
        public void addItem(String name, String phone);
    }

    /**
     * Caches a row's views and its own child adapter; the holder is stored as the row view's tag.
     */
    class ViewHolder {
        TextView nameView;
        TextView letterView;
        View contactLay;
        ListView childList;
        AdressBookChildAdapter childAdapter;
    }
}
