/*
 * Tests for the account screen: the avatar from the gallery and from the camera through the crop
 * screen, the sex choice, the password-gated bank page, editing one profile field, the points for
 * filling a fifth field, and the nickname. setUp signs in a user, grants camera and storage
 * permissions and mounts external storage so the picture flows can run. openAccount reaches the
 * screen through the "my" tab and lets pending backend answers finish first. pickAndCrop answers a
 * picker the way the system would and runs the crop screen. Assertions read the user JSONObject
 * that signInNewUser put into the backend's user list, so changes the backend makes to that record
 * show up there.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.widget.imagecrop.CropImageActivity;

/** J16 my account, J17 one profile field, J18 the nickname. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = MyTab.signInNewUser(server);
        // Both permissions are granted up front so the camera and storage steps can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is mounted so the app has a place to keep photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** My account as the "my" tab opens it. */
    private MyAccountActivity openAccount() {
        BottomNavigateActivity main = MyTab.openMyTab();
        main.findViewById(R.id.my_user_layout).performClick();
        MyAccountActivity account = (MyAccountActivity) Backend.open(MyTab.next());
        // A non-empty nickname shows that the account's profile load has finished.
        Backend.waitFor(() -> MyTab.text(account, R.id.my_account_nickname).length() > 0);
        // the "my" tab's own profile load shares BankManager's listener and may still answer here:
        // let it, as a user's pause before editing would, so it does not land after an edit
        Backend.drain();
        return account;
    }

    /** Answers the started picker or camera as the system would, then runs the crop screen and hands its result back. */
    private void pickAndCrop(MyAccountActivity account, File photo, Intent answer) {
        // Results must be delivered against the exact intent that was started, so the picker
        // intent is taken from the queue here.
        Intent picker = MyTab.next();
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, answer);
        Intent cropIntent = MyTab.next();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop screen gets a plain file path taken from the returned Uri.
        assertEquals(photo.getAbsolutePath(), cropIntent.getStringExtra("path"));
        CropImageActivity crop = (CropImageActivity) Backend.open(cropIntent);
        // The head text confirms the crop, which finishes the crop screen with a result.
        crop.findViewById(R.id.head_text).performClick();
        assertTrue(crop.isFinishing());
        // The crop result goes back to the account screen against the crop intent, which then
        // uploads the image.
        shadowOf(account).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    private static void writePhoto(File f) throws IOException {
        // The camera target's directory may not exist yet.
        f.getParentFile().mkdirs();
        // A solid 80×60 bitmap is enough to give the crop screen a decodable image.
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarFromGalleryOrCameraSexAndTheBankPageAfterThePassword() throws Exception {
        MyAccountActivity account = openAccount();
        // The phone is shown with the user's country code 86 in front.
        assertEquals("+86 " + user.getString("phone"), MyTab.text(account, R.id.my_account_phone));
        // The seeded sex value 2 is shown as 男.
        assertEquals("男", MyTab.text(account, R.id.my_account_sex));

        // gallery
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePhoto(picked);
        account.findViewById(R.id.my_account_img_layout).performClick();
        MyTab.dialog(account, "fragment_getimagetype").getDialog().findViewById(R.id.btnFromAlbum).performClick();
        pickAndCrop(account, picked, new Intent().setData(Uri.fromFile(picked)));
        // The upload finishes when the backend sets the user's headImg.
        Backend.waitFor(() -> !user.getString("headImg").isEmpty());
        String first = user.getString("headImg");
        assertTrue(first.startsWith(server.baseUrl() + "/files/"));
        // The stored URL has to be served by the backend and return some bytes.
        try (InputStream in = new URL(first).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // camera: it writes the photo where the app asked
        account.findViewById(R.id.my_account_img_arrow).performClick();
        MyTab.dialog(account, "fragment_getimagetype").getDialog().findViewById(R.id.btnFromCamera).performClick();
        Intent camera = MyTab.next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told where to write its photo, and the test writes a file at that path as
        // a real camera would.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(out.getPath());
        writePhoto(shot);
        // The result carries no data, since the photo is already at the path the app asked for.
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropIntent = MyTab.next();
        assertEquals(shot.getAbsolutePath(), cropIntent.getStringExtra("path"));
        CropImageActivity crop = (CropImageActivity) Backend.open(cropIntent);
        crop.findViewById(R.id.head_text).performClick();
        shadowOf(account).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // A second upload has to replace the first URL.
        Backend.waitFor(() -> !user.getString("headImg").equals(first));
        assertTrue(user.getString("headImg").startsWith(server.baseUrl() + "/files/"));

        // sex
        account.findViewById(R.id.my_account_sex_layout).performClick();
        ListView sexes = MyTab.dialog(account, "choose_sex").getDialog().findViewById(R.id.status_list);
        // Row 1 stores sex 1, which is shown as 女.
        sexes.performItemClick(sexes.getChildAt(1), 1, 1);
        Backend.waitFor(() -> user.getIntValue("sex") == 1);
        Backend.waitFor(() -> MyTab.text(account, R.id.my_account_sex).equals("女"));

        // the bank-card page, after the password check (MyAccountActivity has no view that calls it)
        account.present.yzPwd();
        // The password dialog must refuse a wrong password before the right one opens the bank
        // page.
        MyTab.passwordOpensTheBankPage(account);
    }

    @Test
    public void editsOneProfileFieldAndShowsItBack() {
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.my_account_email_layout).performClick();
        Intent edit = MyTab.next();
        assertEquals("1", edit.getStringExtra("path"));
        assertEquals("kong", edit.getStringExtra("temp"));
        ModifyMyAccountActivity modify = (ModifyMyAccountActivity) Backend.open(edit);
        EditText field = modify.findViewById(R.id.modify_edit);
        field.setText("   ");
        modify.findViewById(R.id.modify_sure).performClick();
        // Whitespace-only input is refused with this toast, and the screen stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        field.setText("li@example.com");
        modify.findViewById(R.id.modify_sure).performClick();
        // The edit screen finishes once the save has reached the backend.
        Backend.waitFor(modify::isFinishing);
        assertEquals("li@example.com", user.getString("email"));
        // The edit result is handed back so the account screen shows the new value.
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals("li@example.com", MyTab.text(account, R.id.my_account_email));
    }

    @Test
    public void fillingTheFifthEmptyFieldEarnsPoints() {
        // Four profile fields are already filled, so WeChat becomes the fifth.
        user.fluentPut("birthday", "1992-05-01").fluentPut("email", "li@example.com").fluentPut("occupation", "教师").fluentPut("qq", "10001");
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.my_account_wechat_layout).performClick();
        Intent edit = MyTab.next();
        ModifyMyAccountActivity modify = (ModifyMyAccountActivity) Backend.open(edit);
        ((EditText) modify.findViewById(R.id.modify_edit)).setText("li_wx");
        modify.findViewById(R.id.modify_sure).performClick();
        Backend.waitFor(modify::isFinishing);
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // Points go from the seeded 60 to 80, so 20 are awarded.
        Backend.waitFor(() -> user.getIntValue("points") == 80);
    }

    @Test
    public void changesTheNickname() {
        MyAccountActivity account = openAccount();
        account.findViewById(R.id.my_account_nickname_layout).performClick();
        Intent set = MyTab.next();
        // The edit screen starts with the nickname seeded by signInNewUser.
        assertEquals("小李", set.getStringExtra("nickname"));
        SetNicknameActivity nick = (SetNicknameActivity) Backend.open(set);
        EditText name = nick.findViewById(R.id.my_account_set_nickname);
        name.setText("李*");
        nick.findViewById(R.id.head_text).performClick();
        // A name containing * is refused, and the backend keeps the old nickname.
        assertEquals(nick.getString(R.string.nick_name_error), ShadowToast.getTextOfLatestToast());
        assertEquals("小李", user.getString("nickName"));
        name.setText("李大海");
        // Running the looper lets the next tap on the same head text be taken as a new click
        // rather than dropped, just as MyTab.next does after starting a screen.
        shadowOf(Looper.getMainLooper()).idle();
        nick.findViewById(R.id.head_text).performClick();
        Backend.waitFor(nick::isFinishing);
        assertEquals("李大海", user.getString("nickName"));
        shadowOf(account).receiveResult(set, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("李大海", MyTab.text(account, R.id.my_account_nickname));
    }
}
