/*
 * Only sets the activity_dialog_moreinfo layout on creation; it holds no state and attaches no
 * listeners.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.galleto.jpjjr.hzzx.R;

public class DialogMoreinfo extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_moreinfo);

    }
}
