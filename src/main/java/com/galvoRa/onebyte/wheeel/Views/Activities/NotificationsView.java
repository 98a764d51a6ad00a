/*
 * Shows a list of notifications in a vertical list. onCreate inflates the layout, binds the views
 * with ButterKnife, colours the status bar and loads four typefaces. setViewsFonts then applies
 * one font to the title, gives the list a linear layout manager and asks an OnBoardingPresenter
 * for notifications. The presenter answers through the getNotifications callbacks, and setSuccess
 * wraps the returned data in a NotificationAdapter. Pressing back opens the profile screen and
 * finishes this one.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.Notifications.Notifications;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.NotificationAdapter;

public class NotificationsView extends AppCompatActivity implements OnBoardingConnector.getNotifications {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context context;
    private Typeface northface, semiBold, bold, extraBold;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    OnBoardingPresenter onBoardingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_view);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and inits needs tvTitle and rvData already set.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(NotificationsView.this);
        inits();
    }

    private void inits() {
        // The stored context is later handed to both the presenter and the adapter.
        context = this;
        northface = CustomFonts.getTypeface(this, Constants.Fonts.northface);
        semiBold = CustomFonts.getTypeface(this, Constants.Fonts.semiBold);
        bold = CustomFonts.getTypeface(this, Constants.Fonts.bold);
        extraBold = CustomFonts.getTypeface(this, Constants.Fonts.extraBold);
        //--- Setting Views---//
        setViewsFonts();
    }

    private void setViewsFonts() {
        tvTitle.setTypeface(northface);
        //works with linear layout manager
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the callback target, and the request starts only after the
        // list is configured.
        onBoardingPresenter = new OnBoardingPresenter(this, context);
        onBoardingPresenter.getNotifications();
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setSuccess(Notifications notifications) {
        // Each success call builds a new adapter, which replaces any adapter set before.
        NotificationAdapter myAdapter = new NotificationAdapter(notifications.getData(), context);
        rvData.setAdapter(myAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the profile screen is started from the application
        // context and this activity is finished.
        startActivity(new Intent(getApplicationContext(),UserProfileViews.class));
        finish();
    }
}
