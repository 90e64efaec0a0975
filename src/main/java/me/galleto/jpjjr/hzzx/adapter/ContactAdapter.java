/*
 * Lists contacts with per-letter headers and lets the user select them, passing each selection to
 * an OnContactClickListener. A contact with one phone toggles its own selection when tapped. A
 * contact with several phones instead expands a nested ListView driven by a ContactChildAdapter,
 * and the per-phone selections there adjust the contact's child count. childMap records which
 * multi-phone rows are expanded, so a tap on a single-phone contact can collapse all of them.
 * Section lookups compare the lowercase first character of each item's letter.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.ContactBean;
import me.galleto.jpjjr.hzzx.util.UIUtils;

public class ContactAdapter extends WlBaseAdapter<ContactBean> implements SectionIndexer {
    /**
     * The first-registered and first-unregistered positions are recorded on the first bind of each
     * kind and never reset, so they hold whichever matching position getView met first.
     */
    private boolean firstReg = false;
    private boolean firstUnreg = false;
    private int firstRegPos = -1;
    private int firstUnregPos = -1;

    /**
     * Maps the position of each expanded multi-phone contact to its bean, so that all of them can
     * be collapsed in one pass.
     */
    private HashMap<Integer, ContactBean> childMap;

    private OnContactClickListener onContactClickListener;

    public void setOnContactClickListener(OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    class ViewHolder {
        TextView nameView;
        TextView titleView;
        View regView;
        TextView letterView;
        ImageView checkedView;
        View contactLay;

        /**
         * The nested list and its adapter belong to the holder, so a recycled row reuses them for
         * whatever contact it shows next.
         */
        ListView childList;
        ContactChildAdapter childAdapter;
    }

    public ContactAdapter(Context context) {
        super(context);
        this.mContext = context;
        childMap = new HashMap<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.contact_title);

            holder.regView = convertView.findViewById(R.id.contact_reg);
            holder.letterView = (TextView) convertView
                    .findViewById(R.id.contact_letter);
            holder.checkedView = (ImageView) convertView
                    .findViewById(R.id.contact_checked);
            holder.contactLay = convertView.findViewById(R.id.contact_layout);
            holder.childList = (ListView) convertView.findViewById(R.id.contact_childlist);
            // Each row holder keeps its own child adapter. Each bind swaps in that contact's phones
            // and listener.
            holder.childAdapter = new ContactChildAdapter(mContext);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactBean item = getItem(position);

        if (item.isChecked()) {
            holder.checkedView.setImageResource(R.mipmap.checkbox_pressed);
        }

        // For a contact with one phone, the check mark and the red name follow isSingleClicked,
        // and this replaces the image set just above.
        holder.checkedView.setImageResource(item.isSingleClicked() ? R.mipmap.checkbox_pressed : 0);
        holder.nameView.setTextColor(item.isSingleClicked() ? mContext.getResources().getColor(R.color.red) :
                mContext.getResources().getColor(R.color.default_six_gray_color));

        // A multi-phone contact takes its check state from the child count instead, so the two
        // calls below override the single-contact styling.
        if (item.getPhoneList().size() > 1) {//拥有多个电话的联系人处理
            holder.childList.setAdapter(holder.childAdapter);
            ViewGroup.LayoutParams vl = holder.childList.getLayoutParams();
            // The nested list is sized to show every phone without scrolling: three phones give a
            // height of 3 × dip2px(50).
            vl.height = item.getPhoneList().size() * UIUtils.dip2px(mContext, 50);
            holder.childList.setLayoutParams(vl);
            holder.childAdapter.refreshItems(item.getPhoneList());
            holder.checkedView.setImageResource(item.getChild() <= 0 ? 0 : R.mipmap.checkbox_pressed);
            holder.nameView.setTextColor(item.getChild() > 0 ? mContext.getResources().getColor(R.color.red) :
                    mContext.getResources().getColor(R.color.default_six_gray_color));
            // The listener is replaced on every bind, because the holder's child adapter may have
            // served another contact before.
            holder.childAdapter.setOnPhoneClickListener(new ContactChildAdapter.OnPhoneClickListener() {
                @Override
                public void addItem(String name, String phone) {
                    // Each selected phone raises the contact's child count by one, so the row
                    // turns checked and red while the count is above zero.
                    int c = item.getChild();
                    c++;
                    item.setChild(c);
                    notifyDataSetChanged();
                    if (onContactClickListener != null) {
                        ContactBean contactBean = new ContactBean();
                        contactBean.setName(name);
                        contactBean.setPhone(phone);
                        onContactClickListener.addItem(phone, contactBean);
                    }
                }

                @Override
                public void removeItem(String phone) {
                    // Each deselected phone lowers the count, and the row returns to unchecked
                    // once it reaches zero.
                    int c = item.getChild();
                    c--;
                    item.setChild(c);
                    notifyDataSetChanged();
                    if (onContactClickListener != null) {
                        onContactClickListener.removeItem(phone);
                    }
                }
            });
        }
        // Visibility is set on every bind, so a recycled row never keeps the expanded state of a
        // previous contact.
        holder.childList.setVisibility(item.isClicked() ? View.VISIBLE : View.GONE);
        holder.contactLay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping a multi-phone contact only expands or collapses its phone list and
                // records that in childMap; selection then happens per phone.
                if (item.getPhoneList().size() > 1) {
                    if (!item.isClicked()) {
                        item.setClicked(true);
                        childMap.put(position, item);
                    } else {
                        item.setClicked(false);
                        if (childMap.containsKey(position)) {
                            childMap.remove(position);
                        }
                    }
                    notifyDataSetChanged();
                } else {

                    // A single-phone contact toggles its own selection and reports it keyed by
                    // name rather than by phone.
                    if (!item.isSingleClicked()) {
                        item.setSingleClicked(true);
                        if (onContactClickListener != null) {
                            onContactClickListener.addItem(item.getName(), item);
                        }
                    } else {
                        item.setSingleClicked(false);
                        if (onContactClickListener != null) {
                            onContactClickListener.removeItem(item.getName());
                        }
                    }

                    // Any tap on a single-phone contact collapses every expanded multi-phone row,
                    // then clears the map.
                    Set<Map.Entry<Integer, ContactBean>> set = childMap.entrySet();
                    for (Iterator<Map.Entry<Integer, ContactBean>> it = set.iterator(); it.hasNext(); ) {
                        Map.Entry<Integer, ContactBean> entry = it.next();
                        entry.getValue().setClicked(false);
                    }
                    childMap.clear();
                    notifyDataSetChanged();
                }

            }
        });

        // The letter header shows only on the first row of its section. For letters "abc" then
        // "axe", both have section 'a', and getPositionForSection returns 0, so only row 0 shows
        // "A".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(item.getLetter().substring(0, 1).toUpperCase(Locale.ENGLISH));
        } else {
            holder.letterView.setVisibility(View.GONE);
        }


        holder.nameView.setText(item.getName());
        // Registered contacts show the registered marker and hide both the checkbox and the letter
        // header, even on the first row of a section.
        if (item.isReg()) {
            if (!firstReg) {
                firstRegPos = position;
                firstReg = true;
            }
            holder.regView.setVisibility(View.VISIBLE);
            holder.checkedView.setVisibility(View.GONE);
            holder.letterView.setVisibility(View.GONE);
        } else {
            if (!firstUnreg) {
                firstUnregPos = position;
                firstUnreg = true;
            }
            holder.regView.setVisibility(View.GONE);
            holder.checkedView.setVisibility(View.VISIBLE);
        }
        // The title shows only on the recorded first-registered row; on the first-unregistered row
        // its text is set but it stays hidden.
        if (position == firstRegPos) {
            holder.titleView.setText(mContext.getString(R.string.invite_contacts_have_reg));
            holder.titleView.setVisibility(View.VISIBLE);
        } else if (position == firstUnregPos) {
            holder.titleView.setText(mContext.getString(R.string.invite_contacts_have_reg));
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Returns null, so the sections are only reachable through the two position methods.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan over all items; it returns -1 when no item's letter begins with the section
        // character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getLetter();
            char firstChar = sortStr.toLowerCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the lowercase first letter, and an empty letter string
        // makes charAt(0) throw.
        return getItem(position).getLetter().toLowerCase().charAt(0);
    }


    /**
     * 通过好友列表的点击事件来回调
     */
    public interface OnContactClickListener {
        /**
         * addItem receives a phone or a name as its key, depending on whether the selection came
         * from a child phone or a single contact.
         */
        void addItem(String name, ContactBean contactBean);

        void removeItem(String name);
    }
}
