/*
 * Covers the improve-info screen and attaching the signed-in user to a company's store, against a
 * backend whose user record the tests both seed and inspect. setUp signs in a fresh user and keeps
 * the server's record of that user. Setting a field there changes what the app reads next, and the
 * attach requests change it in turn. The pick helper drives a company or store picker from opening
 * to returning its choice, with the result handed back by hand.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;

/** J20 improve info (attach status, bank page after the password) and J21 attaching to a company's store. */
@RunWith(RobolectricTestRunner.class)
public class AttachStoreTest {
    private BackendServer server;
    /**
     * The server's own record of the signed-in user; tests write to it and read from it directly.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = MyTab.signInNewUser(server);
    }

    /** Improve info as the H5 page in the main screen opens it (jpjjr://improveInfo). */
    private ImprovePersonActivity openImprove() {
        Navigator.getInstance().navigateToImprovePersonActivity(MyTab.openMain(), true);
        return (ImprovePersonActivity) Backend.open(MyTab.next());
    }

    /** Opens the picker the row starts, searches, taps the first row and hands the choice back. */
    private void pick(AttachStoreActivity attach, int row, int search, String text) {
        attach.findViewById(row).performClick();
        Intent request = MyTab.next();
        Activity picker = Backend.open(request);
        ListView list = picker.findViewById(R.id.mainlist);
        // The picker first loads two rows. The search text then narrows the list to one row, so
        // the first row tapped is the searched one.
        Backend.waitFor(() -> list.getAdapter().getCount() == 2);
        ((EditText) picker.findViewById(search)).setText(text);
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The result is delivered with the same request intent, so the attach screen matches it to
        // the pick it started.
        shadowOf(attach).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void improveInfoShowsTheAttachStatusAndOpensTheBankPageAfterThePassword() {
        // The status is set on the server before signing in, so the signed-in user carries status
        // 2, which the screen shows as the under-review label.
        user.put("status", 2);
        Backend.signIn(user.getString("phone"));
        ImprovePersonActivity improve = openImprove();
        assertEquals("审核中", MyTab.text(improve, R.id.improve_attatch_door));
        improve.findViewById(R.id.improve_bank).performClick();
        // The bank row asks for the password before the bank page; the MyTab helper checks both
        // steps.
        MyTab.passwordOpensTheBankPage(improve);
    }

    @Test
    public void attachesToAStoreChosenByCompanyThenCancels() {
        ImprovePersonActivity improve = openImprove();
        Navigator.getInstance().navigateToAttachStoreActivity(improve);
        AttachStoreActivity attach = (AttachStoreActivity) Backend.open(MyTab.next());
        assertEquals("确认挂靠", MyTab.text(attach, R.id.apply_attach_btn));
        attach.findViewById(R.id.attach_store_door_layout).performClick();
        // Tapping the store row before a company is chosen only gives the choose-a-company toast.
        // The looper run then lets the next tap through.
        assertEquals("请先选择公司", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        pick(attach, R.id.attach_store_company_layout, R.id.company_search, "链家");
        assertEquals("链家地产", MyTab.text(attach, R.id.attach_store_company));
        // With a company chosen but no store, the confirm button stays disabled.
        assertFalse(attach.findViewById(R.id.apply_attach_btn).isEnabled());
        pick(attach, R.id.attach_store_door_layout, R.id.broker_store, "农大");
        assertEquals("农大店", MyTab.text(attach, R.id.attach_store));
        attach.findViewById(R.id.apply_attach_btn).performClick();
        Backend.waitFor(() -> MyTab.dialog(attach, "attach_success") != null);
        // Once the success dialog is shown, the server record has status 2 and the firm and store
        // fields set from the choices.
        assertEquals(2, user.getIntValue("status"));
        assertEquals(701, user.getIntValue("firmId"));
        assertEquals(7012, user.getIntValue("storeId"));
        MyTab.dialog(attach, "attach_success").getDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(attach.isFinishing());
        // OK on the success dialog finishes the attach screen and returns the under-review label
        // in the "status" extra.
        assertEquals("审核中", shadowOf(attach).getResultIntent().getStringExtra("status"));

        // the application under review is cancelled from the same screen
        Navigator.getInstance().navigateToAttachStoreActivity(improve);
        AttachStoreActivity again = (AttachStoreActivity) Backend.open(MyTab.next());
        // Opened again while under review, the same button reads as cancel. Pressing it finishes
        // the screen and puts the status back to 1.
        assertEquals("取消申请", MyTab.text(again, R.id.apply_attach_btn));
        again.findViewById(R.id.apply_attach_btn).performClick();
        Backend.waitFor(again::isFinishing);
        assertEquals(1, user.getIntValue("status"));
    }
}
