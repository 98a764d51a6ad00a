/*
 * The sign-up form screen. ButterKnife binds the fields, and the Next button calls the presenter's
 * registerUser, which reads the form back through the connector getters. On success setSucess
 * opens GeneralInfoView and closes this screen; on failure setError marks the failing field.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.hbb20.CountryCodePicker;

/**
 * Sign-up form. The presenter checks the fields in order and names a failing one by its number.
 */
public class PersonalInfoSignup extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.registerConnector {
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    Button btnNextStep;
    OnBoardingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_signup);
        // bind must follow setContentView, because it finds the views in the inflated layout;
        // until then every BindView field is null.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        // The font pass runs after the layout is set, so the whole tree under rootView exists.
        FontHelper.setFont(this, R.id.rootView);
        // The button is looked up by hand rather than bound; it also needs the layout set first.
        btnNextStep = findViewById(R.id.btnNextStep);
        btnNextStep.setOnClickListener(this);
        presenter = new OnBoardingPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnNextStep) {
            presenter.registerUser();
        }
    }

    @Override
    public String getFullName() {
        return etFullName.getText().toString();
    }

    @Override
    public String getName() {
        // getName and getFullName return the same text, so both read the full name field.
        return getFullName();
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString();
    }

    /**
     * The number with the picked country's code in front, e.g. "+15551234567".
     */
    @Override
    public String getUserPhoneNumber() {
        // The two parts are joined with no separator, so a number typed with a leading 0 keeps it
        // after the code.
        return ccp.getSelectedCountryCodeWithPlus() + etPhoneNumber.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return etConfirmPassword.getText().toString();
    }

    /**
     * Birthday and gender are asked on the next screen.
     */
    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public void setSucess() {
        startActivity(new Intent(this, GeneralInfoView.class));
        // finish keeps Back from returning to the filled form.
        finish();
    }

    /**
     * type: 1 full name, 2 user name, 3 e-mail, 4 password, 5 confirmation, 6 phone.
     */
    @Override
    public void setError(String msg, int type) {
        EditText[] fields = {etFullName, etUserName, etEmail, etPassword, etConfirmPassword, etPhoneNumber};
        // Types outside 1 to 6 mark nothing. For example, type 4 lands on fields[3], the password
        // field, while type 0 or 7 is ignored.
        if (type >= 1 && type <= fields.length) {
            // The message appears as the field's own error marker.
            fields[type - 1].setError(msg);
        }
    }
}
