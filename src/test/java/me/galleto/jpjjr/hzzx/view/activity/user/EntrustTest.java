/*
 * Walks an owner's house entrustment from start to finish. The owner fills the form with a
 * wheel-based room picker and a verification code, sees the entry in the list, edits it in the
 * detail screen and adds a cropped photo. Each step is checked against the backend's entrust
 * records for the signed-in user. The record taken after saving is the server's own object, so it
 * also shows the later edits. Local helpers type into fields, tap and run the looper, pick radio
 * buttons in the latest dialog and simulate a one-row drag on a WheelView.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.widget.imagecrop.CropImageActivity;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;

/** J24: an owner entrusts a house (form with SMS code), lists it, edits it and adds its photo. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {
    private BackendServer server;
    /**
     * The server's record of the signed-in user. Its id filters the entrusts, and its phone is
     * both the owner phone the form shows and where codes are sent.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = MyTab.signInNewUser(server);
    }

    private List<JSONObject> myEntrusts() {
        // Entrust records whose userId equals this user's id; the list stays empty until a form
        // passes the code check.
        return server.state().where("entrusts", e -> e.getLongValue("userId") == user.getLongValue("id"));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view; the looper then runs on, so the next tap is taken (ButterKnife's debounce). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the radio button with this label in the open bottom sheet. */
    private static void choose(int group, String label) {
        // Works on whichever dialog was shown last, so it must run right after the tap that opens
        // the sheet. Every button carrying the label is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RadioGroup g = sheet.findViewById(group);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (((android.widget.RadioButton) g.getChildAt(i)).getText().toString().equals(label)) g.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel one row on, as a finger would. */
    private static void turnOneRow(WheelView wheel) {
        long t = SystemClock.uptimeMillis();
        // A fifth of the wheel's height is treated as one row, and the finger moves 0.6 of it
        // upward. For example, a height of 250 gives a 50-pixel row and a 30-pixel drag, enough to
        // move the wheel one row, as the house type check below shows.
        float step = wheel.getHeight() / 5f;
        // Down, move and up share down time t and are spaced 50 ms apart. The y coordinate falls
        // from 100, which makes it an upward drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 - step * 0.6f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 - step * 0.6f, 0));
    }

    @Test
    public void entrustsAHouseWithItsSmsCodeThenEditsItAndAddsAPhoto() throws Exception {
        BottomNavigateActivity main = MyTab.openMyTab();
        tap(main, R.id.my_entrusted_owner_layout);
        EntrustedOwnerActivity form = (EntrustedOwnerActivity) Backend.open(MyTab.next());
        // The form pre-fills the owner phone with the signed-in user's phone.
        assertEquals(user.getString("phone"), MyTab.text(form, R.id.my_entrusted_owner_phone_textView2));

        tap(form, R.id.my_entrusted_owner_city_layout);
        choose(R.id.entrusted_radiogroup, "保定");
        type(form, R.id.my_entrusted_owner_community_edit, "阳光家园");
        type(form, R.id.my_entrusted_owner_address_edit, "裕华西路88号");
        type(form, R.id.my_entrusted_owner_loudong_edit, "3号楼");
        type(form, R.id.my_entrusted_owner_area_edit, "89");
        tap(form, R.id.my_entrusted_owner_housetype_layout);
        Dialog rooms = ShadowDialog.getLatestDialog();
        turnOneRow(rooms.findViewById(R.id.bedroom));
        rooms.findViewById(R.id.submit).performClick();
        // After one turn of the bedroom wheel and submit, the house type field reads this value.
        assertEquals("3室2厅2卫", MyTab.text(form, R.id.my_entrusted_owner_housetype_edit));
        type(form, R.id.my_entrusted_owner_expectedprice_edit, "120");
        type(form, R.id.my_entrusted_owner_name_edit, "李先生");
        tap(form, R.id.man);

        tap(form, R.id.ownerOk);
        // Submitting without a code gives the fill-in-everything toast.
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());
        // after two finished countdowns the user chooses between a voice and a text code
        form.getCodeCount = 3;
        // getCodeCount is set straight to 3, so the code tap opens the voice-or-text choice
        // instead of starting a countdown.
        tap(form, R.id.my_entrusted_owner_code_textView3);
        DialogFragment voiceOrText = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("voice_code");
        // Cancel in that dialog requests the code, and the wait sees it arrive on the server.
        voiceOrText.getDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        Backend.waitFor(() -> server.smsCode(user.getString("phone")) != null);
        // The typed code is sure to be wrong: "111111" if the real code is "000000", otherwise
        // "000000".
        type(form, R.id.my_entrusted_code_edit, "000000".equals(server.smsCode(user.getString("phone"))) ? "111111" : "000000");
        tap(form, R.id.ownerOk);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code saves no entrust.
        assertTrue(myEntrusts().isEmpty());
        type(form, R.id.my_entrusted_code_edit, server.smsCode(user.getString("phone")));
        tap(form, R.id.ownerOk);
        // The correct code opens the list and finishes the form. The user's first entrust then
        // holds the city, the room layout, the sex set by the man button and the owner phone.
        Intent listIntent = MyTab.next();
        assertTrue(form.isFinishing());
        JSONObject saved = myEntrusts().get(0);
        assertEquals("保定", saved.getString("cityName"));
        assertEquals("3室2厅2卫", saved.getString("houseType"));
        assertEquals("男", saved.getString("sex"));
        assertEquals(user.getString("phone"), saved.getString("ownerPhone"));

        EntrustedListActivity list = (EntrustedListActivity) Backend.open(listIntent);
        ListView rows = list.findViewById(R.id.enListView);
        // The adapter is set only after the reply, so the wait checks both that it exists and that
        // it has one row.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // Row 0 is built to read its community name, then passed to performItemClick, which opens
        // the detail screen.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("阳光家园", ((android.widget.TextView) row.findViewById(R.id.entrusted_list_village_name)).getText().toString());
        rows.performItemClick(row, 0, 0);
        EntrustedMessageActivity detail = (EntrustedMessageActivity) Backend.open(MyTab.next());
        assertEquals("裕华西路88号", MyTab.text(detail, R.id.my_entrusted_address_edit));

        tap(detail, R.id.my_entrusted_decoration_layout);
        choose(R.id.entrusted_decoration_radiogroup, "精装");
        type(detail, R.id.my_entrusted_messagefloor_edit1, "5");
        type(detail, R.id.my_entrusted_messagefloor_edit2, "18");
        type(detail, R.id.my_entrusted_description_edit, "南北通透");

        // the photo, picked from the gallery and cropped
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house.png");
        // A 60 by 40 PNG written to the cache directory is handed back as the gallery's pick.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(detail, R.id.messagePhoto);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment_getimagetype")).getDialog()
                .findViewById(R.id.btnFromAlbum).performClick();
        // The album button starts an outside picker whose result is delivered by hand with the
        // file's Uri. The detail screen then asks for the crop screen.
        Intent picker = MyTab.next();
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = MyTab.next();
        CropImageActivity crop = (CropImageActivity) Backend.open(cropIntent);
        // head_text on the crop screen confirms the crop, and the crop result is passed back to
        // the detail screen with the crop intent.
        crop.findViewById(R.id.head_text).performClick();
        shadowOf(detail).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // load_progress stays visible while the photo uploads, so the test waits until it is gone.
        Backend.waitFor(() -> detail.findViewById(R.id.load_progress).getVisibility() == View.GONE);

        // Saving returns to the list. The saved record then holds the decoration, the floor
        // numbers, the description and a picture URL under the server's /files/ path.
        tap(detail, R.id.btnSure);
        assertEquals(EntrustedListActivity.class.getName(), MyTab.next().getComponent().getClassName());
        assertEquals("精装", saved.getString("decoration"));
        assertEquals("5", saved.getString("storey"));
        assertEquals("18", saved.getString("totalFloors"));
        assertEquals("南北通透", saved.getString("describeText"));
        assertTrue(saved.getString("picImg").startsWith(server.baseUrl() + "/files/"));

        // with an entrusted house the "my" tab opens the list, whose header opens a new form
        assertEquals(EntrustedListActivity.class.getName(), MyTab.clickOpens(MyTab.openMyTab(), R.id.my_entrusted_owner_layout));
        // list is the EntrustedListActivity opened earlier; its header is tapped here to check
        // that it leads to a new form.
        assertEquals(EntrustedOwnerActivity.class.getName(), MyTab.clickOpens(list, R.id.head_text));
    }
}
