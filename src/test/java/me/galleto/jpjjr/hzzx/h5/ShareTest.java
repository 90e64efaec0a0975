/*
 * Each test signs in to the local backend, opens the search page and uploads a generated PNG
 * through the page's bridge, keeping the returned image URL. It then sends a share request
 * carrying a title, text, that image and a relative link, which should open a bottom sheet. The
 * first test presses every button on the sheet and checks what each target received, always
 * expecting the link made absolute. The second test blanks the stored login phone and expects a
 * phone-binding screen to open instead of the sheet.
 */
package me.galleto.jpjjr.hzzx.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.galleto.jpjjr.hzzx.Backend;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.BindPhoneActivity;
import me.galleto.jpjjr.hzzx.view.fragment.ShareBottomDialog;

/** J60: a page's share goes to WeChat, QQ, Qzone, Weibo or the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private WebViewActivity page;
    private BridgeWebView web;
    private String image;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn(H5Test.PHONE);
        page = H5Test.searchPage();
        web = page.findViewById(R.id.bridgewebView);
        // A real 200x150 PNG gives the upload genuine image bytes, and NO_WRAP Base64 keeps the
        // encoding free of line breaks so it can sit inside the JSON string.
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> uploaded = H5Test.send(web, "nativeUploadImage", "{\"files\":[\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"]}");
        // The upload reply arrives asynchronously, so the test waits for it; its "data" field is
        // the image URL that the share targets must later echo back.
        Backend.waitFor(() -> !uploaded.isEmpty());
        image = JSON.parseObject(uploaded.get(0)).getString("data");
    }

    /**
     * The sheet is found by its class-name tag, so this returns null when the share request opens
     * no sheet.
     */
    private DialogFragment share() {
        H5Test.send(web, "nativeShare", "{\"title\":\"城南新房\",\"content\":\"三室两厅，南北通透\",\"imageURL\":\"" + image
                + "\",\"URL\":\"/weishop/house.html?id=5\"}");
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareBottomDialog.class.getName());
    }

    /**
     * Every target below gets its own share request, so a fresh sheet is opened before each button
     * is pressed.
     */
    private View shareSheet() {
        return share().getView();
    }

    @Test
    public void pageShareReachesEachTarget() {
        // The share request sends only a path, so each target is expected to receive it prefixed
        // with the server URL.
        String link = HttpConfig.SERVER_URL + "/weishop/house.html?id=5";

        shareSheet().findViewById(R.id.share_qq_friend).performClick();
        Bundle qq = Tencent.getLastQQShare();
        assertEquals("城南新房", qq.getString("title"));
        assertEquals("三室两厅，南北通透", qq.getString("summary"));
        assertEquals(link, qq.getString("targetUrl"));
        assertEquals(image, qq.getString("imageUrl"));
        // The success toast is posted to the main looper, so the looper is drained before the
        // latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.invite_friend_share_success), ShadowToast.getTextOfLatestToast());

        shareSheet().findViewById(R.id.share_qq_space).performClick();
        assertEquals(link, Tencent.getLastQzoneShare().getString("targetUrl"));
        // Qzone takes a list of image URLs rather than a single one, so the uploaded image must be
        // its first entry.
        assertEquals(image, Tencent.getLastQzoneShare().getStringArrayList("imageUrl").get(0));

        shareSheet().findViewById(R.id.share_WB).performClick();
        // The Weibo message's media object can be filled in after the click, so the test waits
        // until both the message and its media object are present.
        Backend.waitFor(() -> WbShareHandler.getLastMessage() != null && WbShareHandler.getLastMessage().mediaObject != null);
        WeiboMultiMessage weibo = WbShareHandler.getLastMessage();
        assertEquals("城南新房", weibo.textObject.text);
        assertEquals(link, weibo.mediaObject.actionUrl);

        // WeChat gets the request through its SDK, which refuses it: there is no WeChat app here
        shareSheet().findViewById(R.id.share_wx).performClick();
        shareSheet().findViewById(R.id.share_wx_timeline).performClick();
        // There is one refused request per WeChat button, so two "signature check failed" log
        // lines mean both the chat share and the timeline share reached the SDK.
        Backend.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.contains("signature check failed")).count() == 2);

        shareSheet().findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutABoundPhoneAsksForOne() {
        // An empty stored phone counts as no bound phone.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setString(SharedPreferenceUtil.LOGIN_PHONE, "");
        // No sheet is opened, so the tag lookup in share() finds nothing.
        assertNull(share());
        assertEquals(BindPhoneActivity.class.getName(), Backend.nextScreen().getComponent().getClassName());
    }
}
