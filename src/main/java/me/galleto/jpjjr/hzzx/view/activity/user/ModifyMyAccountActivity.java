/*
 * Edits one personal-detail field and saves the full set of five to the server. The launching
 * Intent supplies the five current values, a title, the field selector 'path' and the starting
 * text 'temp'. onCreate copies these into fields and wires the header back, clear and confirm
 * views. Confirming writes the editor text into the field chosen by path and posts all five
 * values. On a 200 reply it returns RESULT_OK with the new text, the path and addPoints to the
 * caller, then finishes.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;

public class ModifyMyAccountActivity extends Activity {
    ImageView head_back;
    TextView head_title;
    ImageView modify_img;
    EditText modify_edit;
    TextView modify_sure;
    String title;
    String temp;
    String path;
    String birthday;
    String email;
    /**
     * Read from the 'wechat' extra but sent under the key 'WeChat'.
     */
    String WeChat;
    String qq;
    /**
     * Read from the 'career' extra but sent under the key 'occupation'.
     */
    String occupation;
    /**
     * Set to 1 when the field already had a value and 2 when it started from the empty marker;
     * returned to the caller as a string.
     */
    int addPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_account);

        modify_edit = (EditText)findViewById(R.id.modify_edit);
        modify_img = (ImageView)findViewById(R.id.modify_img);
        modify_sure = (TextView)findViewById(R.id.modify_sure);
        head_title = (TextView)findViewById(R.id.head_title);
        head_back = (ImageView)findViewById(R.id.head_back);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ImageViewListener imageViewLiatener = new ImageViewListener();
        // The clear icon wipes the editor without touching the stored field values.
        modify_img.setOnClickListener(imageViewLiatener);
        TextViewListener textViewListener = new TextViewListener();
        modify_sure.setOnClickListener(textViewListener);
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        title = intent.getStringExtra("title");
        temp = intent.getStringExtra("temp");
        birthday = intent.getStringExtra("birthday");
        email = intent.getStringExtra("email");
        occupation = intent.getStringExtra("career");
        qq = intent.getStringExtra("qq");
        WeChat = intent.getStringExtra("wechat");

        // "kong" marks an empty field. Any other value prefills the editor and sets addPoints to
        // 1; the marker leaves the editor blank and sets it to 2.
        if(!temp.equals("kong")){
            addPoints = 1;
            modify_edit.setText(temp);
        }else{
            addPoints = 2;
        }
        head_title.setText(title);
    }
    class ImageViewListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            modify_edit.setText("");
        }
    }

    class TextViewListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(!modify_edit.getText().equals("")||modify_edit.getText().length()!=0){
                // Text that is empty after trimming gets a toast, and no request is sent.
                if(modify_edit.getText().toString().trim()!=null&&modify_edit.getText().toString().trim().length()!=0){
                    // path "0" to "4" picks birthday, email, occupation, qq or WeChat. Any other
                    // path changes no field, but the request is still sent with the values from
                    // the Intent.
                    switch (path){
                        case "0":
                            birthday = modify_edit.getText().toString();
                            break;
                        case "1":
                            email = modify_edit.getText().toString();
                            break;
                        case "2":
                            occupation = modify_edit.getText().toString();
                            break;
                        case "3":
                            qq = modify_edit.getText().toString();
                            break;
                        case "4":
                            WeChat = modify_edit.getText().toString();
                            break;
                    }
                    // All five fields go out on each save, so the fields not being edited are
                    // resent exactly as the Intent carried them.
                    Map<String, String> paramMap = ObjectUtil.newHashMap();
                    paramMap.put("birthday", birthday);
                    paramMap.put("email", email);
                    paramMap.put("occupation", occupation);
                    paramMap.put("qq", qq);
                    paramMap.put("WeChat", WeChat);
                    HttpUtils.exec("/c_cust/v1/personal_details_edit", paramMap, getUserInfoListener);
                }else{
                    ToastUtils.showShortToast("请输入内容");
                }
            }
        }
    }
    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                Intent intent = new Intent(ModifyMyAccountActivity.this,MyAccountActivity.class);
                // The returned text is trimmed but the saved value is not. For example, " abc " is
                // sent with its spaces but reported back as "abc".
                intent.putExtra("NEED",modify_edit.getText().toString().trim());
                intent.putExtra("CS",path);
                intent.putExtra("addPoints",addPoints+"");
                setResult(RESULT_OK,intent);
                finish();
            } else {
                ToastUtils.showShortToast(resultInfo.getErrorMsg());
            }
        }
    };
}
