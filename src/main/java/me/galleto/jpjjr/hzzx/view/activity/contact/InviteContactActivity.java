/*
 * Reads the phone's contacts with AddressBookActivity.readContacts and sends all their numbers to
 * "/c_cust/v1/to_invite". The answer marks contacts with a registered number and gives the invited
 * count. The list then shows unregistered contacts first. Ticks from ContactAdapter collect in
 * chosen, and the submit button sends the chosen contacts' phones to "/c_cust/v1/invite"; success
 * closes the screen. contacts is filled in initData and read in regListener, so the answer depends
 * on initData having run.
 */
package me.galleto.jpjjr.hzzx.view.activity.contact;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.ContactAdapter;
import me.galleto.jpjjr.hzzx.adapter.ContactChildBean;
import me.galleto.jpjjr.hzzx.bean.ContactBean;
import me.galleto.jpjjr.hzzx.bean.ContactInfo;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.contact.InviteContactView;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

/**
 * Invites phone contacts. The server tells which of the contacts' numbers are registered and how
 * many this user has invited; the numbers ticked are then sent as invitations.
 */
public class InviteContactActivity extends BaseActivity implements InviteContactView {
    ListView contactList;
    TextView inviteCount;
    ContactAdapter adapter;
    List<ContactBean> contacts;
    /** Ticked contacts, keyed as ContactAdapter reports them (name, or phone for a number in a list). */
    Map<String, ContactBean> chosen = new LinkedHashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_invite_contact;
    }

    @Override
    public void initView() {
        super.initView();
        contactList = (ListView) findViewById(R.id.contact_list);
        inviteCount = (TextView) findViewById(R.id.invite_count);
        adapter = new ContactAdapter(mContext);
        adapter.setOnContactClickListener(new ContactAdapter.OnContactClickListener() {
            @Override
            public void addItem(String name, ContactBean contactBean) {
                // A repeated key replaces the earlier bean, so chosen holds at most one bean per
                // key.
                chosen.put(name, contactBean);
            }

            @Override
            public void removeItem(String name) {
                // Unticking removes by the same key; an unknown key changes nothing.
                chosen.remove(name);
            }
        });
        contactList.setAdapter(adapter);
        ((MySideBar) findViewById(R.id.myview)).setOnTouchingLetterChangedListener(
                new AddressBookActivity.LetterListener(contactList, (TextView) findViewById(R.id.big_letter), adapter));
        findViewById(R.id.invite_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        contacts = AddressBookActivity.readContacts(mContext);
        List<String> phones = new ArrayList<>();
        for (ContactBean contact : contacts) {
            for (ContactChildBean child : contact.getPhoneList()) {
                phones.add(child.getPhone());
            }
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // All numbers go as one comma-joined string, e.g. ["123", "456"] becomes "123,456". With
        // no contacts the string is "".
        paramMap.put("phones", TextUtils.join(",", phones));
        HttpUtils.exec("/c_cust/v1/to_invite", paramMap, regListener);
    }

    @Override
    protected void initPresenter() {
    }

    RequestListener regListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Only status 200 counts as success. Any other status shows the server's error message
            // and leaves the list unfilled.
            if (resultInfo.getStatus() == 200) {
                ContactInfo info = JSON.parseObject(resultInfo.getData(), ContactInfo.class);
                for (ContactBean contact : contacts) {
                    for (ContactChildBean child : contact.getPhoneList()) {
                        // One matching number marks the whole contact as registered; a null
                        // registerStaff marks none.
                        if (info.getRegisterStaff() != null && info.getRegisterStaff().contains(child.getPhone())) {
                            contact.setReg(true);
                        }
                    }
                }
                setAdapter(contacts, info);
            } else {
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };

    /** Contacts to invite come first, by letter; registered ones follow under their title. */
    @Override
    public void setAdapter(List<ContactBean> list, ContactInfo contactInfo) {
        // Two passes keep the letter order within each group: unregistered contacts first,
        // registered ones after.
        List<ContactBean> items = new ArrayList<>();
        for (ContactBean contact : list) {
            if (!contact.isReg()) {
                items.add(contact);
            }
        }
        for (ContactBean contact : list) {
            if (contact.isReg()) {
                items.add(contact);
            }
        }
        adapter.refreshItems(items);
        // The invited count comes from the same answer as the registration marks.
        inviteCount.setText(getString(R.string.invite_contacts_invited_count, contactInfo.getInvitedCount()));
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs before the submit check.
        super.onClick(v);
        if (v.getId() == R.id.invite_submit) {
            List<String> phones = new ArrayList<>();
            for (ContactBean contact : chosen.values()) {
                // Each chosen bean adds its main phone. With nothing ticked, "phones" is still
                // sent, as an empty string.
                phones.add(contact.getPhone());
            }
            Map<String, String> paramMap = ObjectUtil.newHashMap();
            paramMap.put("phones", TextUtils.join(",", phones));
            HttpUtils.exec("/c_cust/v1/invite", paramMap, inviteListener);
        }
    }

    RequestListener inviteListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                UIUtils.showToast(mContext, getString(R.string.invite_contacts_success));
                // close() finishes the screen, so a successful invite ends the flow.
                close();
            } else {
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };

    @Override
    public void close() {
        finish();
    }
}
