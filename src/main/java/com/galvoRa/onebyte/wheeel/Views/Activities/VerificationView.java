/*
 * Shows a screen where the user types a verification code and continues onboarding. onCreate
 * inflates the layout, binds the annotated view fields, applies typefaces and creates an
 * OnBoardingPresenter that holds this activity. A tap on the next-step button hands control to the
 * presenter. The presenter reaches back through the virifyUser methods below to read the code and
 * report the outcome. On success the activity opens the profile screen in a fresh task.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.User;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;

public class VerificationView extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.virifyUser {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.rootView)
    ScrollView rootView;


private Typeface northface,semiBold,bold;
  OnBoardingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_view);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // until then every @BindView field is null and the setTypeface calls below would throw.
        ButterKnife.bind(this);
        FontHelper.setFont(this,R.id.rootView);
        northface= CustomFonts.getTypeface(this, Constants.Fonts.northface);
        semiBold=CustomFonts.getTypeface(this,Constants.Fonts.semiBold);
        bold=CustomFonts.getTypeface(this,Constants.Fonts.bold);


        tvTitle.setTypeface(semiBold);
        tvInfo.setTypeface(bold);
        btnNextStep.setTypeface(semiBold);



        // The activity is passed in both argument positions, so the presenter can use it as its
        // context and as the callback it reports to.
        presenter=new OnBoardingPresenter(this,this);
        btnNextStep.setOnClickListener(this);

        StatusBarColor.SetColor(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference; the activity is registered only on btnNextStep, and any other
        // view passed here is ignored.
        if (v==btnNextStep){

            presenter.veriyListner();
        }

    }

    @Override
    public String getCode() {
        // Returns the raw field text, untrimmed; an empty field gives an empty string rather than
        // null.
        return etCode.getText().toString();
    }

    @Override
    public void setSuccess(User user) {
        ToastGenerator.show(getApplicationContext(), "You are now verified!", true);

        Intent intent = new Intent(getApplicationContext(), UserProfileViews.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the
        // pair removes this screen and the rest of the old task, so Back cannot return to
        // verification.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setError(String error) {

    }
}
