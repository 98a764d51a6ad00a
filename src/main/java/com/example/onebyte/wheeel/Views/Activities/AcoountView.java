/*
 * Shows the account screen: onCreate inflates its layout, then applies the shared status bar color
 * to this activity.
 */
package com.example.onebyte.wheeel.Views.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.R;

public class AcoountView extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoount_view);
        StatusBarColor.SetColor(this);

    }
}
