/*
 * Shows and edits the user's account profile: head image, nickname, sex, phone, and five optional
 * fields (birthday, email, career, QQ, WeChat). initView fills the screen from a UserBean passed
 * in the intent. onResume asks the presenter for the user's info, and updateUserInfo, the
 * MyAccountView callback, redraws the screen from a UserBean. Row clicks open other screens for a
 * result, and onActivityResult routes what comes back: edited field text, a nickname, and a
 * head-image chain that runs from gallery or camera through CropImageActivity to
 * present.updateHeadImage. addPoints and isAddPoints link updateUserInfo and onActivityResult to
 * decide when a +20 points request is sent.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.dialog.GetImageTypeDialogFragment;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.MyAccountPresent;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;
import me.galleto.jpjjr.hzzx.view.interaction.user.MyAccountView;
import me.galleto.jpjjr.hzzx.widget.imagecrop.CropImageActivity;

/**
 * 功能：账户管理
 */

public class MyAccountActivity extends BaseActivity implements MyAccountView {
    private Bitmap circleBimap;
    /**
     * Created in initPresenter. onResume checks it for null, but the click handlers and
     * onActivityResult use it directly.
     */
    MyAccountPresent present;
    @BindView(R.id.my_account_img)
    SimpleDraweeView myImg;
    @BindView(R.id.my_account_sex)
    TextView mySex;
    @BindView(R.id.my_account_nickname)
    TextView nickName;
    @BindView(R.id.my_account_phone)
    TextView phone;
    @BindView(R.id.my_rl_phone)
    RelativeLayout rl_phone;
    /**
     * The last profile shown. initView sets it from the intent extra and updateUserInfo sets it
     * again on each call; initPresenter and bindPhone read it.
     */
    UserBean bean;
    /**
     * Folder name under external storage; FILE_LOCAL, and through it the camera output folder, are
     * built from it.
     */
    public static final String IMAGE_PATH = "wulin";
    /**
     * Request code for ModifyMyAccountActivity. Its result carries the new text in NEED, the field
     * index "0" to "4" in CS, and a flag in addPoints.
     */
    public static final int UPDATE_NEED = 904;
    @BindView(R.id.my_account_birthday)
    TextView accountBirthday;
    @BindView(R.id.my_account_email)
    TextView accountEmail;
    @BindView(R.id.my_account_career)
    TextView accountCareer;
    @BindView(R.id.my_account_qq)
    TextView accountQQ;

    @BindView(R.id.my_account_wechat)
    TextView accountWechat;

    /**
     * Copies of the filled values from the loaded profiles. A field that is empty in a later
     * profile keeps the value it had before.
     */
    String birthday;
    String email;
    String career;
    String qq;
    String wechat;

    String accounttotal;
    String accounthouse;
    String accountcity;
    /**
     * Number of the five profile fields (birthday, email, career, QQ, WeChat) seen filled.
     * updateUserInfo recounts it for each filled field, and each UPDATE_NEED result whose
     * "addPoints" extra is "2" adds one more. The +20 bonus fires only when this reaches exactly
     * 5.
     */
    int addPoints = 0;
    /**
     * Starts false and becomes true when a loaded profile has fewer than five filled fields; this
     * class never sets it back to false. The bonus in onActivityResult needs it, so a profile that
     * was complete when it loaded never triggers the request.
     */
    boolean isAddPoints = false;

    /**
     * Request codes for the head-image chain: a FLAG_CHOOSE_IMG or FLAG_CHOOSE_PHONE result starts
     * cropping, and the crop result returns under FLAG_MODIFY_FINISH.
     */
    private static final int FLAG_CHOOSE_IMG = 5;// 选择图片标志
    private static final int FLAG_CHOOSE_PHONE = 6;// 选择拍照标志
    private static final int FLAG_MODIFY_FINISH = 7;// 选择返回
    public static final int MY_ACCOUNT_NEED = 0x389;
    /**
     * Matched in onRequestPermissionsResult, which picks the gallery or camera flow back up after
     * the user answers.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 0x386;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 0x387;
    /**
     * The decoded cropped image that is handed to the presenter.
     */
    private Bitmap bitmap;
    /**
     * The name of the file the camera app writes into FILE_PIC_SCREENSHOT. It is static and is
     * also saved in onSaveInstanceState, so the FLAG_CHOOSE_PHONE result can still rebuild the
     * path if the activity is recreated while the camera runs.
     */
    private static String localTempImageFileName = "";

