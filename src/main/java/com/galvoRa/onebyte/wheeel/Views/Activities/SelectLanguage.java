/*
 * Lets the user pick a language before sign-in. On creation it asks OnBoardingPresenter for the
 * language list, which comes back through setSuccess and fills the spinner. Choosing an entry
 * stores its id in the shared Constants.selectedLanguageId, and the next-step button moves on to
 * SigninView only once that id is non-zero.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.Languages.Data;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguage extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.languageConnector {
    Button btnNextStep;
    Spinner dropdown;
    LinearLayout rootView;
    /**
     * Spinner labels and their language ids are kept as parallel lists, so index i of names and
     * index i of idList describe the same language.
     */
    List<String> names = new ArrayList<String>();
    List<Integer> idList = new ArrayList<Integer>();
    String[] items;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        btnNextStep = findViewById(R.id.btnNextStep);
        rootView = findViewById(R.id.rootView);
        btnNextStep.setOnClickListener(this);
        StatusBarColor.SetColor(this);
        FontHelper.setFont(this, R.id.rootView);
        dropdown = findViewById(R.id.planets_spinner);
        OnBoardingPresenter presenter = new OnBoardingPresenter(this, this);
        // The reply arrives through setSuccess or setError of this activity, which was passed to
        // the presenter as its connector.
        presenter.getLanguageListDate();
        setListners();
    }

    private void setListners() {
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The spinner position indexes idList directly: with languages A (id 3) and B (id
                // 7), picking position 1 stores 7.
                Constants.selectedLanguageId = idList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == btnNextStep) {
            // Zero stands for no language chosen yet, so until a selection is made the button only
            // shows a reminder toast.
            if (Constants.selectedLanguageId != 0) {
                Prefrences.loadPreferences(getApplicationContext(), Constants.AppPreferences.landingScreen);
                Intent mIntent = new Intent(this, SigninView.class);
                startActivity(mIntent);
            } else {
                Toast.makeText(this, "Select Language First", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setSuccess(List<Data> languagesList) {
        // The full list is also published in the shared Constants.
        Constants.languagesList = languagesList;
        // Names and ids are appended in the same loop, so both lists stay aligned by position.
        for (int i = 0; i < languagesList.size(); i++) {
            names.add(languagesList.get(i).getName());
            idList.add(languagesList.get(i).getId());
        }

        String[] arr = names.toArray(new String[names.size()]);

        adapter = new ArrayAdapter<String>(this, R.layout.dropdown_list_item, arr);
        dropdown.setAdapter(adapter);
    }

    @Override
    public void setError(String msg) {

    }
}
