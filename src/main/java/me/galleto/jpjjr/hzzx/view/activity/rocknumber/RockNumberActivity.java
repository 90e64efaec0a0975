/*
 * Runs wholly on the device: a tap on the start button draws a random number, shows it and
 * disables the button, and the header text opens RockNumberListActivity and closes this screen.
 * The drawn number is only displayed, not stored or sent.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * The lottery (摇号) step after online sign-in: one tap draws the user's number. The header link
 * opens the user's lottery list and finishes this screen.
 */
public class RockNumberActivity extends BaseActivity {
    private TextView numberText;
    private Button startButton;

    @Override
    public int getLayout() {
        return R.layout.activity_rock_number;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_text.setOnClickListener(this);
    }

    @Override
    public void initView() {
        numberText = (TextView) findViewById(R.id.rock_number_value);
        startButton = (Button) findViewById(R.id.rock_number_start);
        startButton.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rock_number_start) {
            // nextInt(9999) gives 0 to 9998, so the number runs from 1 to 9999; %04d pads it, so
            // 42 shows as 0042.
            numberText.setText(String.format("%04d", new Random().nextInt(9999) + 1));
            // Disabled so the screen allows a single draw.
            startButton.setEnabled(false);
        } else if (v.getId() == R.id.head_text) {
            startActivity(new Intent(this, RockNumberListActivity.class));
            finish();
        }
    }
}