    /**
     * Resolved once, when the class loads.
     */
    public static final File FILE_SDCARD = Environment
            .getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * The camera output folder, IMAGE_PATH/images/photo under external storage; doGoToPhone
     * creates it when it is missing.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
            "images/photo");

    /**
     * Connects the presenter to this view and context, then sets the sex label. When bean is null
     * or has no sex, code 2 is passed to present.getSex; otherwise the bean's own code is passed.
     */
    @Override
    protected void initPresenter() {
        present = (MyAccountPresent) PresenterFactory.createPresenter(MyAccountPresent.class);
        present.setAccountView(this);
        present.setpContext(this);
        if (bean == null) {
            mySex.setText(present.getSex(2));
        } else {
            Integer sex = bean.getSex();
            if (sex != null) {
                mySex.setText(present.getSex(sex));
            } else {
                mySex.setText(present.getSex(2));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.my_account_title));
    }

    /**
     * Sets myImg from a res: URI first, so the view has an image even when the profile has none.
     * If the launching intent carries a UserBean under "userBean", the screen is filled from it at
     * once.
     */
    @Override
    public void initView() {
        super.initView();
        Uri uri = Uri.parse("res:///2130903257");
        myImg.setImageURI(uri);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable obj = intent.getSerializableExtra("userBean");
            if (obj != null) {
                // Throws ClassCastException if the extra is a Serializable of another type.
                bean = (UserBean) obj;
                updateUserInfo(bean);
            }
        }
    }

    /**
     * Reloads the profile on every resume, so changes made in other screens appear on return.
     * present is null until initPresenter runs, and the check skips the reload until then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (present != null) {
            present.getUserInfo();
        }
    }

    /**
     * Keeps the pending camera file name in case the activity is destroyed while the camera app is
     * open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("localTempImageFileName", localTempImageFileName);
    }

    /**
     * Restores the name only when the key exists; otherwise the current static value is kept.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String name = savedInstanceState.getString("localTempImageFileName");
        if (name != null) {
            localTempImageFileName = name;
        }
    }

    /**
     * Replaces bean and refreshes each view. The head image changes only when the URL is not
     * blank, so a missing URL keeps the current image. A null bean changes nothing.
     */
    @Override
    public void updateUserInfo(UserBean bean) {

        if (bean != null) {
            this.bean = bean;
            if (!StringUtils.isBlank(bean.getHeadImg())) {
                myImg.setImageURI(Uri.parse(bean.getHeadImg()));
            }

            nickName.setText(bean.getNickName());
            // The phone counts as missing when it is empty or is the text "null" after trimming;
            // bindPhone uses the same test.
            if (!TextUtils.isEmpty(bean.getPhone())
                    && !bean.getPhone().toString().trim().equals("null")) {
                // The country code comes from the app's stored UserBean, not from the bean passed
                // in. For example, code 86 and phone 12345 show "+86 12345".
                phone.setText("+" + getApp().getUserBean().getCountryCode()
                        + " " + bean.getPhone());
            } else {
                phone.setText("未绑定手机号");
            }
            // Each field counts as filled only when it is not null, not the text "null", and not
            // empty. The count starts again with each profile (it is loaded on every resume).
            addPoints = 0;
            if (bean.getBirthday() != null
                    && !bean.getBirthday().equals("null")
                    && !bean.getBirthday().equals("")) {
                // A field that fails its test leaves its TextView unchanged, so earlier text stays
                // on screen.
                accountBirthday.setText(bean.getBirthday().toString());
                birthday = bean.getBirthday().toString();

                addPoints++;
            }
            // Email also has a trim test that rejects whitespace-only text. For "  ", the trimmed
            // text is empty and has length 0, so both sides of the OR are false.
            if (bean.getEmail() != null
                    && !bean.getEmail().equals("null")
                    && !bean.getEmail().equals("")
                    && ((!bean.getEmail().toString().trim().equals("") || bean
                    .getEmail().toString().trim().length() != 0))) {
                accountEmail.setText(bean.getEmail().toString());
                email = bean.getEmail().toString();

                addPoints++;
            }
            if (bean.getOccupation() != null
                    && !bean.getOccupation().equals("null")
                    && !bean.getOccupation().equals("")) {
                accountCareer.setText(bean.getOccupation().toString());
                career = bean.getOccupation().toString();

                addPoints++;
            }
            if (bean.getQQ() != null && !bean.getQQ().equals("null")
                    && !bean.getQQ().equals("")) {
                accountQQ.setText(bean.getQQ().toString());
                qq = bean.getQQ().toString();

                addPoints++;
            }
            if (bean.getWeChat() != null && !bean.getWeChat().equals("null")
                    && !bean.getWeChat().equals("")) {
                accountWechat.setText(bean.getWeChat().toString());
                wechat = bean.getWeChat().toString();

                addPoints++;
            }
            // Example: four filled fields give addPoints 4, so isAddPoints becomes true. The next
            // UPDATE_NEED result flagged "2" raises the count to 5 and sends the award request. A
            // profile with all five fields filled leaves isAddPoints as it was.
            if (addPoints != 5) {
                isAddPoints = true;
            }
        }
    }

    /**
     * Opens the HttpConfig.Html5.MY_UNBIND_BANK page in the app's WebView screen.
     */
    @Override
    public void bandCard() {
        // 跳转到绑定银行卡
        navigator.navigateToWebViewActivity(mContext,
                HttpConfig.Html5.MY_UNBIND_BANK);
    }

    @Override
    public void setBankStatus(int cardNum, int status) {
    }

    /**
     * Passes the current label text to the presenter. setSex is the view callback that writes a
     * sex label back.
     */
    @OnClick({R.id.my_account_sex_layout, R.id.my_account_sex_arrow})
    void chooseSex() {
        present.chooseSex(UIUtils.getViewText(mySex));
    }

    /**
     * Starts ModifyMyAccountActivity for UPDATE_NEED. cs is the field index (0 birthday, 1 email,
     * 2 career, 3 QQ, 4 WeChat) and is sent as the string extra "path"; onActivityResult reads the
     * index back from CS. All five current values go along as the CharSequence returned by
     * getText.
     */
    public void personalInformation(String title, String temp, int cs) {
        Intent intent = new Intent();
        intent.putExtra("path", "" + cs);
        intent.putExtra("temp", temp);
        intent.putExtra("title", title);
        intent.putExtra("birthday", accountBirthday.getText());
        intent.putExtra("email", accountEmail.getText());
        intent.putExtra("career", accountCareer.getText());
        intent.putExtra("qq", accountQQ.getText());
        intent.putExtra("wechat", accountWechat.getText());

        intent.setClass(MyAccountActivity.this, ModifyMyAccountActivity.class);
        startActivityForResult(intent, UPDATE_NEED);
    }

    @OnClick({R.id.my_account_birthday_layout})
    void setAccountBirthday() {
        // An empty field sends the marker "kong" as temp instead of an empty string; a filled
        // field sends its current text.
        if (accountBirthday.getText() == null
                || accountBirthday.getText().length() == 0) {
            String temp = "kong";
            personalInformation("设置生日", temp, 0);
        } else {
            personalInformation("设置生日", accountBirthday.getText().toString(), 0);
        }
    }

    /**
     * Same pattern as setAccountBirthday, for email with index 1.
     */
    @OnClick({R.id.my_account_email_layout})
    void setAccountEmail() {
        if (accountEmail.getText() == null
                || accountEmail.getText().length() == 0) {
            String temp = "kong";
            personalInformation("设置邮箱", temp, 1);
        } else {
            personalInformation("设置邮箱", accountEmail.getText().toString(), 1);
        }
    }

    /**
     * Same pattern, for career with index 2.
     */
    @OnClick({R.id.my_account_career_layout})
    void setAccountCareer() {
        if (accountCareer.getText() == null
                || accountCareer.getText().length() == 0) {
            String temp = "kong";
            personalInformation("设置职业", temp, 2);
        } else {
            personalInformation("设置职业", accountCareer.getText().toString(), 2);
        }
    }

    /**
     * Same pattern, for QQ with index 3.
     */
    @OnClick({R.id.my_account_qq_layout})
    void setAccountQQ() {
        if (accountQQ.getText() == null
                || accountQQ.getText().length() == 0) {
            String temp = "kong";
            personalInformation("设置QQ", temp, 3);
        } else {
            personalInformation("设置QQ", accountQQ.getText().toString(), 3);
        }
    }

    /**
     * Same pattern, for WeChat with index 4.
     */
    @OnClick({R.id.my_account_wechat_layout})
    void setAccountWechat() {
        if (accountWechat.getText() == null
                || accountWechat.getText().length() == 0) {
            String temp = "kong";
            personalInformation("设置微信", temp, 4);
        } else {
            personalInformation("设置微信", accountWechat.getText().toString(), 4);
        }
    }

    /**
     * View callback that shows the sex text chosen through the presenter.
     */
    @Override
    public void setSex(String sex) {
        mySex.setText(sex);
    }

    /**
     * Passes the current nickname text to the nickname screen.
     */
    @OnClick({R.id.my_account_nickname_arrow, R.id.my_account_nickname_layout})
    void updateNickname() {
        navigator.navigateToSetNicknameActivity(mContext,
                UIUtils.getViewText(nickName));
    }

    @OnClick({
            R.id.my_rl_phone
    })
    void bindPhone() {
        // Reads the field bean, which initView and updateUserInfo assign. Once a
        // phone is bound, or before any user info is known, tapping does nothing.
        if (bean != null && (TextUtils.isEmpty(bean.getPhone())
                || bean.getPhone().toString().trim().equals("null"))) {
            // Passes this activity itself, unlike updateNickname, which passes mContext.
            navigator.navigatorToBindPhone(this);
        }
    }

    /**
     * Shows an action sheet with camera and album choices. Camera goes through the runtime
     * permission check below; album goes to doGoToImg, which does its own storage check.
     */
    @OnClick({R.id.my_account_img_layout, R.id.my_account_img_arrow})
    void chooseHead() {
        FragmentManager fm = getSupportFragmentManager();
        GetImageTypeDialogFragment dialog = GetImageTypeDialogFragment
                .newInstance();
        dialog.setOnItemClickListener(new GetImageTypeDialogFragment.OnActionSheetItemClickListener() {
            @Override
            public void OnActionSheetItemClick(View v) {
                switch (v.getId()) {
                    case R.id.btnFromCamera:
                        // Camera permission is checked at runtime only on API 23 and above. On
                        // older versions the camera intent is launched directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(MyAccountActivity.this, Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyAccountActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                            } else {
                                doGoToPhone();
                            }
                        } else {
                            //不用加判断，直接调拍照
                            doGoToPhone();
                        }
                        break;
                    case R.id.btnFromAlbum:
                        doGoToImg();
                        break;
                }
            }
        });
        // A DialogFragment is passed to VdsAgent.showDialogFragment with the same manager and tag
        // that show would use.
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "fragment_getimagetype");
        } else {
            dialog.show(fm, "fragment_getimagetype");
        }
    }

    /**
     * Resumes the flow that made the request: a storage grant calls doGoToImg, and a camera grant
     * calls doGoToPhone. Each request asks for one permission, so only the first result is
     * checked, and an empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //只回调到6.0以上的版本
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    doGoToImg();
                } else {
                    ToastUtils.showShortToast("请打开读取存储卡权限");
                }
                break;
            case CAMERA_PERMISSION_REQUEST_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    doGoToPhone();
                } else {
                    UIUtils.showToast(MyAccountActivity.this, "");
                    ToastUtils.showShortToast("请打开相机权限");
                }
                break;
            default:
                break;
        }

        // The base class is called for every request code, including the two handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Does nothing when external storage is not mounted. Names the file after the current time in
     * milliseconds, for example 1500000000000.png, and passes its file URI in EXTRA_OUTPUT, so the
     * camera writes the image to a path the FLAG_CHOOSE_PHONE result can rebuild.
     */
    public void doGoToPhone() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                localTempImageFileName = "";
                localTempImageFileName = String.valueOf((new Date()).getTime())
                        + ".png";
                File filePath = FILE_PIC_SCREENSHOT;
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File f = new File(filePath, localTempImageFileName);
                Uri u = Uri.fromFile(f);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                startActivityForResult(intent, FLAG_CHOOSE_PHONE);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShortToast("未找到可用的相机应用");
            }
        }
    }

    /**
     * Checks storage permission on every API level. Without it, the method asks, and
     * onRequestPermissionsResult calls it again after a grant. With it, an ACTION_PICK picker
     * opens for any image type.
     */
    public void doGoToImg() {
        if (ContextCompat.checkSelfPermission(MyAccountActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyAccountActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        } else {
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, FLAG_CHOOSE_IMG);
        }
    }

    /**
     * Ignores any result that is not RESULT_OK, so a cancelled edit, pick, camera or crop leaves
     * the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Results under request code 16 carry a new nickname in the extra "nickname".
                case 16:
                    if (data != null) {
                        String nickname = data.getStringExtra("nickname");
                        nickName.setText(nickname);
                    }
                    break;
                // CS picks the view to update, NEED is its new text, and an addPoints value of "2"
                // adds one to the filled-field count.
                case UPDATE_NEED:
                    if (data != null) {
                        String need = data.getStringExtra("NEED");
                        String cs = data.getStringExtra("CS");
                        String add = data.getStringExtra("addPoints");
                        switch (cs) {
                            case "0":
                                accountBirthday.setText(need);
                                if (add.equals("2")) {
                                    addPoints++;
                                    // When isAddPoints is true and the count reaches exactly 5,
                                    // this shows "+20 积分" with duration 1000 and calls
                                    // /c_cust/v1/addIntegral. Only a non-200 status leads to a
                                    // toast, which shows the error message from the result.
                                    if (isAddPoints && addPoints == 5) {
                                        CustomToast.makeText(MyAccountActivity.this, "+20 积分", 1000).show();
                                        HttpUtils.exec(
                                                "/c_cust/v1/addIntegral",
                                                new RequestListener() {
                                                    @Override
                                                    public void requestCallback(
                                                            RequestResultBean resultInfo) {
                                                        if (resultInfo.getStatus() != 200) {
                                                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                                break;
                            // Cases 1 to 4 repeat case 0 for their own view.
                            case "1":
                                accountEmail.setText(need);
                                if (add.equals("2")) {
                                    addPoints++;
                                    if (isAddPoints && addPoints == 5) {
                                        CustomToast.makeText(MyAccountActivity.this, "+20 积分", 1000).show();
                                        HttpUtils.exec("/c_cust/v1/addIntegral",
                                                new RequestListener() {
                                                    @Override
                                                    public void requestCallback(
                                                            RequestResultBean resultInfo) {
                                                        if (resultInfo.getStatus() != 200) {
                                                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                                break;
                            case "2":
                                accountCareer.setText(need);
                                if (add.equals("2")) {
                                    addPoints++;
                                    if (isAddPoints && addPoints == 5) {
                                        CustomToast.makeText(MyAccountActivity.this, "+20 积分", 1000).show();
                                        HttpUtils.exec("/c_cust/v1/addIntegral",
                                                new RequestListener() {
                                                    @Override
                                                    public void requestCallback(
                                                            RequestResultBean resultInfo) {
                                                        if (resultInfo.getStatus() != 200) {
                                                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                                break;
                            case "3":
                                accountQQ.setText(need);
                                if (add.equals("2")) {
                                    addPoints++;
                                    if (isAddPoints && addPoints == 5) {
                                        CustomToast.makeText(MyAccountActivity.this, "+20 积分", 1000).show();
                                        HttpUtils.exec("/c_cust/v1/addIntegral",
                                                new RequestListener() {
                                                    @Override
                                                    public void requestCallback(
                                                            RequestResultBean resultInfo) {
                                                        if (resultInfo.getStatus() != 200) {
                                                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                                break;
                            case "4":
                                accountWechat.setText(need);
                                if (add.equals("2")) {
                                    addPoints++;
                                    if (isAddPoints && addPoints == 5) {
                                        CustomToast.makeText(MyAccountActivity.this, "+20 积分", 1000).show();
                                        HttpUtils.exec("/c_cust/v1/addIntegral",
                                                new RequestListener() {
                                                    @Override
                                                    public void requestCallback(
                                                            RequestResultBean resultInfo) {
                                                        if (resultInfo.getStatus() != 200) {
                                                            ToastUtils.showShortToast(resultInfo.getErrorMsg().toString());
                                                        }
                                                    }
                                                });
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // A URI with an authority is resolved to a file path through the MediaStore DATA
                // column; a URI without one has its path used directly. Either way the path goes
                // to CropImageActivity under "path".
                case FLAG_CHOOSE_IMG:
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = null;
                        if (!TextUtils.isEmpty(uri.getAuthority())) {
                            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null,
                                    null, null);
                            // A null cursor, or a missing DATA value, ends the flow with a toast
                            // before cropping.
                            if (null == cursor) {
                                ToastUtils.showShortToast(getString(R.string.choose_head_img_not_found));
                                return;
                            }
                            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (cursor.moveToFirst() && index >= 0) {
                                path = cursor.getString(index);
                            }
                            // The cursor is closed before the null check, so it is released on
                            // both paths.
                            cursor.close();
                            if (path == null) {
                                ToastUtils.showShortToast(getString(R.string.choose_head_img_not_found));
                                return;
                            }
                            LogUtil.i("####1path=" + path);

                            Intent intent = new Intent(this, CropImageActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, FLAG_MODIFY_FINISH);
                        } else {
                            path = uri.getPath();
                            LogUtil.i("####2path=" + path);
                            Intent intent = new Intent(this, CropImageActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, FLAG_MODIFY_FINISH);
                        }
                    }
                    break;
                // The result intent is not read: the image is where doGoToPhone told the camera to
                // write it, and its path is rebuilt from localTempImageFileName.
                case FLAG_CHOOSE_PHONE:
                    File f = new File(FILE_PIC_SCREENSHOT,
                            localTempImageFileName);
                    String path = f.getAbsolutePath();

                    Intent intent = new Intent(this, CropImageActivity.class);
                    intent.putExtra("path", path);

                    startActivityForResult(intent, FLAG_MODIFY_FINISH);
                    break;
                // CropImageActivity returns the cropped file path under "path". The file is
                // decoded on the main thread and passed with progressBar to
                // present.updateHeadImage; updateHeadImg is the view callback that shows a URL in
                // myImg.
                case FLAG_MODIFY_FINISH:
                    if (data != null) {
                        String path1 = data.getStringExtra("path");
                        LogUtil.i(">>>截取到的图片路径是 = " + path1);
                        bitmap = BitmapFactory.decodeFile(path1);

                        present.updateHeadImage(bitmap, progressBar);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateHeadImg(String url) {
        myImg.setImageURI(Uri.parse(url));
    }
}
