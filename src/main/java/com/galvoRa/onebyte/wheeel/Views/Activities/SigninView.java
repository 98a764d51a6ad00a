/*
 * Sign-in screen that collects a user name and password and runs the presenter's login when the
 * login button is tapped. On success it opens UserProfileViews, and on error it marks the field
 * that failed. The sign-up button opens PersonalInfoSignup instead. On creation it also stores the
 * current Firebase messaging token in Constants.FCMToken.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;

public class SigninView extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.registerConnector {
    Button btnSignup, btnLogin;
    /**
     * Filled by ButterKnife.bind in onCreate; the other views are looked up with findViewById.
     */
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    TextView tvTitle;
    private Typeface semiBold, bold, northface;
    LinearLayout rootView;
    OnBoardingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_view);
        StatusBarColor.SetColor(this);
        // Binding must come before setListeners, which clears the two bound edit texts.
        ButterKnife.bind(this);
        btnSignup = findViewById(R.id.btnSignup);
        btnLogin = findViewById(R.id.btnLogin);
        tvTitle = findViewById(R.id.tvTitle);
        rootView = findViewById(R.id.rootView);
        presenter = new OnBoardingPresenter(this, this);
        setListeners();
        Log.e("tag", Prefrences.loadPreferences(this, "email"));
        FontHelper.setFont(this, R.id.rootView);
        northface = CustomFonts.getTypeface(this, Constants.Fonts.northface);
        semiBold = CustomFonts.getTypeface(this, Constants.Fonts.semiBold);
        bold = CustomFonts.getTypeface(this, Constants.Fonts.bold);
        // The title and login button get the semi-bold face after FontHelper has set fonts for the
        // whole root view, so for these two views the semi-bold face is what shows.
        tvTitle.setTypeface(semiBold);
        btnLogin.setTypeface(semiBold);

        StatusBarColor.SetColor(this);

        Constants.FCMToken = FirebaseInstanceId.getInstance().getToken();

    }

    private void setListeners() {
        // Both fields start empty each time the screen is created.
        etUserName.setText("");
        etPassword.setText("");
        btnSignup.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == btnSignup) {
            Intent mIntent = new Intent(this, PersonalInfoSignup.class);
            startActivity(mIntent);
        }
        if (v == btnLogin) {
            // Credentials are exposed to the presenter through getUserName and getPassword below.
            presenter.LoginUser();

        }

    }

    @Override
    public String getUserName() {
        // Returns the raw text, possibly empty; no trimming happens here.
        return etUserName.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }


    @Override
    public void setSucess() {
        // UserProfileViews is started without finishing this activity, so the sign-in screen stays
        // on the back stack.
        Intent mIntent = new Intent(this, UserProfileViews.class);
        startActivity(mIntent);
    }

    @Override
    public void setError(String msg, int fieldType) {
        // fieldType picks the field that shows the message: 1 for the user name, 2 for the
        // password; any other value is ignored.
        switch (fieldType) {
            case 1:
                etUserName.setError(msg);
                break;
            case 2:
                etPassword.setError(msg);
                break;
        }

    }

    /**
     * registerConnector also declares sign-up fields that this screen does not have, and each of
     * them returns null here.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getUserPhoneNumber() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getConfirmPassword() {
        return null;
    }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

}
