/*
 * Activity that shows the same layout as its own content. On each show call it also shows that
 * layout in a bottom-anchored dialog, and a click on the dialog's OK button closes it through
 * onClick.
 */
package me.galleto.jpjjr.hzzx.view.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public class QuestionDialog extends AppCompatActivity implements View.OnClickListener{
    /** Dialog */
    private Dialog dialog;
    /** 对话框中的view*/
    private View inflate;

    private Button btnOk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_dialog);
    }

    //调用show后,创建对话框
    public void show(View view){

        // A call while the dialog is still showing does nothing, so onClick always dismisses the
        // one on screen.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new Dialog and layout are built on every show, so nothing from an earlier dialog is
        // reused.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.activity_question_dialog, null);

        // The button is looked up in the freshly inflated dialog layout, not in the activity's
        // content view, so only the dialog's copy gets this listener.
        btnOk = (Button) inflate.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);

        //将布局设置给Dialog
        dialog.setContentView(inflate);

        //设置出现位置,排布
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        VdsAgent.showDialog(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dismissal comes before the id check, so any click routed here closes the dialog. The
        // only listener set in this class is on btnOk, and it is wired after dialog is assigned.
        dialog.dismiss();
        switch (v.getId()) {
            //确定按钮-点击事件
            case R.id.btnOk:

                break;

        }
    }
}
