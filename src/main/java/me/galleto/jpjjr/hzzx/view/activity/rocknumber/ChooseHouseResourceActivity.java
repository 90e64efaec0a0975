/*
 * Lets the user build a house number by picking a building, unit, floor and room from bottom-sheet
 * wheel dialogs, then confirm it through two centred dialogs before moving on to the result
 * screen. Each picker click passes a fixed int array and a suffix to choose, which fills a
 * WheelView and writes the centred value plus the suffix back into the tapped EditText. Room
 * options are derived from the floor text, so the floor must be picked first, and picking a floor
 * again clears the room. chooseSure requires all four fields, and its OK path opens choose1, whose
 * OK navigates to the result screen. Back from the header or the system key returns to the number
 * list screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class ChooseHouseResourceActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.choose_price)
    TextView choosePrice;
    @BindView(R.id.choose_community)
    TextView chooseCommunity;
    @BindView(R.id.choose_buildingNO)
    EditText chooseBuilding;
    @BindView(R.id.choose_cellUnit)
    EditText chooseCellUnit;
    @BindView(R.id.choose_floor)
    EditText chooseFloor;
    @BindView(R.id.choose_roomNO)
    EditText chooseRoom;

    /**
     * Shared field that is reassigned on every choose call; the submit listener reads it when
     * clicked, not when the listener is created.
     */
    WheelView choose;
    /**
     * Option lists are fed to the wheel in this order and shown as plain numbers, followed by the
     * picker's suffix.
     */
    int[] numBuilding = {1, 2, 3, 4, 6, 7, 8, 9};
    int[] numCellUnit = {1, 2, 3};
    int[] numFloor = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
    /**
     * chooseRoom overwrites these three slots from the current floor before each room picker, so
     * the initial values are replaced on the first room pick.
     */
    int[] numRoom = {1, 2, 3};
    /**
     * Holds the most recently inflated dialog layout; each dialog method overwrites it, and the
     * views are looked up from it immediately afterwards.
     */
    private View inflate;

    @Override
    public int getLayout() {
        return R.layout.activity_choose_house_resource;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("选择房源");
        // The header back button starts the number list activity explicitly and finishes this one,
        // so the picks made here are dropped.
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoRockList = new Intent();
                gotoRockList.setClass(ChooseHouseResourceActivity.this, RockNumberListActivity.class);
                startActivity(gotoRockList);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        getIntent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.choose_buildingNO)
    void chooseBuiding() {
        String chooseTitle="楼栋";
        String strUnit="号楼";
        choose(chooseBuilding, numBuilding,chooseTitle,strUnit);
    }

    @OnClick(R.id.choose_cellUnit)
    void chooseCellUnit() {
        String chooseTitle="单元";
        String strUnit="单元";
        choose(chooseCellUnit, numCellUnit,chooseTitle,strUnit);
    }

    @OnClick(R.id.choose_floor)
    void chooseFloor() {
        // A room number is built from the floor, so clearing it here stops a room from an earlier
        // floor from sitting next to a new floor.
        chooseRoom.setText("");
        String chooseTitle="楼层";
        String strUnit="层";
        choose(chooseFloor, numFloor,chooseTitle,strUnit);
    }

    @OnClick(R.id.choose_roomNO)
    void chooseRoom() {
        // Empty floor text means no floor has been chosen yet, and the room list cannot be built
        // without it, so a toast asks for the floor instead.
        if(chooseFloor.getText().length()!=0){
            // choose writes the floor text as the number followed by the floor suffix, so
            // splitting on that suffix leaves the bare number in element 0.
            String [] strRoom=chooseFloor.getText().toString().split("层");
            String temp=strRoom[0];
            // Each room number is the floor digits with 01 to 03 appended. For example, floor 12
            // gives 1201, 1202 and 1203, and floor 3 gives 301, 302 and 303.
            numRoom[0]=Integer.valueOf(temp+"01");
            numRoom[1] =Integer.valueOf(temp+"02");
            numRoom[2] =Integer.valueOf(temp+"03");
            String chooseTitle="房号";
            String strUnit="号";
            choose(chooseRoom, numRoom,chooseTitle,strUnit);
        }else {
            Toast.makeText(ChooseHouseResourceActivity.this,"请先选择楼层", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh full-width dialog at the bottom of the screen with a wheel of the given
     * numbers, titled with chooseTitle and labelled with the suffix str. Submit writes the centred
     * value plus str into editText, and cancel closes the dialog and leaves the field unchanged.
     */
    private void choose(final EditText editText, final int[] num, String chooseTitle, final String str) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.rocknumber_selecthouse, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        //获取控件
        choose = (WheelView) inflate.findViewById(R.id.choose);
        Button cancel = (Button) inflate.findViewById(R.id.choose_cancel);
        Button submit = (Button) inflate.findViewById(R.id.choose_submit);
        TextView chooseT = (TextView) inflate.findViewById(R.id.chooseTitle);
        TextView chooseR = (TextView) inflate.findViewById(R.id.rocknumber_choose);
        chooseR.setText(str);
        chooseT.setText(chooseTitle);
        // Values are added as strings in array order, so the wheel lists them exactly as the array
        // holds them.
        for (int i = 0; i < num.length; i++) {
            choose.addData(String.valueOf(num[i]));
        }
        // The wheel starts on index 0, the first value of num, so submitting without scrolling
        // picks the first listed entry.
        choose.setCenterItem(0);//设置显示中间的item
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suffix appended here is what chooseRoom later splits off the floor field, so
                // the floor text must keep this number-plus-suffix form.
                editText.setText(choose.getCenterItem().toString() + str);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the centred success dialog summarising the chosen house; its OK button opens the
     * result screen through the navigator and then closes the dialog.
     */
    private void choose1() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.choose_house_dialog, null);
        //获取控件
        Button btnOk = (Button) inflate.findViewById(R.id.choose_dialog_ok);
        TextView t1 = (TextView) inflate.findViewById(R.id.choose_dialog_t1);
        TextView t2 = (TextView) inflate.findViewById(R.id.choose_dialog_t2);
        //设置控件
        t1.setText("祝贺您成功选定房源");
        t2.setVisibility(View.VISIBLE);
        // The floor is not shown separately because the room number already begins with the floor
        // digits: building text, unit text, a dash, then the room text.
        t2.setText("房号为：" + chooseBuilding.getText().toString() + chooseCellUnit.getText().toString() + "-" + chooseRoom.getText().toString());
        btnOk.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        // A View keeps one click listener, so this listener replaces the activity set on the OK
        // button above and is the one that runs.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.navigateToChooseHouseResultActivity(ChooseHouseResourceActivity.this);
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the confirm step only when all four picker fields hold text; otherwise a toast asks the
     * user to complete them and nothing else happens.
     */
    @OnClick(R.id.chooseSure)
    void chooseSure() {
        if (chooseBuilding.getText().length() == 0 || chooseCellUnit.getText().length() == 0 || chooseFloor.getText().length() == 0 || chooseRoom.getText().length() == 0) {
            Toast.makeText(ChooseHouseResourceActivity.this, "请把信息填写完整", Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.choose_house_dialog1, null);
            //获取控件
            Button btnNo = (Button) inflate.findViewById(R.id.choose_dialog1_cancel);
            Button btnOk = (Button) inflate.findViewById(R.id.choose_dialog1_ok);
            TextView communityName = (TextView) inflate.findViewById(R.id.choose1_name);
            TextView communityNumber = (TextView) inflate.findViewById(R.id.choose_number);
            TextView personName = (TextView) inflate.findViewById(R.id.choose_dialog1_name);
            TextView personPhone = (TextView) inflate.findViewById(R.id.choose_dialog1_phone);

            //设置控件
            communityName.setText("假日丽城");
            communityNumber.setText(chooseBuilding.getText().toString() + chooseCellUnit.getText().toString() + "-" + chooseRoom.getText().toString());
            personName.setText("陈一帆");
            personPhone.setText("130****0000");
            btnOk.setOnClickListener(this);
            btnNo.setOnClickListener(this);
            //设置控件
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
            dialogWindow.setGravity(Gravity.CENTER);
            dialog.show();
            // These listeners replace the activity listeners set on the same buttons above,
            // because each button keeps only its latest click listener.
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // OK opens the success dialog from choose1 before closing this one, while cancel only
            // closes it and keeps the picks.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose1();
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            } else if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {

            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling runs, the number list activity is started explicitly and
        // this one finishes, matching the header back button.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, RockNumberListActivity.class);
        startActivity(intent);
        finish();
    }
}
