/*
 * Lists the phone's contacts, one entry per contact with all its numbers. The tapped number and
 * its name are returned as "name" and "phone" extras under RESULT_OK, and the screen finishes.
 * Contacts are loaded in initData when READ_CONTACTS is already granted, and otherwise after a
 * granted permission result. A letter side bar moves the list through the adapter's section index.
 * readContacts and LetterListener are also used by InviteContactActivity.
 */
package me.galleto.jpjjr.hzzx.view.activity.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.AdressBookAdapter;
import me.galleto.jpjjr.hzzx.adapter.ContactChildBean;
import me.galleto.jpjjr.hzzx.bean.ContactBean;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.contact.AddressBookView;
import me.galleto.jpjjr.hzzx.view.interaction.contact.PinYinUtil;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

/**
 * Picks one phone number from the phone's contacts and returns it as "name" and "phone" with
 * RESULT_OK. The contacts are read only with the contacts permission; without it the permission is
 * asked for and the list stays empty until it is granted.
 */
public class AddressBookActivity extends BaseActivity implements AddressBookView {
    /**
     * Tags the permission request so onRequestPermissionsResult can recognise its answer.
     */
    private static final int CONTACT_PERMISSION_REQUEST_CODE = 1;

    ListView contactList;
    TextView bigLet;
    AdressBookAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initView() {
        super.initView();
        contactList = (ListView) findViewById(R.id.contact_list);
        bigLet = (TextView) findViewById(R.id.big_letter);
        adapter = new AdressBookAdapter(mContext);
        // A tapped number ends the screen, with that name and number as the result.
        adapter.setOnContactClickListener(new AdressBookAdapter.OnContactClickListener() {
            @Override
            public void addItem(String name, String phone) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The same adapter then serves as the SectionIndexer for the side bar's LetterListener.
        contactList.setAdapter(adapter);
        ((MySideBar) findViewById(R.id.myview)).setOnTouchingLetterChangedListener(
                new LetterListener(contactList, bigLet, adapter));
    }

    @Override
    public void initData() {
        // Without the permission, only the request is made here; the list is filled from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_CONTACTS},
                    CONTACT_PERMISSION_REQUEST_CODE);
        } else {
            setAdapter(readContacts(mContext));
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is asked for, so grantResults[0] is its answer. An empty array, as
        // after an interrupted request, or a denial leaves the list empty with no second request.
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setAdapter(readContacts(mContext));
        }
    }

    @Override
    public void setAdapter(List<ContactBean> list) {
        adapter.refreshItems(list);
    }

    /**
     * The phone's contacts, one bean per contact with all its numbers (spaces and dashes removed),
     * sorted by index letter: the first letter of the name or its pinyin, "#" for anything else.
     */
    static List<ContactBean> readContacts(Context context) {
        // Keyed by contact id, so several phone rows of one contact merge into one bean. Beans
        // keep first-seen order until the sort.
        Map<Long, ContactBean> contacts = new LinkedHashMap<>();
        // One row per phone number; the column indexes 0, 1 and 2 below follow this projection
        // order.
        Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // A null cursor gives an empty list.
        if (c != null) {
            while (c.moveToNext()) {
                String number = c.getString(2);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                // Spaces and dashes are dropped, e.g. "12 34-56" becomes "123456".
                number = number.replace(" ", "").replace("-", "");
                // A contact without a display name is shown by its number.
                String name = TextUtils.isEmpty(c.getString(1)) ? number : c.getString(1);
                // The first row of a contact sets the bean's name, main phone and letter. Every
                // row, the first included, adds a child entry.
                ContactBean bean = contacts.get(c.getLong(0));
                if (bean == null) {
                    bean = new ContactBean();
                    bean.setName(name);
                    bean.setPhone(number);
                    String spell = PinYinUtil.getFirstSpell(name);
                    // The pinyin spell is used when it is not empty, and otherwise the name.
                    // Neither can be empty here, since the name falls back to the non-empty
                    // number. Text starting with "a" gives "A", and text starting with a digit
                    // gives "#".
                    String first = (TextUtils.isEmpty(spell) ? name : spell).substring(0, 1).toUpperCase();
                    bean.setLetter(first.matches("[A-Z]") ? first : "#");
                    bean.setPhoneList(new ArrayList<ContactChildBean>());
                    contacts.put(c.getLong(0), bean);
                }
                ContactChildBean child = new ContactChildBean();
                child.setName(name);
                child.setPhone(number);
                bean.getPhoneList().add(child);
            }
            // Closed once all rows are read.
            c.close();
        }
        List<ContactBean> list = new ArrayList<>(contacts.values());
        // Sorted by letter only. "#" sorts before "A", and the sort is stable, so contacts under
        // one letter keep their query order.
        Collections.sort(list, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean a, ContactBean b) {
                return a.getLetter().compareTo(b.getLetter());
            }
        });
        return list;
    }

    /**
     * Side bar touch: shows the touched letter and moves the list to the first contact under it.
     */
    static class LetterListener implements MySideBar.OnTouchingLetterChangedListener {
        private final ListView list;
        private final TextView bigLet;
        /**
         * The adapter as section index, mapping a letter to the first list position under it.
         */
        private final SectionIndexer indexer;

        LetterListener(ListView list, TextView bigLet, SectionIndexer indexer) {
            this.list = list;
            this.bigLet = bigLet;
            this.indexer = indexer;
        }

        @Override
        public void onTouchingLetterChanged(String s) {
            // The touched letter is shown upper-case in the large overlay.
            bigLet.setText("" + s.toUpperCase().charAt(0));
            bigLet.setVisibility(View.VISIBLE);
            // The section is looked up by the lower-case letter's char code. A result of -1 means
            // no contact is under that letter, and the list stays where it is.
            int position = indexer.getPositionForSection(s.toLowerCase().charAt(0));
            if (position != -1) {
                list.setSelection(position);
            }
        }

        @Override
        public void onTouchingOutChanged() {
            // Releasing the side bar hides the overlay.
            bigLet.setVisibility(View.GONE);
        }
    }
}
