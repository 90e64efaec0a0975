/*
 * Builds share requests for WeChat, Weibo, QQ and QQ Zone, the Android share chooser and the
 * clipboard, all from the url, title, description and image url fixed at construction. The WeChat
 * and Weibo web-page methods fill in the message on the calling thread. On a new background thread
 * they then pick an image and send. The launcher icon is the default; an image downloaded from
 * imgurl replaces it, or, when imgurl is empty, the passed Bitmap does. WeChat thumbnails go
 * through BmpToByteArray, which recycles its input when asked. The QQ methods pass imgurl as a url
 * and leave fetching to the SDK.
 */
package me.galleto.jpjjr.hzzx.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.R;

public class MyShareUtils {

    public final int SHARE_ALL_IN_ONE = 2;
    private Activity activity;
    private String url;
    private String title;
    private String des;
    private String imgurl;
    private String TAG = "MyShareUtils";
    private String codeTitle = "";
    /**
     * Set by each WeChat method before that method's background thread reads it to send the
     * request.
     */
    private IWXAPI api;
    /**
     * Created by WBShare, used by its background thread and returned to the caller.
     */
    private WbShareHandler shareHandler;

    public MyShareUtils(Activity activity, String url, String title, String des, String imgurl) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        // Descriptions over 100 characters keep their first 100 plus five dots, so a 150-character
        // text becomes 105 characters; a null des throws here.
        if (des.length() > 100) {
            this.des = des.substring(0,100) + ".....";
        }else {
            this.des = des;
        }

