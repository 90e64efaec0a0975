/*
 * Tests, under Robolectric, how the base screens use the local ORMLite database. It checks that
 * the expected tables exist in the wulingd.db file and that FloorCalculatorActivity's
 * add-or-update thread stores customer phones without duplicates and replaces an old number. It
 * also checks that logging off empties them, that a dropped phone table can be made again, and
 * that BaseFragment.updatesContact flags contacts. Each test gets a screen opened through Backend
 * and an empty customer-phone table from setUp.
 */
package me.galleto.jpjjr.hzzx.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerPhoneBean;
import me.galleto.jpjjr.hzzx.beanxx.ContactBean;
import me.galleto.jpjjr.hzzx.ormlite.DAOHelper;
import me.galleto.jpjjr.hzzx.ormlite.OrmLiteHelper;
import me.galleto.jpjjr.hzzx.view.activity.calculator.FloorCalculatorActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.SystemMsgActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

/** J62: the local ORMLite database of contacts and customer phones, as the base screens use it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    /**
     * Used both as the Context for the DAOs and as the owner of the inner thread class and table
     * helpers.
     */
    private FloorCalculatorActivity screen;
    private RuntimeExceptionDao<CustomerPhoneBean, Integer> phones;

    @Before
    public void setUp() {
        Backend.start();
        screen = (FloorCalculatorActivity) Backend.open(new Intent(RuntimeEnvironment.getApplication(), FloorCalculatorActivity.class));
        phones = DAOHelper.getCustomerPhoneDao(screen);
        // Clears every phone row so that savedPhones lists only what the running test wrote.
        phones.delete(phones.queryForAll());
    }

    /**
     * Runs the screen's worker on its own thread and joins it, so the row is written before the
     * caller asserts on it.
     */
    private void save(String phone, String old) throws InterruptedException {
        Thread t = new Thread(screen.new MyAddOrUpdateCustomerThread(phone, old));
        t.start();
        t.join();
    }

    private List<String> savedPhones() {
        List<String> list = new ArrayList<>();
        for (CustomerPhoneBean b : phones.queryForAll()) {
            list.add(b.getCustPhone());
        }
        return list;
    }

    @Test
    public void tablesAreCreatedAndCustomerPhonesKeptUntilLogout() throws Exception {
        SQLiteDatabase db = OrmLiteHelper.getInstance(screen).getReadableDatabase();
        List<String> tables = new ArrayList<>();
        // The cursor is closed by try-with-resources even if reading a row fails.
        try (Cursor c = db.rawQuery("select name from sqlite_master where type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // containsAll lets the schema hold extra tables; the list is the failure message so a
        // missing name is visible.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("contact", "customer_phone", "search_customer_history", "search_building", "calls", "customer")));
        assertTrue(db.getPath().endsWith("wulingd.db"));

        save("139 0000-0001", "");
        // Spaces and dashes are dropped, so "139 0000-0001" is stored as 13900000001.
        assertEquals(Arrays.asList("13900000001"), savedPhones());
        save("13900000001", "");
        // Saving the same number again still leaves one row.
        assertEquals(Arrays.asList("13900000001"), savedPhones());
        // a changed number replaces the old one
        save("13900000002", "139-0000-0001");
        assertEquals(Arrays.asList("13900000002"), savedPhones());

        // Logging off must both empty the phone table and start the login screen as the next
        // Intent.
        screen.loginOff();
        assertEquals(0, phones.countOf());
        assertEquals(LoginActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
    }

    @Test
    public void missingPhoneTableIsCreatedAgain() throws Exception {
        // With ignoreErrors false a failed drop throws, so the test really starts without the
        // table.
        TableUtils.dropTable(OrmLiteHelper.getInstance(screen).getConnectionSource(), CustomerPhoneBean.class, false);
        // Without this the save below would have no table to write into.
        screen.createOrUpdateTable(CustomerPhoneBean.class);
        save("13900000003", "");
        assertEquals(Arrays.asList("13900000003"), savedPhones());
    }

    @Test
    public void contactsAddedAsCustomersAreMarked() {
        RuntimeExceptionDao<ContactBean, Integer> contacts = DAOHelper.getContactDao(screen);
        // Cleared here because setUp empties only the phone table.
        contacts.delete(contacts.queryForAll());
        for (String[] c : new String[][]{{"张三", "13900000004", "Z"}, {"李四", "13900000005", "L"}, {"王五", "13900000006", "W"}}) {
            ContactBean bean = new ContactBean();
            bean.setName(c[0]);
            bean.setPhone(c[1]);
            bean.setLetter(c[2]);
            contacts.create(bean);
        }
        SystemMsgActivity messages = (SystemMsgActivity) Backend.open(
                new Intent(screen, SystemMsgActivity.class).putExtra("type", "1").putExtra("title", "系统消息"));
        // The fragment in the system_msg_content container is the one whose updatesContact is
        // exercised.
        BaseFragment list = (BaseFragment) messages.getSupportFragmentManager().findFragmentById(R.id.system_msg_content);
        list.updatesContact(contacts.queryForEq("c_phone", "13900000004"), contacts, true);
        // The third contact, 13900000006, is left alone and must stay out of the c_add list below.
        list.updatesContact(contacts.queryForEq("c_phone", "13900000005"), contacts, true);

        List<String> added = new ArrayList<>();
        for (ContactBean c : contacts.queryForEq("c_add", true)) {
            added.add(c.getName());
        }
        assertEquals(Arrays.asList("张三", "李四"), added);
    }
}
