/*
 * Shows an account menu whose three text items are bound by ButterKnife and all routed to one
 * click handler. Only the profile item starts another screen (ProfileView). Back does not return
 * through the stack: it opens UserProfileViews and finishes this activity.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;

public class AccountView extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tvProfile) TextView tvProfile;
    @BindView(R.id.tvChangePassword) TextView tvChangePassword;
    @BindView(R.id.tvContactUs) TextView tvContactUs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoount_view);
        // Binding must follow setContentView, because it looks the three fields up in the inflated
        // layout; setListeners depends on them being non-null.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        setListeners();
    }

    private void setListeners() {
        tvProfile.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, so a tap on tvChangePassword or tvContactUs falls
        // through without action.
        if(view == tvProfile)
        {
            startActivity(new Intent(AccountView.this, ProfileView.class));
        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The default back handling finishes this screen first, and UserProfileViews is then
        // started explicitly as the next screen.
        startActivity(new Intent(AccountView.this, UserProfileViews.class));
        finish();
    }
}
