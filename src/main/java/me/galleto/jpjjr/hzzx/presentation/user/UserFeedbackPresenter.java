/*
 * Collects user feedback and sends it to the server. `save` checks the optional phone number and
 * posts the content, phone, a fixed app flag and `current_type` to the feedback endpoint. `change`
 * caps the text at `MAX_CHARACTER_COUNT` and toggles the view's submit button. `chooseType`
 * restyles the three radio buttons and records the type that `save` later reads. `setFeedbackView`
 * must run first, because it supplies both the view and the context that every other method uses.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.UserFeedbackView;

public class UserFeedbackPresenter extends Presenter {

    UserFeedbackView feedbackView;

    private final int FEEDBACK_SOFT_TYPE = 1;
    private final int FEEDBACK_BUSSNISS_TYPE = 2;
    private final int FEEDBACK_OTHER_TYPE = 3;
    private final int MAX_CHARACTER_COUNT = 200;

    private int current_type = FEEDBACK_SOFT_TYPE;

    public void setFeedbackView(UserFeedbackView feedbackView) {
        this.feedbackView = feedbackView;
        // The view object is also used as the presenter's context, so any `UserFeedbackView`
        // passed here must itself be a `Context`, or this cast throws.
        setpContext((Context) feedbackView);
    }

    public void save(EditText feedbackContent,EditText phone){
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        String tel = UIUtils.getViewText(phone);
        // An empty phone is accepted and sent as is; only a non-blank value must pass
        // `isCellPhone`. A failed check shows a toast and sends nothing.
        if(!StringUtils.isBlank(tel)&&!RegexUtil.isCellPhone(tel)){
            UIUtils.showToast(getContext(),getContext().getString(R.string.correct_phone_number));
            return;
        }
        // The content is not checked here; `change` is what keeps the submit button disabled while
        // the text is blank.
        paramMap.put("content",UIUtils.getViewText(feedbackContent));
        paramMap.put("appFlag","7");
        paramMap.put("phone",tel);
        // `current_type` stays 1 (software) until `chooseType` selects another button.
        paramMap.put("problemType",current_type+"");
        HttpUtils.exec("/feedback/v1/append", paramMap, saveListener);
    }

    /**
     * For example, pasting 205 characters rewrites the field with only its first 200. Text of 200
     * characters or fewer is left untouched and its length is shown in `characterNum`.
     */
    public void change(Editable editable,EditText feedbackContent,TextView characterNum){
        String content = editable.toString();
        if(StringUtils.isBlank(content)){
            feedbackView.setSubDisable();
            characterNum.setText("0");
        }else{
            int len = content.length();
            if(len<=MAX_CHARACTER_COUNT){
                characterNum.setText(""+len);
            }else{
                feedbackContent.setText(content.toCharArray(),0,MAX_CHARACTER_COUNT);
                // setText moves the cursor back to the start, so it is put after the last
                // character again. Below the limit the cursor stays where the user is editing.
                feedbackContent.setSelection(UIUtils.getViewText(feedbackContent).length());
            }
            feedbackView.setSubEnable();
        }
    }

    /**
     * The buttons are tested in order, so the first checked one wins. If none is checked, neither
     * the styling nor `current_type` changes.
     */
    public void chooseType(RadioButton softType,RadioButton busType,RadioButton otherType){
        if(softType.isChecked()){
            setCheckButton(softType);
            setUncheckButton(busType);
            setUncheckButton(otherType);
            current_type = FEEDBACK_SOFT_TYPE;
        }else if(busType.isChecked()){
            setCheckButton(busType);
            setUncheckButton(softType);
            setUncheckButton(otherType);
            current_type = FEEDBACK_BUSSNISS_TYPE;
        }else if(otherType.isChecked()){
            setCheckButton(otherType);
            setUncheckButton(softType);
            setUncheckButton(busType);
            current_type = FEEDBACK_OTHER_TYPE;
        }
    }

    /**
     * Status 200 counts as success. The null context check only guards the toasts; `back()` is
     * still called on success.
     */
    RequestListener saveListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), getContext().getString(R.string.user_feedback_submit_success));
                }
                feedbackView.back();
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    /**
     * `setCheckButton` and `setUncheckButton` give the selected and unselected styles that
     * `chooseType` applies to each button.
     */
    void setCheckButton(RadioButton button){
        button.setBackgroundResource(R.drawable.feedback_type_selected_bg);
        button.setTextColor(getContext().getResources().getColor(R.color.white));
    }

    void setUncheckButton(RadioButton button){
        button.setBackgroundResource(R.drawable.feedback_type_normal_bg);
        button.setTextColor(getContext().getResources().getColor(R.color.default_three_gray_color));
    }

}
