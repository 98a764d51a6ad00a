/*
 * Lets the user edit a profile kept in preferences: name, username, phone, birthday, currency,
 * language and photo. onCreate parses a currency list from a local JSON asset, wires listeners and
 * a profile presenter, fills the form from preferences and selects the saved currency. A second
 * presenter is then asked for languages. Of the two setSuccess callbacks, the language one fills
 * the language spinner, and the user one saves the returned fields and closes the screen. The
 * spinner listeners keep selectedCurrency and Constants.selectedLanguageId current, and Update
 * sends both with the text fields and any resolved image file.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.CountryModels.Country;
import com.galvoRa.onebyte.wheeel.Models.CountryModels.CountryModel;
import com.galvoRa.onebyte.wheeel.Models.CountryModels.Currency;
import com.galvoRa.onebyte.wheeel.Models.Languages.Data;
import com.galvoRa.onebyte.wheeel.Models.User;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.GetLocalJson;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.CustomCurrencyAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfileView extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.updateProfileConnector, OnBoardingConnector.languageConnector {
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    Context context;
    /**
     * This presenter handles the language request; presenter below handles profile updates.
     */
    OnBoardingPresenter languagePresenter;
    @BindView(R.id.spLanguage)
    Spinner spLanguage;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etBirthday)
    EditText etBirthday;
    @BindView(R.id.profile_image)
    CircleImageView ivProfilePic;
    OnBoardingPresenter presenter;
    /**
     * Holds the URI of the last image picked from the gallery; only the file derived from it is
     * sent on Update.
     */
    Uri selectedImage = null;
    @BindView(R.id.spCurrency)
    Spinner spCurrency;
    String[] currency;
    /**
     * Countries parsed from the local asset. Currency spinner positions index into getCountries,
     * so the adapter and this list must keep the same order.
     */
    CountryModel listCurrency;
    ArrayAdapter<String> currencyAdapter, languageAdaptor;
    /**
     * languageNames and languageIdList are parallel lists: spinner position i maps to name i and
     * id i.
     */
    List<String> languageNames = new ArrayList<>();
    List<Integer> languageIdList = new ArrayList<>();
    /**
     * Stays empty until the currency listener reports a selection, and is sent unchanged on
     * Update.
     */
    String selectedCurrency = "";
    /**
     * Null unless a picked image resolved to a path, and passed to UpdateData as it is.
     */
    File file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_display);
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        context = this;
        // The currency list has to exist before setUserData, which builds the adapter and computes
        // the selection from it.
        listCurrency = GeneralInfoView.ParseData(GetLocalJson.loadJSONFromAsset(Constants.localJsonCurrency, context));
        // setViews runs first, so presenter exists before Update can be tapped.
        setViews();
        setUserData();
    }

    private void setUserData() {
        CustomCurrencyAdapter customCurrencyAdapter = new CustomCurrencyAdapter(context, listCurrency.getCountries());
        spCurrency.setAdapter(customCurrencyAdapter);
        // Listeners are attached before setSelection below, so the selection made there is
        // reported to selectedCurrency.
        setListeners();
        etFullName.setText(Prefrences.loadPreferences(this, "name"));
        etUserName.setText(Prefrences.loadPreferences(this, "userName"));
        String phone = Prefrences.loadPreferences(this, "phone");
        // A stored "0" is treated as no phone number and leaves the field untouched.
        if (!phone.equals("0"))
            etPhoneNumber.setText(Prefrences.loadPreferences(this, "phone"));
        // The field is cleared first, so a stored "0" leaves the birthday empty.
        etBirthday.setText("");
        String birthday = Prefrences.loadPreferences(this, "birthday");
        if (!birthday.equals("0"))
            etBirthday.setText(Prefrences.loadPreferences(this, "birthday"));
        // filter maps the saved currency code to a spinner position.
        spCurrency.setSelection(filter());
        // The cast picks the constructor that takes languageConnector, so results arrive in
        // setSuccess(List<Data>).
        languagePresenter = new OnBoardingPresenter((OnBoardingConnector.languageConnector) this, this);
        languagePresenter.getLanguageListDate();
        // Picasso loads the saved photo scaled to fit the view and shows ic_user while loading and
        // on failure.
        Picasso.with(context)
                .load(Prefrences.loadPreferences(context, "photo"))
                .fit()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivProfilePic);
    }

    /**
     * Returns the position of the first country whose first currency code equals the saved code.
     * It returns 0 when the saved value is "0", the list is empty or nothing matches. Example:
     * countries [A with USD, B with EUR] and saved "EUR" give 1.
     */
    private int filter() {
        Log.e("Currency", Prefrences.loadPreferences(this, "currency"));
        int indexTosend = 0;

        String userCurrency = Prefrences.loadPreferences(this, "currency");
        for (int i = 0; i < listCurrency.getCountries().size(); i++) {
            Country model = listCurrency.getCountries().get(i);
            // This check sits inside the loop, so an empty list also ends at 0 without ever
            // reaching it.
            if (userCurrency.equals("0")) {
                indexTosend = 0;
                break;
            } else if (model.getCurrencies().get(0).getCode().equals(userCurrency)) {
                indexTosend = i;
                break;
            }
        }

        return indexTosend;
    }

    private void setListeners() {
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is written to a shared static, which Update reads and the language
                // callback uses for its preselection.
                Constants.selectedLanguageId = languageIdList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country model = listCurrency.getCountries().get(position);
                // Only the first currency of each country is used, both here and in filter.
                selectedCurrency = model.getCurrencies().get(0).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setViews() {
        presenter = new OnBoardingPresenter((OnBoardingConnector.updateProfileConnector) this, this);
        // The birthday field is not typed into; a click opens a date picker.
        etBirthday.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        ivProfilePic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == etBirthday) {
            // The field is cleared before the dialog opens, so cancelling leaves it empty.
            etBirthday.setText("");
            // The picker opens on today's date.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // monthOfYear counts from 0, hence the +1; 5 March 2001 gives "5-3-2001", with
                    // no zero padding.
                    etBirthday.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            }, year, month, day);
            picker.show();
        } else if (view == btnUpdate) {
            // Arguments follow the order of the User constructor, and the language id is sent as
            // its decimal string, e.g. 3 becomes "3".
            User mUser = new User(
                    etFullName.getText().toString(),
                    etUserName.getText().toString(),
                    etPhoneNumber.getText().toString(),
                    etBirthday.getText().toString(),
                    selectedCurrency,
                    String.valueOf(Constants.selectedLanguageId)
            );
            // file is null when no image was picked or when its path could not be resolved.
            presenter.UpdateData(file, mUser);
        } else if (view == ivProfilePic) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(i, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave selectedImage and file unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedImage = data.getData();
            // The picked image is shown at once, before anything is uploaded.
            ivProfilePic.setVisibility(View.VISIBLE);
            ivProfilePic.setPadding(0, 0, 0, 0);
            ivProfilePic.setImageURI(selectedImage);
            String path = getRealPathFromURI(context, selectedImage);
            // Without a path the picture is only shown, and Update sends none.
            file = path == null ? null : new File(path);
        }
    }

    /**
     * Resolves a content URI to a file path through the DATA column; loadInBackground runs the
     * query on the calling thread. A provider with no cursor, no such column or no row gives null.
     */
    static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String result = null;
        if (column_index >= 0 && cursor.moveToFirst()) {
            result = cursor.getString(column_index);
        }
        cursor.close();
        return result;
    }

    /**
     * Saves the returned profile fields to preferences and closes the screen.
     */
    @Override
    public void setSuccess(User user) {
        String username = user.getUsername();
        String name = user.getName();
        String photo = user.getPhoto();
        String phone = user.getPhone();
        String birthday = user.getBirthday();
        // These keys match the ones setUserData reads, so the next opening shows these values;
        // currency and language are not saved here.
        Prefrences.savePreferences("userName", username, this);
        Prefrences.savePreferences("name", name, this);
        Prefrences.savePreferences("photo", photo, this);
        Prefrences.savePreferences("phone", phone, this);
        Prefrences.savePreferences("birthday", birthday, this);
        finish();
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setSuccess(List<Data> data) {
        // The list is kept in a shared static and also copied into the two parallel lists.
        Constants.languagesList = data;
        for (int i = 0; i < Constants.languagesList.size(); i++) {
            languageNames.add(Constants.languagesList.get(i).getName());
            languageIdList.add(Constants.languagesList.get(i).getId());
        }
        // toArray is given an array of the exact size, so that array is filled and returned.
        String[] languageName = languageNames.toArray(new String[languageNames.size()]);
        languageAdaptor = new ArrayAdapter<>(this, R.layout.dropdown_list_item, languageName);
        spLanguage.setAdapter(languageAdaptor);
        // Preselects the entry whose id equals Constants.selectedLanguageId, mapping the id to a
        // position through the parallel id list.
        spLanguage.setSelection(languageIdList.indexOf(Constants.selectedLanguageId));
    }
}
