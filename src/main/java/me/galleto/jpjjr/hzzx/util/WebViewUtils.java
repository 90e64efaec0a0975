/*
 * Bridges an H5 page inside a BridgeWebView to native Android features. Each registerX method
 * binds a named JS handler, such as nativeAjaxV1, nativeJumpURL or nativeEnvironment. The handler
 * parses the JSON string the page sends with fastjson and answers through the jsbridge
 * CallBackFunction. Building an instance wires page-load visibility for the optional loading and
 * reload views, then registers every handler on the same web view. Some answers arrive later, from
 * a dialog, another activity, a permission prompt, a location fix or a network reply; these go to
 * the single shared callBackFunction field, which the latest handler that stores it overwrites.
 * The host must call setNavigator before handlers that navigate run, and must forward its
 * onActivityResult and onRequestPermissionsResult so that image, contact and city results reach
 * the page.
 */
package me.galleto.jpjjr.hzzx.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.OnPageLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.AdressBook;
import me.galleto.jpjjr.hzzx.bean.ChooseBean;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.LocationBean;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.SelectCityInfo;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.dialog.ChooseOperatorDialog;
import me.galleto.jpjjr.hzzx.dialog.GetImageTypeDialogFragment;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.dialog.WulinInputDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestInterface;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestResultInfo;
import me.galleto.jpjjr.hzzx.location.BaiduLocation;
import me.galleto.jpjjr.hzzx.location.ILocation;
import me.galleto.jpjjr.hzzx.manager.BankManager;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.fragment.ShareBottomDialog;

import org.json.JSONException;

/**
 * 这个类作为给H5调用原生功能的集合
 */
public class WebViewUtils {
    /**
     * Local copy of Activity.RESULT_OK; onActivityResult ignores every other result code, so a
     * cancelled picker, camera or crop screen never sends anything back to the page.
     */
    private final int RESULT_OK = Activity.RESULT_OK;
    //获取联系人
    public static final int CONTACT_PERMISSION_REQUEST_CODE = 907;
    //存储权限
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 904;


    /**
     * Host screen; handlers cast it to Activity, FragmentActivity, BaseActivity or
     * BottomNavigateActivity as each feature needs, and several skip their UI step when the type
     * does not match.
     */
    private Context mContext;
    /**
     * The web view every handler is registered on; initWebView also routes its page-load events
     * through this class.
     */
    private BridgeWebView bridgeWebView;
    private static WebViewUtils instance;
    /**
     * Last image decoded, either by nativeUploadImage from base64 or by the crop result in
     * onActivityResult; each decode overwrites it, so the two paths share one slot.
     */
    private Bitmap bitmap;
    /**
     * Pending reply for calls whose answer comes later; nativeChoose, nativeSelectContact,
     * nativeSelectImageAndCompressBase64Image, nativeJumpURL and nativeGetCurrentGPS all store
     * their function here, so only the most recent of those calls can be answered by a later
     * dialog, location fix or activity result.
     */
    CallBackFunction callBackFunction;
    /**
     * Selector dialog kept across nativeChoose calls; it is created on first use and only
     * reconfigured and shown while it is not already added.
     */
    private ChooseOperatorDialog dialog;
    /**
     * Set through setNavigator after construction rather than in the constructor, so any handler
     * or result that navigates depends on setNavigator having been called first.
     */
    private Navigator navigator;
    /**
     * Password dialog built by yzPwd; loginListener dismisses it only when the login request
     * returns status 200.
     */
    WulinInputDailog inputDailog;

    private WebViewUtils() {
    }

    /**
     * Optional loading view shown on page start and by nativeShowLoading, hidden on finish, on
     * error and by nativeHideLoading; while it is null those steps are skipped.
     */
    View loading;
    /**
     * Optional reload text; it becomes visible only after a page error and is hidden again when a
     * page starts or finishes.
     */
    TextView reload;

