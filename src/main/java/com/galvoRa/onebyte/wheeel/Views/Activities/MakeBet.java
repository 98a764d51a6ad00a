/*
 * Builds the screen where the user enters amounts against the digits 0 to 9 and sends them as bets
 * through OnBoardingPresenter. onCreate finds the views and sets fonts, then reads the lucky
 * number and the verified flag from preferences. setViews locks and colours every number that
 * Constants.gameDetail already holds a bet on, and counts those bets in count. Tapping a digit or
 * its amount view selects that number in number, and whatever is typed into etAmount is copied
 * into the selected amount view. The make-bet button gathers every non-empty amount view into bets
 * and drops numbers that are already placed. The presenter is called only when at least one new
 * bet remains and placed plus new bets stay at nine or fewer; success and the back key both return
 * to ActivityNumbersScreen.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Battel;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Bet;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;
import com.galvoRa.onebyte.wheeel.Utills.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every digit, amount, make-bet and verify view, and as the
 * betOnBattle callback that supplies the bet Data and receives the result.
 */
public class MakeBet extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.betOnBattle {

    EditText etAmount;
    TextView tvAmount;
    private Typeface northface, semiBold, bold, extraBold;
    TextView tvLuckyNum;
    OnBoardingPresenter presenter;
    Button makeBet;
    /**
     * Slots 0 to 8 hold the digit views for 1 to 9 and slot 9 holds digit 0; slots 10 to 19 hold
     * the amount views in the same order, so each digit at k has its amount at k + 10 (digit 0 at
     * 9 pairs with 19).
     */
    TextView[] tvNumbers = new TextView[20];
    /**
     * Rebuilt from the amount views by every getDataList call, and wrapped by getData; it stays
     * empty after setViews until the first make-bet tap.
     */
    List<Bet> bets = new ArrayList<>();
    /**
     * The selected digit as a one-character string "0" to "9"; it is null until the first digit or
     * amount tap, and while it is null typed text goes nowhere.
     */
    String number;
    Context context;
    TextView tvTitle;
    LinearLayout rootView;
    /**
     * Number of bets already placed in Constants.gameDetail, counted in setViews and added to the
     * new bets when the nine-bet limit is checked.
     */
    int count = 0;
    /**
     * Filled by ButterKnife.bind in onCreate rather than by findViewById like the other views, so
     * these two fields are null before that call.
     */
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.vwwarning)
    RelativeLayout vwwarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_bet);

        // Must run before vwwarning and btnVerify are used below, because only this call assigns
        // them.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        this.context = MakeBet.this;
        // The presenter gets this activity as its betOnBattle connector, which is how getData and
        // setSuccess are reached.
        presenter = new OnBoardingPresenter(MakeBet.this, this.context);
        // Reset here because setViews increments it once per placed bet and the limit checks read
        // it.
        count = 0;

        rootView = findViewById(R.id.rootView);
        tvTitle = findViewById(R.id.tvTitle);
        tvAmount = findViewById(R.id.tvAmount);
        tvLuckyNum = findViewById(R.id.tvLuckyNum);
        etAmount = findViewById(R.id.etAmout);
        makeBet = findViewById(R.id.btnNextStep);
        tvNumbers[0] = findViewById(R.id.tv1);
        tvNumbers[1] = findViewById(R.id.tv2);
        tvNumbers[2] = findViewById(R.id.tv3);
        tvNumbers[3] = findViewById(R.id.tv4);
        tvNumbers[4] = findViewById(R.id.tv5);
        tvNumbers[5] = findViewById(R.id.tv6);
        tvNumbers[6] = findViewById(R.id.tv7);
        tvNumbers[7] = findViewById(R.id.tv8);
        tvNumbers[8] = findViewById(R.id.tv9);
        tvNumbers[9] = findViewById(R.id.tv0);

        tvNumbers[10] = findViewById(R.id.tvValue1);
        tvNumbers[11] = findViewById(R.id.tvValue2);
        tvNumbers[12] = findViewById(R.id.tvValue3);
        tvNumbers[13] = findViewById(R.id.tvValue4);
        tvNumbers[14] = findViewById(R.id.tvValue5);
        tvNumbers[15] = findViewById(R.id.tvValue6);
        tvNumbers[16] = findViewById(R.id.tvValue7);
        tvNumbers[17] = findViewById(R.id.tvValue8);
        tvNumbers[18] = findViewById(R.id.tvValue9);
        tvNumbers[19] = findViewById(R.id.tvValue0);

        FontHelper.setFont(this, R.id.rootView);

        //font Face
        northface = CustomFonts.getTypeface(MakeBet.this, Constants.Fonts.northface);
        semiBold = CustomFonts.getTypeface(MakeBet.this, Constants.Fonts.semiBold);
        bold = CustomFonts.getTypeface(MakeBet.this, Constants.Fonts.bold);
        extraBold = CustomFonts.getTypeface(MakeBet.this, Constants.Fonts.extraBold);

        //Setting Font
        tvAmount.setTypeface(extraBold);
        tvTitle.setTypeface(northface);
        tvLuckyNum.setTypeface(bold);
        tvNumbers[0].setTypeface(northface);
        tvNumbers[1].setTypeface(northface);
        tvNumbers[2].setTypeface(northface);
        tvNumbers[3].setTypeface(northface);
        tvNumbers[4].setTypeface(northface);
        tvNumbers[5].setTypeface(northface);
        tvNumbers[6].setTypeface(northface);
        tvNumbers[7].setTypeface(northface);
        tvNumbers[8].setTypeface(northface);
        tvNumbers[9].setTypeface(northface);


        // The stored value is compared with the literal text "null", which counts as no lucky
        // number and leaves the label blank.
        if (Prefrences.loadPreferences(context, "luckyNum").equals("null")) {
            tvLuckyNum.setText("");
        } else {
            tvLuckyNum.setText(Prefrences.loadPreferences(context, "luckyNum"));

        }

        // The warning banner is hidden only when isVerified is exactly "1"; any other stored value
        // shows it.
        if(Prefrences.loadPreferences(context,"isVerified").equals("1"))
        {
            vwwarning.setVisibility(View.GONE);
        }
        else
        {
            vwwarning.setVisibility(View.VISIBLE);

        }

        btnVerify.setOnClickListener(this);

        // Runs last so that every view found and styled above exists before listeners are attached
        // and placed bets are marked.
        setViews();
    }

    private void setViews() {
        // An empty list here lets the bets.size() check in onClick pass until the first make-bet
        // tap refills it.
        bets = new ArrayList<>();
        // Listeners are attached before placed bets are marked below, because setOnClickListener
        // makes a view clickable again and would undo the setClickable(false) calls in
        // setNumberGame.
        tvNumbers[0].setOnClickListener(this);
        tvNumbers[1].setOnClickListener(this);
        tvNumbers[2].setOnClickListener(this);
        tvNumbers[3].setOnClickListener(this);
        tvNumbers[4].setOnClickListener(this);
        tvNumbers[5].setOnClickListener(this);
        tvNumbers[6].setOnClickListener(this);
        tvNumbers[7].setOnClickListener(this);
        tvNumbers[8].setOnClickListener(this);
        tvNumbers[9].setOnClickListener(this);
        tvNumbers[10].setOnClickListener(this);
        tvNumbers[11].setOnClickListener(this);
        tvNumbers[12].setOnClickListener(this);
        tvNumbers[13].setOnClickListener(this);
        tvNumbers[14].setOnClickListener(this);
        tvNumbers[15].setOnClickListener(this);
        tvNumbers[16].setOnClickListener(this);
        tvNumbers[17].setOnClickListener(this);
        tvNumbers[18].setOnClickListener(this);
        tvNumbers[19].setOnClickListener(this);

        makeBet.setOnClickListener(this);

        // Each placed bet locks its digit and amount views and puts the stored amount into the
        // amount view; getDataList later reads that text and dropPlacedBets removes it again.
        if (Constants.gameDetail != null && Constants.gameDetail.getData() != null) {
            if (Constants.gameDetail.getData().getBets() != null) {
                for (Bet bet : Constants.gameDetail.getData().getBets()) {
                    setNumberGame(bet.getBetNumber(), bet.getBet_amount());
                    count++;

                }
            }
        }

        // With nine or more placed bets the amount field is disabled; for example count 9 disables
        // it, while count 8 still allows one more number.
        if (count < 9) {
            etAmount.setEnabled(true);
        } else {
            etAmount.setEnabled(false);
        }

        // Enter writes the current text into the selected amount view and empties the field,
        // consuming the key so no newline is added.
        etAmount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // Perform action on key press
                    String text = etAmount.getText().toString();
                    setTemporaryText(text);
                    // Clearing fires onTextChanged with empty text, which the watcher ignores, so
                    // the amount just written stays in the amount view.
                    etAmount.getText().clear();

                    return true;
                }
                return false;
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Only non-empty text is copied, so emptying etAmount never blanks the amount
                    // view; it keeps the last non-empty text, for example "5" after deleting the
                    // digit of "5".
                    setTemporaryText(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }


    /**
     * Maps a placed bet's number string to its pair of views, makes both non-clickable, puts the
     * amount into the amount view and paints the digit yellow; for example "0" uses slots 9 and 19
     * and "3" uses 2 and 12. A null or unmatched string changes nothing.
     */
    private void setNumberGame(String bet, String amount) {
        if (bet != null) {
            if (bet.equals("0")) {
                tvNumbers[9].setClickable(false);
                tvNumbers[19].setClickable(false);
                tvNumbers[19].setText(amount);
                tvNumbers[9].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("1")) {
                tvNumbers[0].setClickable(false);
                tvNumbers[10].setClickable(false);
                tvNumbers[10].setText(amount);
                tvNumbers[0].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("2")) {
                tvNumbers[1].setClickable(false);
                tvNumbers[11].setClickable(false);
                tvNumbers[11].setText(amount);
                tvNumbers[1].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("3")) {
                tvNumbers[2].setClickable(false);
                tvNumbers[12].setClickable(false);
                tvNumbers[12].setText(amount);
                tvNumbers[2].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("4")) {
                tvNumbers[3].setClickable(false);
                tvNumbers[13].setClickable(false);
                tvNumbers[13].setText(amount);
                tvNumbers[3].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("5")) {
                tvNumbers[4].setClickable(false);
                tvNumbers[14].setClickable(false);
                tvNumbers[14].setText(amount);
                tvNumbers[4].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("6")) {
                tvNumbers[5].setClickable(false);
                tvNumbers[15].setClickable(false);
                tvNumbers[15].setText(amount);
                tvNumbers[5].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("7")) {
                tvNumbers[6].setClickable(false);
                tvNumbers[16].setClickable(false);
                tvNumbers[16].setText(amount);
                tvNumbers[6].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("8")) {
                tvNumbers[7].setClickable(false);
                tvNumbers[17].setClickable(false);
                tvNumbers[17].setText(amount);
                tvNumbers[7].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            } else if (bet.equals("9")) {
                tvNumbers[8].setClickable(false);
                tvNumbers[18].setClickable(false);
                tvNumbers[18].setText(amount);
                tvNumbers[8].setBackgroundColor(getResources().getColor(R.color.colorYellow));
            }

        }
    }

    /**
     * Writes text into the amount view of the selected number (for example number "4" writes slot
     * 13), and does nothing while number is null or unmatched.
     */
    private void setTemporaryText(String text) {
        if (number != null) {
            if (number.equals("1")) {
                tvNumbers[10].setText(text);
            } else if (number.equals("2")) {
                tvNumbers[11].setText(text);

            } else if (number.equals("3")) {
                tvNumbers[12].setText(text);

            } else if (number.equals("4")) {
                tvNumbers[13].setText(text);

            } else if (number.equals("5")) {
                tvNumbers[14].setText(text);

            } else if (number.equals("6")) {
                tvNumbers[15].setText(text);

            } else if (number.equals("7")) {
                tvNumbers[16].setText(text);

            } else if (number.equals("8")) {
                tvNumbers[17].setText(text);

            } else if (number.equals("9")) {
                tvNumbers[18].setText(text);

            } else if (number.equals("0")) {
                tvNumbers[19].setText(text);

            }
        }
    }

    /**
     * Called right after number is set, so when the tapped pair already shows an amount it is
     * blanked through setTemporaryText; the user then types that number's amount afresh. The hint
     * is set to the same text in both branches.
     */
    private void SetText(TextView amountView) {
        if (!amountView.getText().toString().isEmpty() && amountView.getText().toString() != null) {
            etAmount.setHint("Enter Amount");
            setTemporaryText("");
        } else {
            etAmount.setHint("Enter Amount");
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch pairs a view with its digit and only reacts while the view is clickable, so
        // numbers locked by setNumberGame are skipped; for example tapping slot 2 selects "3" and
        // clears slot 12.
        if (v == tvNumbers[0] && tvNumbers[0].isClickable() == true) {
            etAmount.getText().clear();
            // bets here is whatever the last getDataList call left, or the empty list from
            // setViews, so it only counts new bets after a make-bet tap.
            if (bets.size() <= 9) {
                number = "1";
                SetText(tvNumbers[10]);
                // Focus and keyboard go to etAmount so the next keystrokes are mirrored into the
                // amount view just selected.
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[1] && tvNumbers[1].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "2";
                SetText(tvNumbers[11]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }

        } else if (v == tvNumbers[2] && tvNumbers[2].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "3";
                SetText(tvNumbers[12]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[3] && tvNumbers[3].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "4";
                SetText(tvNumbers[13]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }

        } else if (v == tvNumbers[4] && tvNumbers[4].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "5";
                SetText(tvNumbers[14]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[5] && tvNumbers[5].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "6";
                SetText(tvNumbers[15]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }

        } else if (v == tvNumbers[6] && tvNumbers[6].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "7";
                SetText(tvNumbers[16]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[7] && tvNumbers[7].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "8";
                SetText(tvNumbers[17]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }

        } else if (v == tvNumbers[8] && tvNumbers[8].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "9";
                SetText(tvNumbers[18]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[9] && tvNumbers[9].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "0";
                SetText(tvNumbers[19]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[10] && tvNumbers[10].isClickable() == true) {
            // Tapping an amount view behaves the same as tapping its digit, so both select the
            // same number and blank the same amount view.
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "1";
                SetText(tvNumbers[10]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[11] && tvNumbers[11].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "2";
                SetText(tvNumbers[11]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[12] && tvNumbers[12].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "3";
                SetText(tvNumbers[12]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[13] && tvNumbers[13].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "4";
                SetText(tvNumbers[13]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[14] && tvNumbers[14].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "5";
                SetText(tvNumbers[14]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[15] && tvNumbers[15].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "6";
                SetText(tvNumbers[15]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[16] && tvNumbers[16].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "7";
                SetText(tvNumbers[16]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[17] && tvNumbers[17].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "8";
                SetText(tvNumbers[17]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[18] && tvNumbers[18].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "9";
                SetText(tvNumbers[18]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == tvNumbers[19] && tvNumbers[19].isClickable() == true) {
            etAmount.getText().clear();
            if (bets.size() <= 9) {
                number = "0";
                SetText(tvNumbers[19]);
                etAmount.setFocusable(true);
                Validator.showKeyboard(etAmount, context);
            } else {
                ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

            }
        } else if (v == makeBet) {
            // Each getDataList call rebuilds bets. When nothing is left to send, the user sees
            // "Please enter amount", and new amounts that with the placed ones (count) cover all
            // 10 numbers are refused.
            if (getDataList().size() > 0) {
                // For example, with count 3 placed bets, seven new amounts give 10 and are
                // refused, while six give 9 and are sent.
                if (getDataList().size() + count <= 9) {
                    // The size checks above ran getDataList last, so bets now holds only the new
                    // bets and getData wraps that list.
                    presenter.betOnBattle();
                } else {
                    ToastGenerator.show(context, "You cannot place bet on all 10 numbers!", true);

                }
            } else {
                ToastGenerator.show(context, "Please enter amount", true);

            }
        }
        else if(v==btnVerify)
        {
            // Opens the verification screen without finishing this one, so back returns here.
            startActivity(new Intent(getApplicationContext(), VerificationView.class));

        }

    }

    @Override
    public Data getData() {
        // Wraps the bets field as it stands; it only holds the new bets after a make-bet tap has
        // rebuilt it through getDataList.
        return new Data(bets);
    }

    @Override
    public void setSuccess(Battel battel) {

        // Shows the text returned in the result's data field to the user.
        ToastGenerator.show(context, battel.getData(), true);

        startActivity(new Intent(getApplicationContext(), ActivityNumbersScreen.class));
        // Finishing after the start keeps this screen off the back stack once the bets are sent.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the numbers screen is started
        // in addition so back always leads there.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), ActivityNumbersScreen.class));
        finish();

    }

    /**
     * Scans the ten amount views and builds a Bet for each one with text, pairing it with its
     * digit string, then drops any number already placed. Every call replaces the bets field with
     * a new list.
     */
    private List<Bet> getDataList() {
        bets = new ArrayList<>();
        for (int i = 10; i < 20; i++) {
            if (tvNumbers[i].getText().toString().length() > 0) {
                // Slot i maps to digit i - 9, so slots 10 to 18 give 1 to 9; slot 19 gives 10,
                // which is turned into 0.
                int index = i - 9;
                if (index == 10) {
                    index = 0;
                }
                // The amount is taken as the raw view text, with no number parsing here.
                Bet bet = new Bet(index + "", tvNumbers[i].getText().toString());
                bets.add(bet);
            }
        }
        // A game with no placed bets yet has nothing to drop, as in setViews.
        if (Constants.gameDetail == null || Constants.gameDetail.getData() == null
                || Constants.gameDetail.getData().getBets() == null) {
            return bets;
        }
        // Placed numbers still show their amounts from setNumberGame, so they are collected above
        // and must be removed here before the count is checked or sent.
        return dropPlacedBets(bets, Constants.gameDetail.getData().getBets());
    }

    // Drops from newBets every bet whose number was already placed
    private List<Bet> dropPlacedBets(List<Bet> newBets, List<Bet> placedBets) {

        // Removes items from newBets in place, so the returned list is the same object as bets; a
        // number repeated among placed bets is removed only once.
        for (int i = 0; i < newBets.size(); i++) {
            Bet newItem = newBets.get(i);
            for (int j = 0; j < placedBets.size(); j++) {
                Bet placedBet = placedBets.get(j);
                if (newItem.getBetNumber().equals(placedBet.getBetNumber())) {
                    // remove(Object) drops the first element equal to newItem, which is the
                    // element at i.
                    newBets.remove(newItem);
                    // Stepping i back re-checks the element that shifted into slot i; without it
                    // that element would be skipped and a placed number could stay in the list.
                    i--;
                    break;
                }
            }

        }
        // For example, new bets "3" and "7" against placed bets "7" and "9" leave only "3".
        return newBets;
    }


}