        this.imgurl = imgurl;
    }

    /**
     * 微信分享
     */
    public void WXShare(final Bitmap bitmap) {

        Log.i(TAG, "WXShare: " + imgurl);
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;

        // The icon decode and the blocking download in getBitmap run off the calling thread; the
        // request is sent from this thread too.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The icon stays as thumbnail when the download returns null, or when imgurl is
                // empty and no Bitmap was passed.
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.c_icon_launcher);
                // A non-empty imgurl wins over the passed bitmap, which is then ignored even if
                // the download fails.
                if(!TextUtils.isEmpty(imgurl)){
                    Bitmap loaded = getBitmap(imgurl);
                    if (loaded != null) {
                        thumb = Bitmap.createScaledBitmap(loaded, 120, 120, true);
                    }
                }else {
                    if (bitmap != null) {
                        thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    }
                }

                // needRecycle true frees the 120x120 thumb (or the icon) once it has been
                // re-encoded as JPEG bytes.
                msg.thumbData = BmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The id is "imgshareappdata" followed by the current millisecond count.
                req.transaction = buildTransaction("imgshareappdata");
                req.message = msg;
                // Timeline scene posts to Moments; FriendShare follows the same steps but sends to
                // a chat instead.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * 微信分享图片
     * @param bitmap
     * @param state(0为好友，1为朋友圈)
     */
    public void WxImgShare(final Bitmap bitmap, final int state) {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // The full bitmap goes into the image object, and the message carries no title or
        // description.
        final WXImageObject wxImageObject = new WXImageObject(bitmap);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The thumbnail is stretched to 87 by 140 whatever the source aspect ratio.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 87, 140, true);

                msg.thumbData = BmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("imgshareappdata");
                req.message = msg;
                // state 0 sends to a chat and 1 to the timeline; any other value leaves the scene
                // field unset.
                if (state == 0){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else if (state == 1){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }

                // The caller's bitmap is recycled here, after the thumbnail was cut from it, so
                // callers must not draw it after this call.
                bitmap.recycle();
                api.sendReq(req);
            }
        }).start();
    }
    /**
     * 微信好友分享
     */
    public void FriendShare(final Bitmap bitmap) {

        // Same flow as WXShare; only the scene below differs.
        Log.i(TAG, "WXShare: " + imgurl);
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;

        new Thread(new Runnable() {
            @Override
            public void run() {

                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.c_icon_launcher);
                if(!TextUtils.isEmpty(imgurl)){
                    Bitmap loaded = getBitmap(imgurl);
                    if (loaded != null) {
                        thumb = Bitmap.createScaledBitmap(loaded, 120, 120, true);
                    }

                }else {
                    if (bitmap != null) {
                        thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);

                    }
                }

                msg.thumbData = BmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("imgshareappdata");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);


            }
        }).start();
    }

    /**
     * 微博分享
     */
    public WbShareHandler WBShare(final Bitmap bitmap) {

        // The app is registered on the new handler before any message is built.
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        TextObject textObject = new TextObject();
        textObject.text = title;
        weiboMessage.textObject = textObject;

        final ImageObject imageObject = new ImageObject();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmapa = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.c_icon_launcher);
                // A downloaded image is used at its own size, while a passed bitmap is scaled to
                // 400x400.
                if(!TextUtils.isEmpty(imgurl)){
                    Bitmap loaded = getBitmap(imgurl);
                    if (loaded != null) {
                        bitmapa = loaded;
                    }
                }else {
                    if(bitmap != null){
                        bitmapa = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                    }
                }
                imageObject.setImageObject(bitmapa);
                weiboMessage.imageObject = imageObject;

                WebpageObject mediaObject = new WebpageObject();
                mediaObject.identify = Utility.generateGUID();
                // The description serves as both the title and the description of the web-page
                // card.
                mediaObject.title = des;
                mediaObject.description = des;
                // A separate 120x120 thumbnail for the card is cut from the same image.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmapa, 120, 120, true);
                mediaObject.setThumbImage(thumb);
                mediaObject.actionUrl = url;
                mediaObject.defaultText = "Webpage 默认文案";
                weiboMessage.mediaObject = mediaObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }).start();
        // Returned at once, so the share is still being prepared on the background thread when the
        // caller gets the handler.
        return shareHandler;
    }

    /**
     * qq好友分享
     */
    public void QQFriendShare() {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        Bundle params = new Bundle();
        // These bundle keys are read by the QQ SDK; the image goes in as a url, not as a
        // downloaded bitmap.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", des);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imgurl);
        params.putString("appName", activity.getString(R.string.app_name));
        mTencent.shareToQQ(activity, params, new QQShareListener());
    }

    /**
     * qq空间分享
     */
    public void QQSpaceShare() {
        ArrayList<String> imgList = new ArrayList<>();
        // Zone sharing takes a list of image urls; this list always holds one entry, imgurl, even
        // when that is null or empty.
        imgList.add(imgurl);

        Bundle params = new Bundle();
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        params.putString("title", title);
        params.putString("summary", des);
        params.putString("targetUrl", url);
        params.putStringArrayList("imageUrl", imgList);
        mTencent.shareToQzone(activity, params, new QQShareListener());
    }

    /**
     * Android系统分享框
     */
    public void AndroidShare() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, title);//添加分享内容标题
        // Description and url are joined with no separator, so "abc" and "xyz" become "abcxyz".
        String desc = des + url;
        share_intent.putExtra(Intent.EXTRA_TEXT, desc);//添加分享内容
        // The chooser lets the user pick any app that accepts plain-text sends.
        share_intent = Intent.createChooser(share_intent, "示例应用");
        activity.startActivity(share_intent);
    }

    /**
     * 链接复制
     */
    public void CopyHerf() {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // trim strips surrounding whitespace before copying; a null url throws here.
        cmb.setText(url.trim());
        ToastUtils.showShortToast("复制成功！");
    }


    /**
     * Blocking image fetch through the Universal Image Loader singleton with memory and disk
     * caching; every caller checks the result for null.
     */
    private Bitmap getBitmap(String imageUrl) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));//初始化ImageLoaderConfiguration
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//开启内存缓存功能
                .cacheOnDisk(true)//开启文件缓存功能
                .build();

        Bitmap bitmaps = ImageLoader.getInstance().loadImageSync(imageUrl, options);
        return bitmaps;
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond count to the type; a null type yields the bare count, so
        // calls in different milliseconds get different ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reads everything from any url java.net.URL can open into memory and decodes it; an
     * IOException yields null, and decodeByteArray gives null for bytes it cannot decode.
     */
    public Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // flush must come before toByteArray, or bytes still held in the BufferedOutputStream
            // would be missing from the decoded data.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Only the input stream is closed here; a failure while closing is printed and
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; write uses the count actually read, so a
     * short last chunk is not padded.
     */
    private void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


    /**
     * Redraws the bitmap at the same size onto an RGB_565 bitmap, dropping alpha, then encodes it
     * as JPEG at quality 100 and returns the bytes.
     */
    public static byte[] BmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        int i = bmp.getWidth();
        int j = bmp.getHeight();
        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i,
                    j), null);
            // With needRecycle true the source is recycled right after drawing, so callers must
            // not use bmp afterwards.
            if (needRecycle)
                bmp.recycle();

            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    localByteArrayOutputStream);
            // The intermediate bitmap is recycled in every case; only the byte array outlives the
            // call.
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect, so the first pass returns here.
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }
}