    /**
     * Extra listener that is told about page start, finish and error before this class changes its
     * own views.
     */
    public void setPageLoadListener(OnPageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    private OnPageLoadListener pageLoadListener;

    /**
     * Stores both references before initWebView and registerAll run, since both read these fields;
     * navigator is still unset at this point.
     */
    private WebViewUtils(Context context, BridgeWebView bridgeWebView) {
        this.mContext = context;
        this.bridgeWebView = bridgeWebView;
        initWebView();
        registerAll();
    }

    /**
     * Each call builds a new helper and registers every handler again on the given web view;
     * nothing is kept between calls.
     */
    public static WebViewUtils getInstance(Context context, BridgeWebView bridgeWebView) {
        return new WebViewUtils(context, bridgeWebView);
    }

    /**
     * Hooks call and SMS links plus page-load events on the bridge view, then calls its init.
     */
    private void initWebView() {
        if (mContext != null || bridgeWebView != null) {
            // Phone and SMS links are both opened the same way: the string is parsed as a whole
            // URI, so it must already carry its scheme (for example tel:123), and it is handed to
            // whichever app handles ACTION_VIEW for it.
            bridgeWebView.setWebMakeCall(new BridgeWebView.WebMakeCall() {
                @Override
                public void onMakeCallListener(String phone) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
                    mContext.startActivity(intent);
                }

                @Override
                public void onSendMessageListener(String phone) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
                    mContext.startActivity(intent);
                }
            });

            bridgeWebView.setPageLoadListener(new OnPageLoadListener() {
                @Override
                public void onPageStarted() {
                    // While a page loads the web view is hidden and only the loading view shows,
                    // so a half-drawn page is never visible.
                    if (pageLoadListener != null)
                        pageLoadListener.onPageStarted();
                    bridgeWebView.setVisibility(View.GONE);
                    if (reload != null)
                        reload.setVisibility(View.GONE);
                    if (loading != null)
                        loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished() {
                    // On finish the web view shows again and both the loading and reload views
                    // hide.
                    if (pageLoadListener != null)
                        pageLoadListener.onPageFinished();
                    bridgeWebView.setVisibility(View.VISIBLE);
                    if (reload != null)
                        reload.setVisibility(View.GONE);
                    if (loading != null)
                        loading.setVisibility(View.GONE);
                    // Turns automatic image loading back on if the settings have it off, so images
                    // appear once the page has finished loading.
                    if (!bridgeWebView.getSettings().getLoadsImagesAutomatically()) {
                        bridgeWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }

                @Override
                public void onError() {
                    // On error the web view stays visible, the reload view shows and loading
                    // hides, so the user has something to tap to retry.
                    if (pageLoadListener != null)
                        pageLoadListener.onError();
                    bridgeWebView.setVisibility(View.VISIBLE);
                    if (reload != null)
                        reload.setVisibility(View.VISIBLE);
                    if (loading != null)
                        loading.setVisibility(View.GONE);
                }
            });
            bridgeWebView.init();
        }
    }

    /**
     * 注册所有的APP功能
     */
    public void registerAll() {
        registerAjax();
        registerContact();
        registerDialog();
        registerEnvrioment();
        registerGetGps();
        registerShowLoading();
        registerHideLoading();
        registerJumpUrl();
        registerSelectImageAndCompressBase64Image();
        registerToast();
        registerUloadingImage();
        registerShare();
        registerTabbarStatus();
        registerChoose();
        registerClose();
        registerChangeTabbar();
        registerShowMap();
    }

    public void registerShowMap() {

    }

    /**
     * 关闭当前页面
     */
    public void registerClose() {
        // Closes the host screen without sending a reply; when the context is not an Activity
        // nothing happens at all.
        bridgeWebView.registerHandler("nativeClose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mContext != null && mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    /**
     * Reply path for nativeChoose. The chosen item's stored content, the full array element, is
     * parsed back and sent under choose, for example {"choose":{"id":2,"name":"B"}} wrapped by
     * generateResult. The dialog is dismissed afterwards whether or not a reply was pending.
     */
    ChooseOperatorDialog.onSubmitListener onSubmitListener = new ChooseOperatorDialog.onSubmitListener() {
        @Override
        public void onSubmit(ChooseBean bean) {
            if (callBackFunction != null) {
                JSONObject obj = new JSONObject();
                obj.put("choose", JSONObject.parseObject(bean.getContent()));
                String data = JsonUtils.getInstance().generateResult(obj.toJSONString());
                callBackFunction.onCallBack(data);
                LogUtil.i("h5选择器结果：" + data);
            }
            if (dialog != null)
                dialog.dismiss();

        }
    };

    /**
     * 公用的下拉选择器
     */
    public void registerChoose() {
        // Expects data like
        // {"arr":{"name":[{"id":1,"name":"A"},{"id":2,"name":"B"}]},"select":{"name":"B"}}: the
        // first key of arr (name) picks the field to display, its value is the item list, and
        // select gives the preselected key and value.
        bridgeWebView.registerHandler("nativeChoose", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // Stored before parsing so onSubmitListener can answer this call once the user
                // picks an item.
                callBackFunction = function;
                JSONObject jsonObject = JSON.parseObject(data);
                Map.Entry<String, Object> arrEntry = getEntry(jsonObject.getString("arr"));
                // An empty arr object yields no entry; then no dialog opens and the page gets no
                // reply.
                if (arrEntry != null) {
                    Map.Entry<String, Object> selEntry = getEntry(jsonObject.getString("select"));
                    String key = arrEntry.getKey();
                    JSONArray array = JSONArray.parseArray(arrEntry.getValue().toString());
                    List<ChooseBean> list = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        // Each element becomes a ChooseBean: the shown text is the element's value
                        // under the display key ("" + null gives the text null when the field is
                        // missing), and the content is the whole element as JSON.
                        JSONObject obj = JSONObject.parseObject(array.get(i).toString());
                        ChooseBean bean = new ChooseBean();
                        bean.setCurrentItem("" + obj.getString(key));
                        bean.setContent(obj.toString());
                        list.add(bean);
                    }

                    // The dialog is reused; if it is already showing, this call only replaces
                    // callBackFunction and its new list is not applied.
                    if (dialog == null)
                        dialog = new ChooseOperatorDialog();

                    if (!dialog.isAdded()) {
                        dialog.setData(list);
                        if (selEntry != null) {
                            dialog.setCurKey("" + selEntry.getKey());
                            dialog.setCurValue("" + selEntry.getValue().toString());
                        }

                        dialog.setListener(onSubmitListener);
                        // Without a FragmentActivity host the dialog is configured but never
                        // shown, so the page waits without a reply.
                        if (mContext instanceof FragmentActivity) {
                            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "choose_dialog");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the first entry produced by iterating the parsed object, or null for an empty
     * object; with {"name":[...]} it returns key name and the array as value.
     */
    private Map.Entry<String, Object> getEntry(String str) {
        Map.Entry<String, Object> entry = null;
        JSONObject obj = JSONObject.parseObject(str);
        Set<Map.Entry<String, Object>> set = obj.entrySet();
        Iterator<Map.Entry<String, Object>> it = set.iterator();
        while (it.hasNext()) {
            // The loop body runs at most once; the break keeps only the first entry.
            entry = it.next();
            break;
        }

        return entry;
    }

    /**
     * 设置TabBar隐藏/显示
     */
    public void registerTabbarStatus() {
        // Reads hidden from data and posts message 1 to hide or 0 to show on the host's
        // tabBarHandler; other hosts, or a host whose handler is null, ignore the call, and no
        // reply is sent.
        bridgeWebView.registerHandler("nativeSetTabbarStatus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                boolean hidden = jsonObject.getBoolean("hidden");

                LogUtil.i("nativeSetTabbarStatus:" + jsonObject.toJSONString());
                if (mContext instanceof BottomNavigateActivity) {
                    BottomNavigateActivity bottomNavigateActivity = (BottomNavigateActivity) mContext;
                    if (bottomNavigateActivity.tabBarHandler != null) {
                        bottomNavigateActivity.tabBarHandler.sendEmptyMessage(hidden ? 1 : 0);
                    }
                }
            }
        });
    }

    /**
     * 分享功能
     */
    public void registerShare() {
        // Shows the share sheet built from title, content, imageURL and URL in data; the page gets
        // no reply in either branch.
        bridgeWebView.registerHandler("nativeShare", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i(">>>>分享h5传递在参数：" + data);
                JSONObject jsonObject = JSON.parseObject(data);
                String title = jsonObject.getString("title");
                String content = jsonObject.getString("content");
                String imageUrl = jsonObject.getString("imageURL");
                String url = jsonObject.getString("URL");
                // A URL without an http prefix is treated as a path on the app server: /page/1
                // becomes HttpConfig.SERVER_URL + /page/1, while an https link is kept as is,
                // since it also starts with http.
                if (!url.startsWith("http")) {//h5分享
                    url = HttpConfig.SERVER_URL + url;
                }
                // The share sheet needs the BaseActivity host, both for its support fragment
                // manager and as the activity given to MyShareUtils.
                BaseActivity activity = (BaseActivity) mContext;
                SharedPreferenceUtil sputis = SharedPreferenceUtil.getInstance(mContext);
                String phone = sputis.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
                // No saved login phone sends the user to bind a phone instead of showing the share
                // sheet.
                if (TextUtils.isEmpty(phone)) {
                    navigator.navigatorToBindPhone(mContext);
                } else {
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                    MyShareUtils myShareUtils = new MyShareUtils(activity, url, title, content, imageUrl);
                    shareBottomDialog.setShareMsg(myShareUtils);
                    shareBottomDialog.show(activity.getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * 注册H5访问原生请求
     */
    public void registerAjax() {
        // Proxies an HTTP request for the page: data carries url, type (the HTTP method) and
        // optional params, and the reply is JSON holding either data or errorMsg.
        bridgeWebView.registerHandler("nativeAjaxV1", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {

                LogUtil.i("####h5调用原生请求data：" + data);

                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject.getString("url");
                String type = jsonObject.getString("type");
                String params = jsonObject.getString("params");

                // Every param value is flattened to a string with + "", so {"page":1,"kw":"a"}
                // becomes page=1 and kw=a, a nested object becomes its JSON text, and a null value
                // becomes the text null.
                Map<String, String> paramMap = ObjectUtil.newHashMap();
                if (params != null) {
                    JSONObject json = JSONObject.parseObject(params);
                    Set<Map.Entry<String, Object>> set = json.entrySet();
                    Iterator<Map.Entry<String, Object>> it = set.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Object> entry = it.next();
                        paramMap.put(entry.getKey(), entry.getValue() + "");
                    }
                }
                // The method travels in the same map under HTTP_METHOD, so a page param with that
                // name is overwritten by type.
                paramMap.put("HTTP_METHOD", type);

                // Absolute URLs go through exec_h5_method; anything else is passed to exec_method
                // as a server path.
                if (url.startsWith("http")) {
                    HttpUtils.exec_h5_method(url, paramMap, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            JSONObject obj = new JSONObject();
                            String rs = resultInfo.getData();
                            // On status 200 the body is typed by its first character: "[" parses
                            // to an array, "{" to an object, other text stays a string and a blank
                            // body becomes null; for example a body of [1,2] gives {"data":[1,2]}.
                            if (resultInfo.getStatus() == 200) {
                                Object o1 = rs;
                                if (!StringUtils.isBlank(rs)) {
                                    if (rs.startsWith("["))
                                        o1 = JSONArray.parseArray(rs);
                                    else if (rs.startsWith("{"))
                                        o1 = JSONObject.parseObject(rs);
                                } else {
                                    o1 = null;
                                }
                                obj.put("data", o1);
                            } else {
                                // Any other status replies with only errorMsg and no data key, so
                                // the page tells the two cases apart by which key is present.
                                obj.put("errorMsg", resultInfo.getErrorMsg());
                            }
                            LogUtil.i("data>>>>>>>" + data);
                            if (data == null) {
                                LogUtil.i(">>>>ajax result: 空");
                                function.onCallBack("");
                            } else {
                                LogUtil.i(">>>>ajax result:" + JSON.toJSONString(obj));
                                // The serialized reply is passed through StringUtils.filterStr
                                // before it reaches the page.
                                function.onCallBack(StringUtils.filterStr(JSON.toJSONString(obj)));
                            }

                        }
                    });
                } else {
                    LogUtil.i("####h5请求地址：" + url);
                    // Same reply shaping as the absolute-URL branch, applied to a server-relative
                    // path.
                    HttpUtils.exec_method(url, paramMap, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            JSONObject obj = new JSONObject();
                            String rs = resultInfo.getData();
                            if (resultInfo.getStatus() == 200) {
                                Object o1 = rs;
                                if (!StringUtils.isBlank(rs)) {
                                    if (rs.startsWith("["))
                                        o1 = JSONArray.parseArray(rs);
                                    else if (rs.startsWith("{"))
                                        o1 = JSONObject.parseObject(rs);
                                } else {
                                    o1 = null;
                                }
                                obj.put("data", o1);
                            } else {
                                obj.put("errorMsg", resultInfo.getErrorMsg());
                            }
                            if (data == null) {
                                LogUtil.i(">>>>ajax result: 空");
                                function.onCallBack("");
                            } else {
                                LogUtil.i(">>>>ajax result:" + JSON.toJSONString(obj));
                                function.onCallBack(StringUtils.filterStr(JSON.toJSONString(obj)));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 打开联系人功能
     */
    public void registerContact() {

        // Opens the contact picker; the chosen contact comes back in onActivityResult under
        // request code 4 and is sent to the stored callBackFunction.
        bridgeWebView.registerHandler("nativeSelectContact", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                callBackFunction = function;
                // On API 23 and later with an Activity host, the flow continues in
                // onRequestPermissionsResult, which opens the picker once the prompt returns.
                if (Build.VERSION.SDK_INT >= 23 && mContext instanceof Activity) {
                    ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, CONTACT_PERMISSION_REQUEST_CODE);
                } else {
                    // Below API 23, or without an Activity host, saved flags decide: allowed opens
                    // the picker with false, refused opens it with true, and neither shows a
                    // consent dialog first.
                    final SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
                    boolean flag = spUtils.getBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, false);
                    if (flag) {
                        navigator.navigateToOpenContact(mContext, false);
                    } else {
                        boolean refuse = spUtils.getBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, false);
                        if (refuse) {
                            navigator.navigateToOpenContact(mContext, true);
                        } else {
                            String content = String.format(mContext.getString(R.string.dialog_addrees_book_content), mContext.getString(R.string.app_name));
                            WulinDailog dailog = WulinDailog.newInstance(false, "",
                                    content, mContext.getString(R.string.dialog_addrees_book_btn_ok), true, mContext.getString(R.string.dialog_addrees_book_btn_cancel));
                            // Confirming stores the allow flag, so later calls skip the dialog and
                            // open the picker directly.
                            dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                                @Override
                                public void OnBtnClickCallback(View v) {
                                    SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                                    navigator.navigateToOpenContact(mContext,false);
                                }
                            });

                            // Cancelling stores the refuse flag; the next call then opens the
                            // picker with true instead of asking again.
                            dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
                                @Override
                                public void onBtnCancelCallback(View v) {
                                    spUtils.setBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, true);
                                }
                            });

                            if (mContext instanceof FragmentActivity) {
                                dailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "show_addressbook");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 打开toast
     */
    public void registerToast() {
        // Shows message from data as a toast and never calls back.
        bridgeWebView.registerHandler("nativeMakeToast", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject json = JSON.parseObject(data);
                String message = json.getString("message");
                UIUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * 上传图片
     */
    public void registerUloadingImage() {
        // data is {"files":[base64,...]}; each string is decoded and uploaded separately, so the
        // page receives one callback per file rather than one combined reply.
        bridgeWebView.registerHandler("nativeUploadImage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jobj = JSONObject.parseObject(data);
                JSONArray filesArray = jobj.getJSONArray("files");
                for (Object file : filesArray) {
                    // The decoded bitmap goes into the shared bitmap field, replacing any earlier
                    // one before it is passed on.
                    bitmap = ImageUtils.bitmapFromBase64((String) file);
                    if (bitmap != null) {
                        uploadImage(bitmap, function);
                    } else {
                        // A string that does not decode replies at once with an error result, and
                        // the loop moves on to the next file.
                        String result = JsonUtils.getInstance().generateResult("", "图片不存在");
                        function.onCallBack(result);
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param bitmap
     * @param function
     */
    public void uploadImage(Bitmap bitmap, final CallBackFunction function) {
        // Sends the bitmap to /upload/v1/img as the img part. Code 0 returns the data field, the
        // image URL, through generateResult. Any other code shows the server message as a toast
        // and replies with it as the error, and a null result replies with a generic upload
        // failure.
        new RequestInterface().requestServer(mContext, "/upload/v1/img", null, "img",
                bitmap, new RequestInterface.RequestResultListener() {
                    @Override
                    public void requestCallback(RequestResultInfo result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                try {
                                    String url = result.getJsonObj().getString("data");
                                    LogUtil.i(">>>>updateImage success url :" + url);
                                    function.onCallBack(JsonUtils.getInstance().generateResult(url));
                                } catch (JSONException e) {
                                    LogUtil.e(e.toString());
                                    e.printStackTrace();
                                    function.onCallBack(JsonUtils.getInstance().generateResult("", e.toString()));
                                }
                            } else {
                                if (mContext != null) {
                                    UIUtils.showToast(mContext, result.getMessage());
                                }
                                function.onCallBack(JsonUtils.getInstance().generateResult("", result.getMessage()));
                            }
                        } else {
                            function.onCallBack(JsonUtils.getInstance().generateResult("", "上传失败"));
                        }
                    }
                });
    }


    /**
     * 选择相机或者照片
     */
    public void gotoSelectPicture() {
        //1获取照片或者相机
        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        // Lets the user pick camera or album; the host must be a FragmentActivity, because the
        // fragment manager comes from a direct cast. The picked image travels through camera (code
        // 25) or album (code 24), then crop (code 23) in onActivityResult, and ends as base64 in
        // callBackFunction.
        GetImageTypeDialogFragment dialog = GetImageTypeDialogFragment.newInstance();
        dialog.setOnItemClickListener(new GetImageTypeDialogFragment.OnActionSheetItemClickListener() {
            @Override
            public void OnActionSheetItemClick(View v) {
                switch (v.getId()) {
                    case R.id.btnFromCamera:// 拍照
                        // On API 23 and later with an Activity host, the camera waits for storage
                        // permission, and onRequestPermissionsResult opens it if the permission is
                        // granted.
                        if (Build.VERSION.SDK_INT >= 23 && mContext instanceof Activity) {
                            ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                        } else {
                            // The temp file name is the current time in milliseconds plus .png,
                            // such as 123456789.png; the static field keeps it so the camera
                            // result can rebuild the same path.
                            localTempImageFileName = "" + (new Date()).getTime() + ".png";
                            navigator.navigateToPhone(mContext, localTempImageFileName);
                        }
                        break;
                    case R.id.btnFromAlbum:// 相册
                        // The album result comes back through request code 24.
                        navigator.navigateToImg(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show(fm, "fragment_getimagetype");
    }

    /**
     * 选择照片
     */
    public void registerSelectImageAndCompressBase64Image() {
        bridgeWebView.registerHandler("nativeSelectImageAndCompressBase64Image", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                callBackFunction = function;
                gotoSelectPicture();
            }
        });
    }

    /**
     * 跳转主页tab
     */
    public void registerChangeTabbar() {
        bridgeWebView.registerHandler("nativeChangeTabbarIndex", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                int index = JSON.parseObject(data).getIntValue("index");
                // H5 tab indexes skip one native slot: 0 and 1 pass through unchanged, 2 becomes 3
                // and 3 becomes 4 before switchToBottomActivity receives the index.
                if (index > 1)
                    index++;//索引大于1时后移一位
                navigator.switchToBottomActivity(mContext, index);
            }

        });
    }

    /**
     * Static, so it is shared by every instance; gotoSelectPicture and onRequestPermissionsResult
     * set it, and onActivityResult case 25 reads it.
     */
    private static String localTempImageFileName = "";
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final String IMAGE_PATH = "wulin";
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * Camera images are looked up here, under external storage at wulin/images/photo/ plus
     * localTempImageFileName.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "images/photo");


    /**
     * 注册H5随意跳转原生功能
     */
    public void registerJumpUrl() {

        bridgeWebView.registerHandler("nativeJumpURL", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i(">>>>nativeJumpURL请求数据:" + data);
                callBackFunction = function;
                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject.getString("url");
                String params = jsonObject.getString("params");
                JSONObject paramObject = JSON.parseObject(params);
                // Matching uses contains() in the order written, so the first matching branch
                // wins; the later branches from inputEmail on use equals() and need the exact
                // link.
                if (!StringUtils.isBlank(url)) {
                    //城市列表
                    if (url.contains("jpjjr://selectCity")) {
                        navigator.navigateToSelectCity(mContext);
                    }
                    //消息
                    else if (url.contains("jpjjr://jumpToxiaoxi")) {
                        navigator.navigateToMessageManagerActivity(mContext);
                    }
                    //二手房列表
                    else if (url.contains("jpjjr://jumpToSecondHouseList")) {
                        // The sale way is fixed per branch (sale here, rent in the next one); only
                        // cityId comes from params.
                        JSONObject obj = JSON.parseObject(params);
                        String saleWay = "出售";
                        String cityId = obj.getString("cityId");
                        navigator.navigateToSecondHouseList(mContext, saleWay, cityId);
                    }
                    //二手房出租列表
                    else if (url.contains("jpjjr://jumpToSecondHouseRent")) {
                        JSONObject obj = JSON.parseObject(params);
                        String cityId = obj.getString("cityId");
                        String saleWay = "出租";
                        navigator.navigateToSecondHouseRent(mContext, saleWay, cityId);
                    }
                    //资讯详情
                    else if (url.contains("jpjjr://jumpToZxDetail")) {
                        JSONObject obj = JSON.parseObject(params);
                        String id = obj.getString("id");
                        navigator.navigateToInformationDetails(mContext, id);
                    }
                    //资讯列表
                    else if (url.contains("jpjjr://jumpToZxList")) {
                        navigator.navigateToInformationList(mContext);
                    }
                    //二手房详情
                    else if (url.contains("jpjjr://jumpToSecondInfo")) {
                        // For second-hand details, the sale way comes from the type field of
                        // params instead of being fixed.
                        JSONObject obj = JSON.parseObject(params);
                        String id = obj.getString("id");
                        String cityId = obj.getString("cityId");
                        String saleWay = obj.getString("type");
                        String recommend = obj.getString("recommend");
                        navigator.navigateToSecondHouseDetails(mContext, id, saleWay, recommend, cityId);
                    }
                    //贷款计算器
                    else if (url.contains("jpjjr://jumpToCalculator")) {
                        navigator.navigateToFloorCalculatorActivity(mContext);
                    }
                    //电话拨打
                    else if (url.contains("jpjjr://jumpToPhone")) {
                        navigator.navigateToPhone(mContext);
                    }
                    //即刻需求
                    else if (url.contains("jpjjr://jumpToJustNeed")) {
                        JSONObject obj = JSON.parseObject(params);
                        String cityId = obj.getString("cityId");
                        navigator.navigateToJustNedd(mContext, cityId);
                    }
                    //优惠券
                    else if (url.contains("jpjjr://jumpToCoupon")) {
                        navigator.navigateToCoupon(mContext);
                    }

                    //邀请好友
                    else if (url.contains("jpjjr://jumpToInviteFriends")) {
                        navigator.navigateToInviteFriends(mContext);
                    }
                    //优惠券
                    else if (url.contains("jpjjr://jumpToCoupon")) {
                        navigator.navigateToCoupon(mContext);
                    }
                    //装修案例
                    else if (url.contains("jpjjr://jumpToDecoration")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String id = obj.getString("id");
                        String renovationId = obj.getString("renovationId");
                        navigator.navigateToDecorationCaseDetailsActivity(mContext, id, renovationId);
                    }
                    //聊房猫
                    else if (url.contains("jpjjr://talkFun")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String talkFun = obj.getString("talkFun");
                        navigator.navigateToChattingActivity(mContext, talkFun);
                    }
                    //行情
                    else if (url.contains("jpjjr://linechart")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String price = obj.getString("price");
                        String areaName = obj.getString("areaName");
                        String name = obj.getString("name");
                        String pic = obj.getString("pic");
                        String tag = obj.getString("tag");
                        String totalprice = obj.getString("totalprice");
                        long time = obj.getLongValue("time");
                        navigator.navigateToLinChartActivity(mContext, price, areaName, name, pic, tag, totalprice, time);
                    }
                    //新公用方法
                    else if (url.contains("jpjjr://jumpToChangeClientInfo")) {
                        // params carries a data field that is itself a JSON string, so it is
                        // parsed twice before the fields are read.
                        JSONObject obj1 = JSONObject.parseObject(params);
                        JSONObject obj = JSONObject.parseObject(obj1.getString("data"));
                        String custintentId = obj.getString("id");
                        String name = obj.getString("name");
                        String name_phone = obj.getString("phone");
                        String countryCode = obj.getString("countryCode");
                        navigator.navigateToCustomerMoreinfoActivtiy(mContext, custintentId, name, name_phone, countryCode);
                    } else if (url.contains("jpjjr://jumpToReportClient")) {
                        JSONObject obj1 = JSONObject.parseObject(params);
                        JSONObject obj = JSONObject.parseObject(obj1.getString("data"));

                        String name = "";
                        String phone = "";
                        String priceRange = "";
                        String areaId = "";
                        String houseTypeName = "";
                        String remark = "";
                        String countryCode = "";
                        String projectName = "";
                        String cityName = "";
                        String sex = "";
                        long cityId = 0;
                        long projectId = 0;
                        long id = 0;
                        // When data is absent every field keeps its default, empty strings and 0
                        // ids, and the screen still opens.
                        if (obj != null) {
                            name = obj.getString("name");
                            phone = obj.getString("phone");
                            priceRange = obj.getString("priceRange");
                            areaId = obj.getString("areaId");
                            houseTypeName = obj.getString("houseTypeName");
                            remark = obj.getString("remark");
                            countryCode = obj.getString("countryCode");
                            projectName = obj.getString("projectName");
                            cityName = obj.getString("cityName");
                            sex = obj.getString("sex");
                            cityId = obj.getLong("cityId");
                            projectId = obj.getLong("projectId");
                            id = obj.getLong("id");
                        }
                        navigator.navigateToCustomerCorrectActivity(mContext, name, phone, priceRange, areaId, houseTypeName, remark, countryCode, projectName, cityName, sex, cityId, projectId, id);
                    } else if (url.contains("jpjjr://goHousesVideo")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String videoURL = obj.getString("videoURL");
                        navigator.navigateToVideoActivity(mContext, videoURL);
                    } else if (url.contains("jpjjr://jumpToVrNew")) {
                        JSONObject obj = JSONObject.parseObject(params);

                        String VRurl = obj.getString("url");
                        String title = obj.getString("title");
                        navigator.navigateToVRlookHouse(mContext, VRurl, title);

                    } else if (url.contains("jpjjr://newMapPosition")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String title = obj.getString("title");
                        String address = obj.getString("address");
                        Double latitude = obj.getDouble("latitude");
                        Double longitude = obj.getDouble("longitude");
                        navigator.navigateToBaiduLocationActivity(mContext, title, address, latitude, longitude);
                    } else if (url.contains("jpjjr://verifyPassword")) {
                        // The password check answers the page later, through loginListener and
                        // callBackFunction.
                        yzPwd();
                    } else if (url.contains("jpjjr://improveInfo")) {
                        navigator.navigateToImprovePersonActivity(mContext, true);
                    } else if (url.contains("jpjjr://feedBack")) {
                        navigator.navigateToFeedbackActivity(mContext);
                    } else if (url.contains("jpjjr://reportClients")) {
                        long pid = 0;
                        String name = "";
                        JSONObject obj = JSONObject.parseObject(params);
                        // A missing projectID or projectName keeps 0 or "" for that value.
                        if (obj.containsKey("projectID")) {
                            pid = obj.getLong("projectID");
                        }
                        if (obj.containsKey("projectName")) {
                            name = obj.getString("projectName");
                        }
                        navigator.navigateCustomerActivity(mContext, pid, name);
                    } else if (url.contains("jpjjr://reportClient")) {
                        JSONObject obj = JSONObject.parseObject(params);
                        String name = "";
                        String phone = "";
                        String sex = "";
                        // custName, custPhone and sex come from params; null params leave all
                        // three empty.
                        if (obj != null) {
                            name = obj.getString("custName");
                            phone = obj.getString("custPhone");
                            sex = obj.getString("sex");
                        }
                        navigator.navigateToAddCustomerActivity(mContext, name, phone, sex, false, 0, "");
                    } else if (url.contains("jpjjr://attachStore")) {
                        navigator.navigateToAttachStoreActivity(mContext);
                    } else if (url.contains("jpjjr://jumpLogin")) {
                        navigator.navigateToLogin(mContext, true);
                    } else if (url.contains("jpjjr://jumpToBindPhone")) {
                        navigator.navigatorToBindPhone(mContext);
                    } else if (url.equals("jpjjr://inputEmail")) {
                        // 不做处理
                    } else if (url.equals("jpjjr://projectSupermarket")) {
                        navigator.navigatorToIhaiwai(mContext);
                    } else if (url.equals("jpjjr://projectSupermarketReport")) {
                        // Reads paramObject, parsed once before the branch chain; this is the only
                        // route that uses it.
                        navigator.navigatorToReportIhwaiaiCustomer(mContext, paramObject.getString("projectId"));
                    } else if (url.equals("jpjjr://openUrl")) {
                        JSONObject pramaJson = JSONObject.parseObject(params);
                        String openUrl = pramaJson.getString("openUrl");
                        // Opens openUrl with ACTION_VIEW, so any app that handles the link can
                        // take it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(openUrl));
                        mContext.startActivity(intent);
                    } else if (params != null) {
                        JSONObject obj = JSONObject.parseObject(params);
                        if (obj.containsKey("add")) {
                            boolean flag = obj.getBoolean("add");
                            long cid = obj.getLong("clientID");
                            String clientName = obj.getString("clientName");
                            if (flag && url.equals("jpjjr://clientRemind")) {
                                navigator.navigateToAddCustomerRemindActivity(mContext, null, cid, clientName);
                            } else if (!flag && url.equals("jpjjr://clientRemind")) {
                                navigator.navigateToCustomerRemindActivity(mContext, cid, clientName);
                            }
                        }
                    }
                }
            }
        });
    }

    private void showEmailDialog() {
        if (mContext != null) {
            inputDailog = WulinInputDailog.newInstance(false, mContext.getString(R.string.dialog_change_pwd_title),
                    mContext.getString(R.string.dialog_change_pwd_content), mContext.getString(R.string.dialog_btn_ok), true, mContext.getString(R.string.dialog_btn_cancel), mContext.getString(R.string.dialog_change_pwd_input_tip));
            inputDailog.setHiddenDis(true);
            inputDailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {
                @Override
                public void OnBtnClickCallback(View v, EditText input) {
                    callBackFunction.onCallBack(UIUtils.getViewText(input));
                }
            });
            if (mContext instanceof FragmentActivity) {
                inputDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog_changepwd");
            }
        }
    }


    /**
     * Asks for the password in an input dialog; an empty entry only shows a toast and keeps the
     * dialog open, otherwise login sends the text.
     */
    public void yzPwd() {
        if (mContext != null) {
            inputDailog = WulinInputDailog.newInstance(false, mContext.getString(R.string.dialog_change_pwd_title), mContext.getString(R.string.dialog_change_pwd_content), mContext.getString(R.string.dialog_btn_ok), true, mContext.getString(R.string.dialog_btn_cancel), mContext.getString(R.string.dialog_change_pwd_input_tip));
            inputDailog.setHiddenDis(true);
            inputDailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {
                @Override
                public void OnBtnClickCallback(View v, EditText input) {
                    if (UIUtils.isViewTextEmpty(input)) {
                        UIUtils.showToast(mContext, mContext.getString(R.string.login_enter_pwd_tip));
                    } else {
                        login(UIUtils.getViewText(input));
                    }

                }
            });
            if (mContext instanceof FragmentActivity) {
                inputDailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog_changepwd");
            }
        }

    }

    /**
     * Reply for the password check: status 200 dismisses the dialog and sends {"result":true}; any
     * other status sends {"result":false}, leaves the dialog open for another try and toasts the
     * error message.
     */
    RequestListener loginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            JSONObject obj = new JSONObject();

            if (resultInfo.getStatus() == 200) {
                inputDailog.dismiss();
                obj.put("result", true);
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(JsonUtils.getInstance().generateJsonResult(obj.toJSONString()));
                }
            } else {
                obj.put("result", false);
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(JsonUtils.getInstance().generateJsonResult(obj.toJSONString()));
                }
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };

    /**
     * Posts the saved login phone, the saved operator code as tenantCode, and the typed password
     * to /c_login/v1/login_password; missing saved values are sent as empty strings.
     */
    void login(String pwd) {
        SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
        String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        String code = spUtils.getString(SharedPreferenceUtil.OPERATOR_CODE, "");
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("phone", phone);
        paramMap.put("tenantCode", code);
        paramMap.put("password", pwd);

        HttpUtils.exec("/c_login/v1/login_password", paramMap, loginListener);
    }

    /**
     * Turns a location fix into the JSON for the pending GPS call: latitude, longitude, city,
     * province, district, address and mapType baidu, wrapped by generateResult.
     */
    BaiduLocation.OnReturnLocationListener onReturnLocationListener = new BaiduLocation.OnReturnLocationListener() {
        @Override
        public void onReturn(BDLocation bdLocation) {

            //城市
            String city = bdLocation.getCity();
            //省份
            String province = bdLocation.getProvince();
            //区
            String district = bdLocation.getDistrict();
            //地址
            String address = bdLocation.getAddrStr();
            //纬度
            double latitude = bdLocation.getLatitude();
            //经度
            double longitude = bdLocation.getLongitude();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("city", city);
            jsonObject.put("province", province);
            jsonObject.put("district", district);
            jsonObject.put("address", address);
            jsonObject.put("mapType", "baidu");
            String result = jsonObject.toJSONString();
            String s = JsonUtils.getInstance().generateResult(result);
            LogUtil.i(">>>>bdLocation:" + s);
            if (callBackFunction != null) {
                callBackFunction.onCallBack(s);
            }
        }
    };

    /**
     * 定位返回经纬度
     */
    public void registerGetGps() {
        // data must carry model; only model 0 starts a location request, while other values store
        // callBackFunction but never answer.
        bridgeWebView.registerHandler("nativeGetCurrentGPS", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject parseObject = JSONObject.parseObject(data);
                Integer model = parseObject.getInteger("model");
                callBackFunction = function;
                switch (model) {
                    case 0:
                        // A new locator is built for each call; the listener is attached before
                        // onReceiveLocation so that the fix reaches onReturnLocationListener.
                        ILocation iLocation = new BaiduLocation();
                        iLocation.init(mContext);
                        ((BaiduLocation) iLocation).setOnReturnLocationListener(onReturnLocationListener);
                        iLocation.onReceiveLocation();
                        break;

                }
            }
        });
    }

    /**
     * 隐藏加载动画
     */
    public void registerHideLoading() {
        bridgeWebView.registerHandler("nativeHideLoading", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // No reply is sent; without a loading view this does nothing.
                if (loading != null)
                    loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示加载动画
     */
    public void registerShowLoading() {
        bridgeWebView.registerHandler("nativeShowLoading", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // No reply is sent; without a loading view this does nothing.
                if (loading != null)
                    loading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取环境变量
     */
    public void registerEnvrioment() {

        // Returns the app environment (location, user, selected city, login info and language) to
        // the page, first refreshing user data or creating login data when needed.
        bridgeWebView.registerHandler("nativeEnvironment", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                boolean isUpdateUserInfo = false;
                // active true asks for fresh user details before replying; it takes effect only
                // while the app reports a logged-in user.
                if (jsonObject.containsKey("active")) {
                    isUpdateUserInfo = jsonObject.getBoolean("active");
                }
                LogUtil.i(">>>>是否更新环境变量：" + isUpdateUserInfo);
                final WulinApplication app = WulinApplication.getGolbalContext();
                if (isUpdateUserInfo && WulinApplication.getGolbalContext().isLogin()) {
                    //更新UserBean后再调用getEnviroment
                    Map<String, String> paramMap = ObjectUtil.newHashMap();
                    // The chain runs in order: personal details update the app's UserBean, then
                    // the bank card status check runs, and its result listener replies, through
                    // auto-login when no LoginBean exists or directly otherwise.
                    HttpUtils.exec("/c_cust/v1/personal_details", paramMap, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                            // Only a BaseActivity host continues the chain; with any other host
                            // the page gets no reply.
                            if (mContext instanceof BaseActivity) {
                                WulinApplication app = ((BaseActivity) mContext).getApp();
                                // The fresh UserBean is stored before the bank check, so
                                // agentUserInfo in the reply reflects it.
                                app.setUserBean(bean);
                                BankManager bankService = BankManager.getInstance();
                                bankService.setBankServiceResultListener(new BankManager.BankServiceResultListener() {
                                    @Override
                                    public void onResult(UserBean bean) {
                                        //本地loginBean为空则重新登录，否则直接返回环境信息
                                        if (app.getLoginBean() == null) {
                                            requestAutoLogin(function, app);
                                        } else {
                                            getEnvrioment(function, app);
                                        }
                                    }
                                });
                                // Starts the check; the reply to the page waits until BankManager
                                // reports a result to the listener above.
                                bankService.getBankCardStatus();
                            }
                        }
                    });
                } else if (app.getLoginBean() == null || StringUtils.isBlank(app.getLoginBean().getCountryCode())
                        || StringUtils.isBlank(app.getLoginBean().getMapType())) {
                    //登录信息不完整时自动登录
                    requestAutoLogin(function, app);
                } else {
                    // Fast path: a LoginBean that already has countryCode and mapType goes
                    // straight to getEnvrioment, while the branch above auto-logs in first.
                    getEnvrioment(function, app);
                }
            }
        });
    }

    /**
     * Needs a non-null LoginBean in app, and every caller here checks or sets one first. The reply
     * keys are locationInfo, agentUserInfo, selectCityInfo, an optional newhousenumber,
     * userLoginInfo and languague.
     */
    private void getEnvrioment(final CallBackFunction function, WulinApplication app) {

        JSONObject object = new JSONObject();
        LocationBean locationBean = app.getLocationBean();
        UserBean userBean = app.getUserBean();
        SelectCityInfo cityInfo = getCityInfo();
        // Without a stored location, one is built from the selected city plus the saved position
        // city, latitude and longitude strings, each of which defaults to "".
        if (locationBean == null) {
            locationBean = new LocationBean();
            locationBean.setId(cityInfo.getId());
            locationBean.setLevel(cityInfo.getLevel());
            locationBean.setName(cityInfo.getName());
            locationBean.setPid(cityInfo.getPid());
            SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
            locationBean.setCity(spUtil.getString(SharedPreferenceUtil.POSITION_CITY, ""));
            locationBean.setLatitude(spUtil.getString(SharedPreferenceUtil.LATITUDE, ""));
            locationBean.setLongitude(spUtil.getString(SharedPreferenceUtil.LONGITUDE, ""));
        }

        object.put("locationInfo", locationBean);
        object.put("agentUserInfo", app.getUserBean());
        object.put("selectCityInfo", cityInfo);
        // newhousenumber is included only when a user bean exists and has a favourite count.
        if (userBean != null && userBean.getFavoriteNewProjectCount() != null) {
            object.put("newhousenumber", userBean.getFavoriteNewProjectCount());
        }
        LoginBean loginBean = app.getLoginBean();
        // The token is refreshed from the saved SESSION on every call, so the page sees the
        // current session even when the LoginBean was set earlier.
        loginBean.setToken(SharedPreferenceUtil.getInstance(app).getString(SharedPreferenceUtil.SESSION, ""));
        //添加企业标识
        if (!BuildUtils.isCommunistEdition(app)) {
            // A tenant code is set only when isCommunistEdition is false: release builds get
            // company_code and other builds get company_code_test.
            if (BuildUtils.isApkRelease()) {
                loginBean.setUserTenantCode(app.getString(R.string.company_code));
            } else {
                loginBean.setUserTenantCode(app.getString(R.string.company_code_test));
            }
        }

        //添加分享的h5主机
        String shareUrl = "http://share.example/";
        // Debug builds take the test share host first, so even a debug abroad build uses it;
        // release abroad builds take the abroad host, and all others keep the default.
        if (BuildUtils.isApkDebug()) {
            //debug环境使用测试地址
            shareUrl = "http://share-test.example/";
        } else if (BuildUtils.isAbroad(mContext)) {
            //海外版本使用海外地址
            shareUrl = "http://share-abroad.example/";
        }

        loginBean.setShareHost(shareUrl);
        // isAbroad goes to the page as 1 or 0.
        loginBean.setIsAbroad(BuildUtils.isAbroad(mContext) ? 1 : 0);
        LogUtil.i("登录loginBena：" + loginBean.toString());
        object.put("userLoginInfo", loginBean);

        // Abroad builds report the Locale.US language (en) and others the device's default
        // language, under the key languague.
        if (BuildUtils.isAbroad(HttpUtils.context)) {
            object.put("languague", Locale.US.getLanguage());
        } else {
            object.put("languague", Locale.getDefault().getLanguage());
        }

        LogUtil.i(">>>>Envrioment" + object.toString());
        // The whole object is wrapped by generateJsonResult, unlike the choose, upload, location,
        // dialog and picker replies, which use generateResult.
        function.onCallBack(JsonUtils.getInstance().generateJsonResult(object.toString()));
    }

    /**
     * Always ends by storing a LoginBean and calling getEnvrioment, so the page receives an
     * environment even when auto-login fails.
     */
    private void requestAutoLogin(final CallBackFunction function, final WulinApplication app) {
        LogUtil.i("###--------------------------环境变量获取登录信息为空：自动登录");
        // Seeds the HTTP token from the saved SESSION when none is set, so HttpUtils has a token
        // before the auto-login request.
        if (StringUtils.isBlank(HttpUtils.getToken())) {
            HttpUtils.setToken(SharedPreferenceUtil.getInstance(mContext).getString(SharedPreferenceUtil.SESSION, ""));
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_login/v1/auto_login", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LoginBean bean;
                if (resultInfo.getStatus() == 200) {
                    LogUtil.i("###---------------------环境变量获取登录信息为空：自动登录成功   ，返回环境信息  ");

                    SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
                    // On status 200 the body becomes the LoginBean, its tenant code comes from the
                    // saved operator code, and the app stores the session token from the response.
                    bean = JSON.parseObject(resultInfo.getData(), LoginBean.class);
                    bean.setUserTenantCode(spUtil.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
                    app.setSession(resultInfo.getToken());
                } else {
                    LogUtil.i("###------------------------------环境变量获取登录信息为空：自动登录  失败   ，设定默认信息  ");
                    // On failure a bare bean gets defaults: abroad builds use country code 60 with
                    // map type google, others 86 with baidu; this also satisfies the fast-path
                    // check in nativeEnvironment on later calls.
                    bean = new LoginBean();
                    if (BuildUtils.isAbroad(mContext)) {
                        bean.setCountryCode("60");
                        bean.setMapType("google");
                    } else {
                        bean.setCountryCode("86");
                        bean.setMapType("baidu");
                    }
                }
                app.setLoginBean(bean);
                getEnvrioment(function, app);
            }
        });
    }

    /**
     * Reads the selected city from keys suffixed with _ and the login phone, so each user keeps a
     * separate choice; with phone 123 the id key is SELECT_CITY_CODE + "_123". Missing values give
     * id 0, name "", pid 0 and level 0, and with no saved phone the suffix is just _.
     */
    private SelectCityInfo getCityInfo() {
        SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
        long id = spUtil.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
        String name = spUtil.getString(SharedPreferenceUtil.SELECT_CITY + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), "");
        long pid = spUtil.getLong(SharedPreferenceUtil.SELECT_CITY_PID + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
        int level = spUtil.getInt(SharedPreferenceUtil.SELECT_CITY_LEVEL + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
        SelectCityInfo info = new SelectCityInfo(id, name, pid, level);
        LogUtil.e("SelectCityInfo:" + info);
        return info;
    }

    /**
     * 弹出选项对话框
     */
    public void registerDialog() {
        // data holds title, message and a JSON array of button labels; a blank buttons value, or
        // any count other than 1 or 2, shows nothing and sends no reply.
        bridgeWebView.registerHandler("nativeAlert", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {
                LogUtil.i(">>>>nativeAlert:" + data);
                JSONObject jsonObject = JSON.parseObject(data);
                String title = jsonObject.getString("title");
                String message = jsonObject.getString("message");
                String buttons = jsonObject.getString("buttons");

                if (!StringUtils.isBlank(buttons)) {
                    WulinDailog dailog = null;
                    JSONArray objects = JSON.parseArray(buttons);
                    // One button: clicking it replies "0" through generateResult.
                    if (objects.size() == 1) {//单个按钮
                        String button1 = (String) objects.get(0);
                        dailog = WulinDailog.newInstance(false,
                                title, message, button1, false, "");
                        dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                            @Override
                            public void OnBtnClickCallback(View v) {
                                function.onCallBack(JsonUtils.getInstance().generateResult("0"));
                            }
                        });
                    } else if (objects.size() == 2) {//两个按钮
                        // Two buttons: the second label becomes the confirm button (reply "1") and
                        // the first the cancel button (reply "0"), so ["Cancel","OK"] maps OK to
                        // 1.
                        String button1 = (String) objects.get(0);
                        String button2 = (String) objects.get(1);
                        dailog = WulinDailog.newInstance(false,
                                title, message, button2, true, button1);
                        dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                            @Override
                            public void OnBtnClickCallback(View v) {
                                function.onCallBack(JsonUtils.getInstance().generateResult("1"));

                            }
                        });

                        dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
                            @Override
                            public void onBtnCancelCallback(View v) {
                                function.onCallBack(JsonUtils.getInstance().generateResult("0"));
                            }
                        });
                    }

                    // Without a FragmentActivity host the dialog is built but not shown.
                    if (dailog != null && mContext instanceof FragmentActivity) {
                        dailog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialow");
                    }
                }

            }
        });
    }

    /**
     * 该回调函数对应当前Activity的的onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            String resultData;
            // Request codes route results: 4 is a contact, 32 a city, 25 camera and 24 album (both
            // continue to the crop screen), 23 the cropped image, and 9 and 33 an empty object.
            // Cases 25 and 24 do not reply themselves.
            switch (requestCode) {

                // 选择联系人完成回调
                case 4:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        String phone = data.getStringExtra("phone");
                        AdressBook book = new AdressBook(name, phone);
                        // The contact reply is an AdressBook with name and phone as JSON, wrapped
                        // by generateResult.
                        resultData = JsonUtils.getInstance().generateResult(JSON.toJSONString(book));
                        if (callBackFunction != null) {
                            callBackFunction.onCallBack(resultData);
                        }
                    }
                    break;

                case 9:
                    // Codes 9 and 33 send the raw text {} without the generateResult wrapper.
                    if (callBackFunction != null) {
                        JSONObject obj = new JSONObject();
                        callBackFunction.onCallBack(obj.toString());
                    }
                    break;

                case 32:
                    if (data != null) {
                        CityBean bean = (CityBean) data.getSerializableExtra("cityBean");
                        // The picked city is also stored on WulinApplication.cityBean, even when
                        // it is null.
                        WulinApplication.cityBean = bean;
                        if (bean != null) {


                            // The reply has the same id, name, pid and level shape that
                            // getEnvrioment sends as selectCityInfo.
                            SelectCityInfo info = new SelectCityInfo(bean.getId(), bean.getName(), bean.getPid(), bean.getLevel());
                            resultData = JsonUtils.getInstance().generateResult(JSON.toJSONString(info));
                            LogUtil.i("resultData>>>>>>" + resultData);
                            if (callBackFunction != null) {
                                callBackFunction.onCallBack(resultData);
                            }
                        }
                    }
                    break;

                case 25: //调用相机
                    // Rebuilds the camera file from FILE_PIC_SCREENSHOT and the static name chosen
                    // before the camera opened, then opens the crop screen with its path; case 23
                    // handles the cropped result.
                    File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                    navigator.navigateToCropImageActivity(mContext, f.getAbsolutePath());
                    break;

                case 24: //从相册选择头像回调
                    if (data != null) {
                        Uri uri = data.getData();
                        // A URI with an authority is resolved to a file path through the
                        // MediaStore DATA column; one without an authority is used directly as a
                        // path.
                        if (!TextUtils.isEmpty(uri.getAuthority())) {
                            //查询选择图片
                            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            // A missing cursor, no first row or no DATA column each show the
                            // not-found toast and stop without opening the crop screen.
                            if (cursor == null) {
                                UIUtils.showToast(mContext, mContext.getString(R.string.choose_head_img_not_found));
                                return;
                            }
                            String path = null;
                            try {
                                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (cursor.moveToFirst() && index >= 0) {
                                    path = cursor.getString(index);
                                }
                            } finally {
                                // Closed in finally so the cursor is released even if reading the
                                // row throws.
                                cursor.close();
                            }
                            if (path == null) {
                                UIUtils.showToast(mContext, mContext.getString(R.string.choose_head_img_not_found));
                                return;
                            }
                            navigator.navigateToCropImageActivity(mContext, path);
                        } else {
                            navigator.navigateToCropImageActivity(mContext, uri.getPath());
                        }
                    }
                    break;
                case 23: //图片剪裁回调
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        LogUtil.i("截取到的图片路径是 = " + path);
                        // Decodes the cropped file into the shared bitmap field and returns it as
                        // {"base64":...}, wrapped by generateResult.
                        bitmap = BitmapFactory.decodeFile(path);

                        if (callBackFunction != null) {
                            JSONObject obj = new JSONObject();
                            obj.put("base64", ImageUtils.bitmapBase64(bitmap));
                            callBackFunction.onCallBack(JsonUtils.getInstance().generateResult(obj.toString()));
                        }
                    }
                    break;
                case 33:   //统一回调
                    if (callBackFunction != null) {
                        JSONObject obj = new JSONObject();
                        callBackFunction.onCallBack(obj.toString());
                    }


                    break;
            }
        }
    }

    /**
     * 动态申请权限回调
     *
     * @param permsRequestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        boolean cameraAccepted = false;
        // The CONTACT code opens the picker with false as soon as the prompt returns; the STORAGE
        // code opens the camera only when the first grant result is granted.
        switch (permsRequestCode) {
            case CONTACT_PERMISSION_REQUEST_CODE:
                navigator.navigateToOpenContact(mContext, false);
                break;
            case STORAGE_PERMISSION_REQUEST_CODE:
                // Only grantResults[0] is checked, which is WRITE_EXTERNAL_STORAGE, the first
                // permission requested; an empty array counts as denied.
                cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    localTempImageFileName = "" + (new Date()).getTime() + ".png";
                    navigator.navigateToPhone(mContext, localTempImageFileName);
                } else {
                    // On denial only a log line is written, and the pending page call gets no
                    // reply.
                    LogUtil.i(">>>>用户取消授权读写日历权限！！！");
                }
                break;
        }
    }

    public View getLoading() {
        return loading;
    }

    /**
     * Must be set before a page loads for the page-load events and the loading handlers to toggle
     * it.
     */
    public void setLoading(View loading) {
        this.loading = loading;
    }

    public TextView getReload() {
        return reload;
    }

    /**
     * Must be set before a page loads for the error event to reveal it.
     */
    public void setReload(TextView reload) {
        this.reload = reload;
    }

    /**
     * Must be called before any handler, dialog or activity result that navigates, because
     * navigator is used without a null check.
     */
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }
}
