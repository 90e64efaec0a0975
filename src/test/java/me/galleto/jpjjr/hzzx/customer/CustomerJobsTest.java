/*
 * Robolectric tests that drive the broker's customer screens end to end: picking and reporting
 * customers to a project, the add and correct forms with their city and project pickers, the
 * details sheet, reminders mirrored into the device calendar, the contacts picker and invitations,
 * and messages that open a customer. Each test seeds rows into the server's store through helpers
 * that lock it and number rows one past the largest id, starts a screen through the Navigator,
 * opens the Intent taken from Backend.nextScreen, and then checks the store. The backend lives
 * across tests, so each test uses customers and phones of its own.
 */
package me.galleto.jpjjr.hzzx.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CustomerRemindAdapter;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomersListActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.SystemMsgActivity;
import me.galleto.jpjjr.hzzx.widget.MySideBar;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;

/**
 * J47–J55: a broker's customers, opened as the H5 bridge and the message list open them. The
 * backend stand-in is shared by every test in the JVM, so each test works on customers of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    /**
     * Signed in during setUp, and the suffix of the per-user city preference keys that the form
     * test sets.
     */
    private static final String PHONE = "13800000001";
    /**
     * Store behind the backend: tests seed rows into it and read back what the screens sent.
     */
    private BackendServer server;
    /**
     * DeviceData providers registered for the calendar and contacts authorities, shut down after
     * each test.
     */
    private DeviceData calendar;
    private DeviceData contacts;

    @Before
    public void setUp() {
        // the calendar helper keeps the first screen it is given; each test has new screens
        ReflectionHelpers.setStaticField(RemindUtils.class, "instance", null);
        // Registering before any screen opens makes the app's ContentResolver calls for this
        // authority reach DeviceData, which calendarEvents and calendarAlerts then query.
        calendar = Robolectric.setupContentProvider(DeviceData.class, CalendarContract.AUTHORITY);
        contacts = Robolectric.setupContentProvider(DeviceData.class, ContactsContract.AUTHORITY);
        server = Backend.start();
        Backend.signIn(PHONE);
        // as the login leaves it
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setString(SharedPreferenceUtil.OPERATOR_CODE, "82296");
    }

    @After
    public void tearDown() {
        calendar.shutdown();
        contacts.shutdown();
    }

    @Test
    public void j47PicksCustomersAndReportsThemToTheProject() {
        // All three phones share the prefix 1394700000; the third is already filed to project 401.
        addCustomer("李四", "13947000001");
        addCustomer("王五", "13947000002");
        long filed = addCustomer("赵六", "13947000003");
        server.state().list("filings").add(new JSONObject().fluentPut("customerId", filed).fluentPut("projectId", 401));
        // Opens the picker for project 401 from a plain host screen, as the bridge would.
        Navigator.getInstance().navigateCustomerActivity(host(), 401, "未来城");
        Activity screen = openNext();
        assertEquals("未来城", text(screen, R.id.property_name));
        ListView list = list(screen);
        Backend.waitFor(() -> rows(list) > 0);
        ((EditText) screen.findViewById(R.id.customer_name_tel)).setText("1394700000");
        // The prefix matches three customers but only two rows remain, so the picker leaves out
        // the one already filed to this project.
        Backend.waitFor(() -> rows(list) == 2);
        // Layout of the filtered rows happens on the next frame, and row reads them by child
        // index.
        settle();
        // Rows 1 and 2 are the two customers, since the wrapped adapter counts 2 and the child
        // index counts the pull-to-refresh header at 0.
        row(list, 1).findViewById(R.id.customer_layout).performClick();
        settle();
        row(list, 2).findViewById(R.id.customer_layout).performClick();
        assertEquals("已选择2位客户", text(screen, R.id.customer_select));
        screen.findViewById(R.id.customer_btn).performClick();
        // Submitting files both customers and closes the picker once the reply arrives.
        Backend.waitFor(screen::isFinishing);
        assertEquals("客户添加成功", ShadowToast.getTextOfLatestToast());
        // Filings for project 401 whose customer's phone has the prefix, leaving out the earlier
        // one: exactly the two new ones.
        assertEquals(2, server.state().where("filings", f -> f.getLongValue("projectId") == 401 && f.getLongValue("customerId") != filed
                && server.state().get("customers", f.getLongValue("customerId")).getString("custPhone").startsWith("1394700000")).size());
    }

    @Test
    public void j48AddsAReportedCustomerWithCityProjectAreaAndHouseType() {
        addCustomer("李四", "13948000001");
        // Project 402 is passed in, and its name shows on the add form.
        Navigator.getInstance().navigateCustomerActivity(host(), 402, "和园");
        Activity customers = openNext();
        ListView rows = list(customers);
        ((EditText) customers.findViewById(R.id.customer_name_tel)).setText("13948000001");
        // The full phone narrows the list to that one customer.
        Backend.waitFor(() -> rows(rows) == 1);
        settle();
        row(rows, 1).findViewById(R.id.customer_layout).performClick();
        customers.findViewById(R.id.customer_btn).performClick();
        // Here the submit opens the add form, prefilled with the picked customer.
        Intent addIntent = Backend.nextScreen();
        Activity add = Backend.open(addIntent);
        assertEquals("李四", text(add, R.id.customer_add_name));
        assertEquals("13948000001", text(add, R.id.custmer_add_tel));
        assertEquals("和园", text(add, R.id.purpose_property_name));
        Button save = add.findViewById(R.id.propery_buy_save);
        // Save starts disabled even though the project name is shown.
        assertTrue(!save.isEnabled());

        add.findViewById(R.id.purpose_city_layout).performClick();
        Intent cityIntent = Backend.nextScreen();
        Activity cities = Backend.open(cityIntent);
        // clickRow waits until the city list has loaded past position 2 before clicking it.
        clickRow(list(cities), 2);
        // The form only sees the picked city once the picker's result is handed back to it.
        returnResult(add, cityIntent, cities);
        assertEquals("石家庄", text(add, R.id.purpose_city_name));
        // Choosing a new city clears the project name that was passed in.
        assertEquals("", text(add, R.id.purpose_property_name));

        add.findViewById(R.id.purpose_property_layout).performClick();
        Intent projectIntent = Backend.nextScreen();
        Activity projects = Backend.open(projectIntent);
        // Picks the first project listed for the chosen city.
        clickRow(projects.findViewById(R.id.mainlist), 0);
        returnResult(add, projectIntent, projects);
        assertEquals("天山海世界", text(add, R.id.purpose_property_name));
        // Save is enabled now that name, phone, city and project are all filled.
        assertTrue(save.isEnabled());

        // Opening the purchase section shows the area and house-type grids.
        add.findViewById(R.id.customer_add_buy_layout).performClick();
        // clickGrid waits until the grid has laid out more children than the index before tapping.
        clickGrid(add.findViewById(R.id.customer_add_area), 2, R.id.area_name);
        clickGrid(add.findViewById(R.id.customer_add_house_type), 3, R.id.type_name);
        ((EditText) add.findViewById(R.id.property_add_remark)).setText("看大三居");
        save.performClick();
        Backend.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The saved customer is found by phone, since the test knows no id for it.
        JSONObject c = server.state().where("customers", x -> "13948000001".equals(x.getString("custPhone"))).get(0);
        assertEquals("218", c.getString("cityId"));
        assertEquals("2182", c.getString("areaId"));
        assertEquals("三室", c.getString("houseTypeName"));
        assertEquals("403", c.getString("projectId"));
        // The price range arrives as 0~1000 though no price was entered in this test.
        assertEquals("0~1000", c.getString("priceRange"));
        assertEquals("看大三居", c.getString("remark"));
    }

    @Test
    public void j49CorrectsAReportedCustomer() {
        long id = addCustomer("孙七", "13949000001");
        // the customer page sends what it shows of the customer
        Navigator.getInstance().navigateToCustomerCorrectActivity(host(), "孙七", "13949000001", "100~150", "2191", "三室", "要学区",
                "86", "未来城", "保定", "1", 219, 401, id);
        // The Navigator call passes the customer's name, phone, price range, area, house type,
        // remark, country code, project, city, sex, city id, project id and customer id.
        Activity screen = openNext();
        assertEquals("孙七", text(screen, R.id.customer_add_name));
        // The name is read-only on this screen.
        assertTrue(!screen.findViewById(R.id.customer_add_name).isEnabled());
        assertEquals("保定", text(screen, R.id.purpose_city_name));
        assertEquals("未来城", text(screen, R.id.purpose_property_name));
        // The minimum field shows 100, the lower bound split from the range 100~150.
        assertEquals("100", text(screen, R.id.minValue));
        screen.findViewById(R.id.customer_add_buy_layout).performClick();
        // Index 2 of the area grid adds the area with code 2192.
        clickGrid(screen.findViewById(R.id.customer_add_area), 2, R.id.area_name);
        ((EditText) screen.findViewById(R.id.property_add_remark)).setText("改看莲池区");
        screen.findViewById(R.id.propery_buy_save).performClick();
        // Waiting on the remark shows that the save reached the store.
        Backend.waitFor(() -> "改看莲池区".equals(server.state().get("customers", id).getString("remark")));
        JSONObject c = server.state().get("customers", id);
        // the area and house type the customer had stay chosen beside the new area
        assertEquals("2191,2192", c.getString("areaId"));
        // House type, city and sex come back unchanged from what the screen was given.
        assertEquals("三室", c.getString("houseTypeName"));
        assertEquals("保定", c.getString("cityName"));
        assertEquals("219", c.getString("cityId"));
        assertEquals("1", c.getString("sex"));
        // After saving, the screen starts the bottom-navigation screen.
        assertEquals(BottomNavigateActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
    }

    @Test
    public void j50ReportsACustomerToAProjectSupermarketProject() {
        // Reports a new customer to project 7788 with empty name and phone fields.
        Navigator.getInstance().navigatorToReportIhwaiaiCustomer(host(), "7788");
        Activity screen = openNext();
        Button save = screen.findViewById(R.id.propery_buy_save);
        assertTrue(!save.isEnabled());
        ((EditText) screen.findViewById(R.id.customer_add_name)).setText("周八");
        // A name alone is not enough; save waits for the phone too.
        assertTrue(!save.isEnabled());
        ((EditText) screen.findViewById(R.id.custmer_add_tel)).setText("13950000001");
        ((EditText) screen.findViewById(R.id.property_add_remark)).setText("周末看房");
        save.performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals("客户添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject c = server.state().where("customers", x -> "13950000001".equals(x.getString("custPhone"))).get(0);
        assertEquals("周八", c.getString("custName"));
        // Country code 86 is saved though this test never sets one.
        assertEquals("86", c.getString("countryCode"));
        assertEquals("周末看房", c.getString("remark"));
        // Exactly one filing links the new customer to project 7788.
        assertEquals(1, server.state().where("filings", f -> f.getLongValue("customerId") == c.getLongValue("id") && f.getLongValue("projectId") == 7788).size());
    }

    @Test
    public void j51LoadsEditsAndSavesTheCustomerDetails() {
        long id = addCustomer("吴九", "13951000001");
        JSONObject details = new JSONObject().fluentPut("visitsWay", "来电").fluentPut("custType", "首次置业").fluentPut("intendedLevel", "一般")
                .fluentPut("receptionSites", "竞秀区").fluentPut("ageSection", "30-40").fluentPut("familyStructure", "三口之家")
                .fluentPut("motivation", "自住").fluentPut("vehicle", "有").fluentPut("intentionalProduct", "住宅").fluentPut("intentionalArea", "90-120")
                .fluentPut("intentionalHouseType", "三室").fluentPut("cognitiveChannel", "朋友介绍").fluentPut("company", "示例公司");
        // The details object is stored on the customer for the details screen to load.
        server.state().get("customers", id).put("details", details);
        Navigator.getInstance().navigateToCustomerMoreinfoActivtiy(host(), "" + id, "吴九", "13951000001", "86");
        Activity screen = openNext();
        // The country code passed in shows as (+86).
        assertEquals("(+86)", text(screen, R.id.moreinfo_code));
        // Details arrive asynchronously, so this waits until the visiting-way field shows the
        // stored value.
        Backend.waitFor(() -> text(screen, R.id.moreinfo_way_of_visiting).equals("来电"));
        assertEquals("示例公司", text(screen, R.id.moreinfo_employer));
        assertEquals("三口之家", text(screen, R.id.moreinfo_customer_family_structure));

        // The basic-info row opens a dialog of choice buttons, and the latest dialog is that
        // sheet.
        screen.findViewById(R.id.basicinfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // way_of_visiting2, cus_type3 and intention_degree1 become the saved values checked at the
        // end.
        dialog.findViewById(R.id.way_of_visiting2).performClick();
        dialog.findViewById(R.id.cus_type3).performClick();
        dialog.findViewById(R.id.intention_degree1).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        // OK with the required choices made closes the sheet and writes the way of visiting back
        // to the screen.
        assertTrue(!dialog.isShowing());
        assertEquals("来访", text(screen, R.id.moreinfo_way_of_visiting));
        ((EditText) screen.findViewById(R.id.moreinfo_email)).setText("wu@example.com");
        // deleted meanwhile on another device: the refusal is shown and the screen stays open
        JSONObject customer = server.state().get("customers", id);
        // Removed under the store's lock, as the seeding helpers do, because the server answers
        // from the same lists.
        synchronized (server.state()) {
            server.state().list("customers").remove(customer);
        }
        screen.findViewById(R.id.save).performClick();
        // drain lets the refusing reply arrive before the toast is read.
        Backend.drain();
        assertEquals("客户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Putting the same object back restores the customer with its id and details.
        synchronized (server.state()) {
            server.state().list("customers").add(customer);
        }
        screen.findViewById(R.id.save).performClick();
        // The second save succeeds and closes the screen.
        Backend.waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.state().get("customers", id).getJSONObject("details");
        assertEquals("来访", saved.getString("visitsWay"));
        // The sheet's choices replaced the stored ones, while untouched fields such as the channel
        // kept their loaded values.
        assertEquals("投资", saved.getString("custType"));
        assertEquals("强烈", saved.getString("intendedLevel"));
        assertEquals("wu@example.com", saved.getString("email"));
        assertEquals("朋友介绍", saved.getString("cognitiveChannel"));
        // tenantId is the operator code set in setUp.
        assertEquals("82296", saved.getString("tenantId"));
    }

    @Test
    public void j52j53RemindersAreListedAddedEditedAndDeletedWithTheCalendar() {
        // Calendar permissions are granted before the screen opens, so the app may write events.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        long id = addCustomer("郑十", "13952000001");
        long now = System.currentTimeMillis();
        // One reminder two days ahead and two in the past, at two and two hundred days ago.
        long upcoming = addReminder(id, "约看房", now + 2 * 86400000L);
        addReminder(id, "回访", now - 2 * 86400000L);
        addReminder(id, "半年前", now - 200 * 86400000L);
        Navigator.getInstance().navigateToCustomerRemindActivity(host(), id, "郑十");
        Activity list = openNext();
        // One upcoming and one overdue are listed, so the reminder from two hundred days ago shows
        // in neither list.
        Backend.waitFor(() -> remindAdapter(list, R.id.remindList).getCount() == 1);
        assertEquals(1, remindAdapter(list, R.id.remindOutOfDateList).getCount());
        // The overdue tip is visible with one overdue reminder listed.
        assertEquals(View.VISIBLE, list.findViewById(R.id.remind_postdue_tip).getVisibility());

        // edit the upcoming one
        ((ListView) list.findViewById(R.id.remindList)).getAdapter().getView(0, null, null).findViewById(R.id.remind_item_layout).performClick();
        Intent editIntent = Backend.nextScreen();
        Activity edit = Backend.open(editIntent);
        assertEquals("约看房", text(edit, R.id.remindContent));
        ((EditText) edit.findViewById(R.id.remindContent)).setText("约周六看房");
        // head_text is the header's save action on the reminder screens.
        edit.findViewById(R.id.head_text).performClick();
        Backend.waitFor(edit::isFinishing);
        assertEquals("约周六看房", server.state().get("reminders", upcoming).getString("content"));
        // Hands the edit result to the list screen, as the system would on return.
        returnResult(list, editIntent, edit);

        // add one, its time picked a year later than offered
        list.findViewById(R.id.head_text).performClick();
        Intent addIntent = Backend.nextScreen();
        Activity add = Backend.open(addIntent);
        // Save starts disabled on a new reminder.
        assertTrue(!add.findViewById(R.id.head_text).isEnabled());
        ((EditText) add.findViewById(R.id.remindContent)).setText("签约");
        add.findViewById(R.id.remind_time_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // setCenterItem(1) moves the year wheel's centre to its second item, which the window
        // below checks as 360 to 367 days ahead.
        picker.<WheelView>findViewById(R.id.time_selector_year).setCenterItem(1);
        picker.findViewById(R.id.time_selector_submit).performClick();
        settle(); // ButterKnife takes one click a frame
        add.findViewById(R.id.head_text).performClick();
        Backend.waitFor(add::isFinishing);
        JSONObject added = server.state().where("reminders", x -> x.getLongValue("customerId") == id && "签约".equals(x.getString("content"))).get(0);
        // remindTime is stored as a string of epoch milliseconds.
        long time = Long.parseLong(added.getString("remindTime"));
        // A window of 360 to 367 days covers a year of either length, whatever the picker's
        // starting time.
        assertTrue(time > now + 360 * 86400000L && time < now + 367 * 86400000L);
        // One calendar event: its title names the customer, its start equals remindTime, and its
        // description is the content plus the app name, with newlines turned to spaces by
        // calendarEvents.
        assertEquals(Arrays.asList("客户郑十的提醒|" + time + "|签约 来自" + list.getString(R.string.app_name)), calendarEvents());
        // Exactly one alert row goes with the event.
        assertEquals(1, calendarAlerts());
        returnResult(list, addIntent, add);
        // The added reminder joins the upcoming list.
        Backend.waitFor(() -> remindAdapter(list, R.id.remindList).getCount() == 2);

        // edit the added one: the calendar event follows
        int position = remindAdapter(list, R.id.remindList).getItem(0).getContent().equals("签约") ? 0 : 1;
        ((ListView) list.findViewById(R.id.remindList)).getAdapter().getView(position, null, null).findViewById(R.id.remind_item_layout).performClick();
        Intent edit2Intent = Backend.nextScreen();
        Activity edit2 = Backend.open(edit2Intent);
        ((EditText) edit2.findViewById(R.id.remindContent)).setText("签约带合同");
        edit2.findViewById(R.id.head_text).performClick();
        Backend.waitFor(edit2::isFinishing);
        // Still one event with the same start time; only the description changed.
        assertEquals(Arrays.asList("客户郑十的提醒|" + time + "|签约带合同 来自" + list.getString(R.string.app_name)), calendarEvents());
        returnResult(list, edit2Intent, edit2);
        // Waits until the reloaded list shows the edit at the same position.
        Backend.waitFor(() -> remindAdapter(list, R.id.remindList).getItem(position).getContent().equals("签约带合同"));

        // delete it from the list: gone from the server and the calendar
        list.<SwipeMenuListView>findViewById(R.id.remindList).performMenuItemClick(position, 0);
        // The swipe menu's first item deletes the row, leaving one upcoming reminder.
        Backend.waitFor(() -> remindAdapter(list, R.id.remindList).getCount() == 1);
        assertNull(server.state().get("reminders", added.getLongValue("id")));
        assertEquals(0, calendarEvents().size());
        assertEquals(0, calendarAlerts());
    }

    @Test
    public void j54PicksAContactForTheNewCustomer() {
        // Six phone rows for five contacts; contact 2 has two numbers, and the numbers come in
        // mixed formats.
        addressBook();
        // the customer page's "report a customer" with nothing filled in
        Navigator.getInstance().navigateToAddCustomerActivity(host(), "", "", "", false, 0, "");
        Intent addIntent = Backend.nextScreen();
        Activity add = Backend.open(addIntent);
        // The contact button asks for READ_CONTACTS before opening the address book.
        add.findViewById(R.id.custmer_add_contact).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result is fed back by hand with the request's own code, and only then does the form
        // open the address book.
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode,
                shadowOf(add).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent bookIntent = Backend.nextScreen();
        Activity book = Backend.open(bookIntent);
        ListView list = book.findViewById(R.id.contact_list);
        // grouped by initial: Bob, 李娜, 小王, 张伟 and Zoe
        assertEquals(5, list.getAdapter().getCount());
        // The first row of a letter group shows the letter.
        assertEquals("B", text(bound(list, 0), R.id.contact_letter));
        assertEquals("李娜", text(bound(list, 1), R.id.contact_name));
        // Position 3 starts the Z group, so position 4, also under Z, hides its letter.
        assertEquals("Z", text(bound(list, 3), R.id.contact_letter));
        assertEquals(View.GONE, bound(list, 4).findViewById(R.id.contact_letter).getVisibility());
        MySideBar bar = book.findViewById(R.id.myview);
        // A touch at 25.5/27 of the bar's height selects the letter the bar shows in big_letter,
        // here Z.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", text(book, R.id.big_letter));
        // a contact with two numbers opens them; the second is picked
        row(list, 1).findViewById(R.id.contact_layout).performClick();
        // The numbers are a list view inside the row, read from the on-screen row at position 1.
        ListView numbers = row(list, 1).findViewById(R.id.contact_childlist);
        assertEquals(View.VISIBLE, numbers.getVisibility());
        bound(numbers, 1).findViewById(R.id.contact_child_layout).performClick();
        returnResult(add, bookIntent, book);
        assertEquals("李娜", text(add, R.id.customer_add_name));
        // The number comes back with its spaces removed, from 139 5400 0003 to 13954000003.
        assertEquals("13954000003", text(add, R.id.custmer_add_tel));
    }

    @Test
    public void j54AddressBookReadsTheContactsOnlyWithThePermission() {
        addressBook();
        // opened as a page's bridge opens it whatever the answer to its own request
        Navigator.getInstance().navigateToOpenContact(host(), false);
        // The address book opens without the permission, so it has to ask for it itself.
        Activity book = openNext();
        ListView list = book.findViewById(R.id.contact_list);
        assertEquals(0, list.getAdapter().getCount());
        ShadowActivity.PermissionsRequest asked = shadowOf(book).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // A denial leaves the list empty and the screen open.
        book.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(book.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Granting on the same request code loads all five contacts.
        book.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void j54InvitesContactsNotYetRegistered() {
        addressBook();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Invitations from user 1 already in the store, which may include those from other tests.
        int invited = server.state().where("invitations", i -> i.getLongValue("inviterId") == 1).size();
        Navigator.getInstance().navigateToInviteContactActivity(host());
        Activity screen = openNext();
        ListView list = screen.findViewById(R.id.contact_list);
        // Waits for all five contacts to load before checking the count.
        Backend.waitFor(() -> list.getAdapter().getCount() == 5);
        // The header shows how many invitations the server already holds for this user.
        assertEquals("已邀请 " + invited + " 人", text(screen, R.id.invite_count));
        // 小王 is registered: listed last, under its title, without a box
        View last = bound(list, 4);
        assertEquals("小王", text(last, R.id.contact_name));
        assertEquals(View.VISIBLE, last.findViewById(R.id.contact_reg).getVisibility());
        assertEquals("已注册", text(last, R.id.contact_title));
        // Positions 0 and 2 select two unregistered contacts for invitation.
        bound(list, 0).findViewById(R.id.contact_layout).performClick();
        bound(list, 2).findViewById(R.id.contact_layout).performClick();
        screen.findViewById(R.id.invite_submit).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        List<String> phones = new ArrayList<>();
        server.state().where("invitations", i -> i.getLongValue("inviterId") == 1).forEach(i -> phones.add(i.getString("phone")));
        assertEquals(invited + 2, phones.size());
        // The +86 number written with spaces and hyphens is sent with the separators removed and
        // the prefix kept, while the plain number is sent as it was.
        assertTrue(phones.toString(), phones.containsAll(Arrays.asList("13954000004", "+8613954000001")));
    }

    @Test
    public void j55MessagesOpenTheCustomerDetailAndTheCustomerList() {
        long id = addCustomer("冯二", "13955000001");
        long now = System.currentTimeMillis();
        // A type-2 message pointing at the customer, and a type-4 message with no id that is one
        // second older.
        addMessage(2, id, now);
        addMessage(4, 0, now - 1000);
        // SystemMsgActivity is opened directly with message type 2, two unread and a title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class)
                .putExtra("type", "2").putExtra("noreadcount", 2).putExtra("title", "客户消息");
        Activity messages = Backend.open(open);
        ListView list = list(messages);
        Backend.waitFor(() -> rows(list) >= 2);
        // Row 1 is the newer message, the one pointing at the customer.
        clickRow(list, 1);
        Intent detailIntent = Backend.nextScreen();
        // The customer id travels as a string extra.
        assertEquals("" + id, detailIntent.getStringExtra("customerId"));
        Activity detail = Backend.open(detailIntent);
        ViewPager pager = detail.findViewById(R.id.pager_c);
        // The detail screen has two pages, and the second is titled as the follow-up record.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("跟进记录", pager.getAdapter().getPageTitle(1));
        // the indicator keeps the tab-height inset on each side
        assertEquals(detail.getResources().getDimensionPixelSize(R.dimen.tab_height),
                (int) ReflectionHelpers.getField(detail.findViewById(R.id.tabs_c), "indicatorPadding"));
        // Row 2, the type-4 message, opens the customer list.
        clickRow(list, 2);
        Activity customers = Backend.open(Backend.nextScreen());
        assertEquals(CustomersListActivity.class, customers.getClass());
    }

    @Test
    public void customerFormsRefuseWhatTheirCodeChecks() {
        // J47: nothing picked
        Navigator.getInstance().navigateCustomerActivity(host(), 401, "未来城");
        Activity customers = openNext();
        // Submitting with nothing picked shows a toast and keeps the picker open.
        customers.findViewById(R.id.customer_btn).performClick();
        assertEquals("请至少选择一位客户", ShadowToast.getTextOfLatestToast());
        assertTrue(!customers.isFinishing());

        // J48: no city yet, then a customer already reported to the project
        addCustomer("陈三", "13956000001");
        // The new customer is already filed to project 402, which the later save must refuse.
        server.state().list("filings").add(new JSONObject().fluentPut("customerId", server.state().where("customers",
                c -> "13956000001".equals(c.getString("custPhone"))).get(0).getLongValue("id")).fluentPut("projectId", 402));
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // An empty city preference for this phone leaves the form without a city.
        prefs.setString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, "");
        Navigator.getInstance().navigateToAddCustomerActivity(host(), "陈三", "13956000001", "", false, 402, "和园");
        Activity add = openNext();
        Button save = add.findViewById(R.id.propery_buy_save);
        add.findViewById(R.id.purpose_property_layout).performClick();
        // Tapping the project row before a city is chosen is refused with a toast.
        assertEquals("请先选择意向城市", ShadowToast.getTextOfLatestToast());
        assertTrue(!save.isEnabled());
        // With a city stored for this phone, the newly opened form starts with save enabled.
        prefs.setString(SharedPreferenceUtil.SELECT_CITY + "_" + PHONE, "保定");
        prefs.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + PHONE, 219);
        Navigator.getInstance().navigateToAddCustomerActivity(host(), "陈三", "13956000001", "", false, 402, "和园");
        add = openNext();
        save = add.findViewById(R.id.propery_buy_save);
        assertTrue(save.isEnabled());
        EditText name = add.findViewById(R.id.customer_add_name);
        name.setText("");
        // Clearing the name disables save again.
        assertTrue(!save.isEnabled());
        name.setText("陈三");
        save.performClick();
        // The server refuses the duplicate filing, its message is shown as a toast, and the form
        // stays open.
        Backend.waitFor(() -> "该客户已报备过此楼盘".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void detailsAndRemindersRefuseWhatTheirCodeChecks() {
        long id = addCustomer("褚四", "13957000001");
        // J51: a customer without details cannot be saved, nor the basic-info sheet closed empty
        Navigator.getInstance().navigateToCustomerMoreinfoActivtiy(host(), "" + id, "褚四", "13957000001", "86");
        Activity details = openNext();
        // Lets the details request finish before the sheet is opened.
        settle();
        details.findViewById(R.id.basicinfo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnOk).performClick();
        assertEquals("请把必填项填写完整", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        details.findViewById(R.id.save).performClick();
        assertEquals("请完善必填选项信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!details.isFinishing());
        assertNull(server.state().get("customers", id).get("details"));

        // J52: a reminder already due opens read-only
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Due a day ago, so it lands in the overdue list.
        addReminder(id, "已过期", System.currentTimeMillis() - 86400000L);
        Navigator.getInstance().navigateToCustomerRemindActivity(host(), id, "褚四");
        Activity list = openNext();
        Backend.waitFor(() -> remindAdapter(list, R.id.remindOutOfDateList).getCount() == 1);
        ((ListView) list.findViewById(R.id.remindOutOfDateList)).getAdapter().getView(0, null, null).findViewById(R.id.remind_item_layout).performClick();
        Activity expired = openNext();
        assertEquals(View.GONE, expired.findViewById(R.id.head_text).getVisibility());
        assertTrue(!expired.findViewById(R.id.remindContent).isEnabled());
    }

    /** A customer of the signed-in broker, as an earlier report leaves it on the server. */
    private long addCustomer(String name, String phone) {
        JSONObject c = new JSONObject().fluentPut("userId", 1).fluentPut("custName", name).fluentPut("custPhone", phone)
                .fluentPut("createTime", System.currentTimeMillis());
        synchronized (server.state()) {
            // The id is one past the current maximum, computed and added under the store's lock;
            // getAsLong needs at least one customer already present, unlike the orElse(0) used for
            // reminders and messages.
            long id = 1 + server.state().list("customers").stream().mapToLong(x -> x.getLongValue("id")).max().getAsLong();
            server.state().list("customers").add(c.fluentPut("id", id));
            return id;
        }
    }

    /** The screen the H5 page runs in, which the bridge's Navigator calls start from. */
    private static Activity host() {
        // A new host activity on every call, built through Robolectric's full lifecycle setup.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity openNext() {
        return Backend.open(Backend.nextScreen());
    }

    private static ListView list(Activity a) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list)).getRefreshableView();
        // Settles so the list's first layout has run before callers read its children.
        settle();
        return list;
    }

    /** Hands a finished picker's result to the screen that started it, as the system does. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        // Fails at once if the picker did not finish, since an unfinished child has no result to
        // hand back.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Lets the main looper draw a frame (layout runs on the next frame). */
    private static void settle() {
        // Advances the main looper's clock by 100 ms, running the messages and frames due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The rows of a list without its pull-to-refresh header and footer. */
    private static int rows(ListView list) {
        // Unwraps the HeaderViewListAdapter so header and footer are not counted; a list with no
        // adapter yet counts 0.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** A list row as its adapter makes it, shown or not. */
    private static View bound(ListView list, int position) {
        // A null convertView makes the adapter build a new row, even for positions off screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The view of a list position (the list may have scrolled). */
    private static View row(ListView list, int position) {
        settle();
        // Child views are indexed from the first visible position, so an off-screen position gives
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void clickRow(ListView list, int position) {
        // Waits until the adapter has the position, then clicks with the row view and its id as a
        // real tap does.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    private static void clickGrid(RecyclerView grid, int position, int id) {
        // Waits for the grid to lay out the child, then taps the view with the given id inside it.
        Backend.waitFor(() -> grid.getChildCount() > position);
        grid.getChildAt(position).findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private long addReminder(long customerId, String content, long remindTime) {
        // remindTime goes in as a string of milliseconds, and lastTime as a minute in the past.
        JSONObject x = new JSONObject().fluentPut("userId", 1).fluentPut("customerId", customerId).fluentPut("content", content)
                .fluentPut("remindTime", "" + remindTime).fluentPut("lastTime", System.currentTimeMillis() - 60000);
        synchronized (server.state()) {
            // orElse(0) makes the first reminder id 1 when the list is empty.
            long id = 1 + server.state().list("reminders").stream().mapToLong(r -> r.getLongValue("id")).max().orElse(0);
            server.state().list("reminders").add(x.fluentPut("id", id));
            return id;
        }
    }

    /** The device calendar's events as the app's ContentResolver reads them back: title, start, description. */
    private static List<String> calendarEvents() {
        List<String> events = new ArrayList<>();
        // Queries the calendar provider through the app's resolver for title, start, description
        // and id.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DESCRIPTION, CalendarContract.Events._ID},
                null, null, null)) {
            while (c.moveToNext()) {
                // Each event becomes title|start|description, with newlines in the description
                // turned to spaces, the form the assertions compare.
                events.add(c.getString(0) + "|" + c.getLong(1) + "|" + c.getString(2).replace("\n", " "));
            }
        }
        return events;
    }

    private static int calendarAlerts() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, null, null, null, null)) {
            // Counts every alert row in the provider, whichever event it belongs to.
            return c.getCount();
        }
    }

    private static CustomerRemindAdapter remindAdapter(Activity list, int id) {
        return (CustomerRemindAdapter) ((ListView) list.findViewById(id)).getAdapter();
    }

    /** A phone number of a contact in the device's address book. */
    private static void contact(long contactId, String name, String number) {
        ContentValues row = new ContentValues();
        row.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        // Each call inserts one phone row, and rows sharing a contact id make one contact with
        // several numbers.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
    }

    private static void addressBook() {
        // Numbers are given with +86, hyphens and spaces to check how the screens normalise them.
        contact(1, "张伟", "+86 139-5400-0001");
        contact(2, "李娜", "13954000002");
        contact(2, "李娜", "139 5400 0003");
        contact(3, "Bob", "13954000004");
        contact(4, "小王", "13800000002");
        contact(5, "Zoe", "13954000005");
    }

    private void addMessage(int paramType, long paramId, long sendTime) {
        // Every message is of type 2; param.type and param.id choose what tapping it opens.
        JSONObject m = new JSONObject().fluentPut("userId", 1).fluentPut("messageType", 2).fluentPut("title", "客户消息").fluentPut("content", "客户动态")
                .fluentPut("sendTime", sendTime).fluentPut("readFlag", false)
                .fluentPut("param", new JSONObject().fluentPut("type", paramType).fluentPut("id", paramId));
        synchronized (server.state()) {
            // The id is one past the largest message id, or 1 on an empty list, assigned under the
            // store's lock.
            long id = 1 + server.state().list("messages").stream().mapToLong(x -> x.getLongValue("id")).max().orElse(0);
            server.state().list("messages").add(m.fluentPut("id", id));
        }
    }
}
