/*
 * Drives two requests in a fixed order through two presenters. The Next button starts the profile
 * request. The profile success callback, setSucess, starts the localization request. The
 * localization success callback, setSuccess, opens the payment screen. Both spinners show the same
 * country list parsed once from the currency asset, so a spinner position indexes that list
 * directly.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.CountryModels.CountryModel;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.GetLocalJson;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.CustomAdapter;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.CustomCurrencyAdapter;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

/**
 * First-time set-up after sign-up: birthday, gender and an optional picture go through
 * setdUserProfile, then country, currency and the chosen language through setLocalization.
 */
public class GeneralInfoView extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.registerConnector, OnBoardingConnector.setLocalizationConnector {
    EditText etBirthday;
    RadioButton rbMale, rbFemale;
    Spinner spCountry, spCurrency;
    CircleImageView ivProfilePic;
    Button btnNextStep;
    CountryModel listCurrency;
    /**
     * The activity implements both connectors. Each presenter is built for one of them, so each
     * request calls back on its own interface.
     */
    OnBoardingPresenter profilePresenter, localizationPresenter;
    /**
     * Stays null until a picked image resolves to a path, and is handed to the profile request as
     * it is.
     */
    File file = null;

    /**
     * Reads the currency list of the assets.
     */
    public static CountryModel ParseData(String json) {
        // Gson maps the countries, name, currencies and code keys by their annotations.
        return new Gson().fromJson(json, CountryModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_info_view);
        StatusBarColor.SetColor(this);
        FontHelper.setFont(this, R.id.rootView);
        etBirthday = findViewById(R.id.etBirthday);
        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);
        spCountry = findViewById(R.id.spCountry);
        spCurrency = findViewById(R.id.spCurrency);
        ivProfilePic = findViewById(R.id.profile_image);
        btnNextStep = findViewById(R.id.btnNextStep);
        // The list is parsed here once, and the adapters and the getCountry and getCurrency
        // getters all share it, so positions match between spinner and list.
        listCurrency = ParseData(GetLocalJson.loadJSONFromAsset(Constants.localJsonCurrency, this));
        spCountry.setAdapter(new CustomAdapter(this, listCurrency.getCountries()));
        spCurrency.setAdapter(new CustomCurrencyAdapter(this, listCurrency.getCountries()));
        // The casts choose between the two OnBoardingPresenter constructors; this activity fits
        // both, so an uncast call would be ambiguous.
        profilePresenter = new OnBoardingPresenter((OnBoardingConnector.registerConnector) this, this);
        localizationPresenter = new OnBoardingPresenter((OnBoardingConnector.setLocalizationConnector) this, this);
        etBirthday.setOnClickListener(this);
        ivProfilePic.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == etBirthday) {
            // The picker opens on today's date.
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months start at 0, hence the +1. For example, 5 March 2000
                    // arrives as month 2 and is written "5-3-2000", with no leading zeros.
                    etBirthday.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == ivProfilePic) {
            // Request code 1 ties the gallery answer to onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else if (view == btnNextStep) {
            // Only the profile request starts here; localization waits for setSucess.
            profilePresenter.setdUserProfile(file);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier picture and file as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ivProfilePic.setImageURI(data.getData());
            // ProfileView turns the content URI into a file path, or null.
            String path = ProfileView.getRealPathFromURI(this, data.getData());
            // Without a path the picture is only shown, and none is sent.
            file = path == null ? null : new File(path);
        }
    }

    @Override
    public String getBirthday() {
        return etBirthday.getText().toString();
    }

    @Override
    public String getGender() {
        // Null when neither button is checked.
        return rbMale.isChecked() ? "male" : rbFemale.isChecked() ? "female" : null;
    }

    /**
     * The profile is saved: the localization follows.
     */
    @Override
    public void setSucess() {
        // Starting localization here makes sure it is sent only after the profile request has
        // succeeded.
        localizationPresenter.setLocalization();
    }

    @Override
    public String getCountry() {
        // The selected position indexes the same parsed list that the spinner's adapter shows.
        return listCurrency.getCountries().get(spCountry.getSelectedItemPosition()).getName();
    }

    @Override
    public String getCurrency() {
        // Only the chosen country's first currency code is sent, even when the country lists
        // several.
        return listCurrency.getCountries().get(spCurrency.getSelectedItemPosition()).getCurrencies().get(0).getCode();
    }

    @Override
    public Integer getLanguage() {
        // Read when the request is built, so the language chosen earlier in the session is the one
        // sent.
        return Constants.selectedLanguageId;
    }

    @Override
    public void setSuccess() {
        // finish removes this screen, so Back does not return to set-up.
        startActivity(new Intent(this, PaymentInformationView.class));
        finish();
    }

    @Override
    public void setError(String error, int type) {

    }

    /**
     * The sign-up fields were asked on the screen before.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getUserPhoneNumber() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getConfirmPassword() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }
}
