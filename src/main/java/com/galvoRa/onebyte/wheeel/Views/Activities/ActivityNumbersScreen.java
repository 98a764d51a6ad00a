/*
 * Runs one round of a ten-digit number game. Start-up requests game details. If time remains, a
 * countdown lets taps on digits 0-9 open MakeBet, and existing bets mark their digits in yellow
 * with the amount and currency. When that countdown ends, a 35-second wait follows and then the
 * result is requested. Success stores the result and opens MainActivity; failure hides the loading
 * view and re-enables back. The activity is the callback for two presenters, and the isBackEnable
 * and betEnable flags carry state between the click, back and timer callbacks.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Bet;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;

import java.util.concurrent.TimeUnit;

public class ActivityNumbersScreen extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.getGameDetail, OnBoardingConnector.battleResultConnector {
    /**
     * The digit cells are found with findViewById in onCreate rather than bound, and all ten share
     * the same click action.
     */
    TextView tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9;
    @BindView(R.id.tvCongrats) TextView tvCongrats;
    TextView tvTitle, tvBalance;
    @BindView(R.id.tvAlert) TextView tvAlert;
    @BindView(R.id.tvTimerRemain) TextView tvTimerRemain;
    /**
     * Stays null until game details report time left, so onDestroy checks it before cancelling.
     */
    CounterClass timer;
    /**
     * Created only when the betting countdown finishes, so it is also null-checked in onDestroy.
     */
    CounterClassDialogue counterClassDialogue;
    @BindView(R.id.btnVerify) Button btnVerify;
    @BindView(R.id.vwwarning) RelativeLayout vwwarning;
    RelativeLayout rootView;
    String battleID = "0";
    /**
     * isBackEnable turns false once the betting countdown ends and true again only if the result
     * request fails; betEnable is true only while that countdown runs.
     */
    boolean isBackEnable = true, betEnable = false;
    private Typeface bold;
    private Typeface northface;
    private Typeface semiBold;
    /**
     * Two presenters exist because each is given a different connector interface of this activity:
     * one for game details, one for the battle result.
     */
    OnBoardingPresenter onBoardingPresenter, resultPresenter;
    private Context context;
    TextView tvTimer, tvGameId;
    /**
     * Amount cells under each digit, written only by setNumberGame.
     */
    @BindView(R.id.tv1am) TextView tv1am;
    @BindView(R.id.tv2am) TextView tv2am;
    @BindView(R.id.tv3am) TextView tv3am;
    @BindView(R.id.tv4am) TextView tv4am;
    @BindView(R.id.tv5am) TextView tv5am;
    @BindView(R.id.tv6am) TextView tv6am;
    @BindView(R.id.tv7am) TextView tv7am;
    @BindView(R.id.tv8am) TextView tv8am;
    @BindView(R.id.tv9am) TextView tv9am;
    @BindView(R.id.tv0am) TextView tv0am;

    /**
     * vwGame is shown when betting ends and hidden on a result success; vwLoading is shown only
     * while the result request is pending.
     */
    @BindView(R.id.vwGame) ViewGroup vwGame;
    @BindView(R.id.vwLoading) ViewGroup vwLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_screen);
        // Binding must follow setContentView so the annotated fields resolve against this layout.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        context = this;
        // The activity implements both connector interfaces, so the cast fixes which one each
        // presenter receives.
        onBoardingPresenter = new OnBoardingPresenter((OnBoardingConnector.getGameDetail) this, context);

        resultPresenter = new OnBoardingPresenter((OnBoardingConnector.battleResultConnector) this, context);

        rootView = findViewById(R.id.rootView);
        tv0 = findViewById(R.id.tv0);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        tv8 = findViewById(R.id.tv8);
        tv9 = findViewById(R.id.tv9);
        tvTitle = findViewById(R.id.tvTitle);
        tvTimer = findViewById(R.id.tvTimer);
        tvGameId = findViewById(R.id.tvGameId);
        tvBalance = findViewById(R.id.tvBalance);
        // The explicit setTypeface calls below run after FontHelper.setFont, so theirs is the last
        // font set on those views.
        FontHelper.setFont(this, R.id.rootView);
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        northface = CustomFonts.getTypeface(this, Constants.Fonts.northface);
        semiBold = CustomFonts.getTypeface(this, Constants.Fonts.semiBold);
        bold = CustomFonts.getTypeface(this, Constants.Fonts.bold);
        tvTitle.setTypeface(northface);
        tvTimer.setTypeface(northface);
        tvAlert.setTypeface(northface);
        tvCongrats.setTypeface(semiBold);
        tvTimerRemain.setTypeface(northface);
        tvGameId.setTypeface(semiBold);
        tvBalance.setTypeface(semiBold);
        tv0.setTypeface(northface);
        tv1.setTypeface(northface);
        tv2.setTypeface(northface);
        tv3.setTypeface(northface);
        tv4.setTypeface(northface);
        tv5.setTypeface(northface);
        tv6.setTypeface(northface);
        tv7.setTypeface(northface);
        tv8.setTypeface(northface);
        tv9.setTypeface(northface);
        // Balance and game id are first shown from stored preferences; the game-detail response
        // later overwrites the balance.
        tvBalance.setText(Html.fromHtml(Prefrences.loadPreferences(context, "balance") + "<b> </b>"));
        tvGameId.setText(Html.fromHtml(Prefrences.loadPreferences(context, "gameId")));
        // The answer arrives in setSuccess(GameDetail) or setError, and getId supplies the stored
        // game id for it.
        onBoardingPresenter.NetCallGameData();
        // Only the stored value "1" hides the warning; any other value shows it together with
        // btnVerify.
        if (Prefrences.loadPreferences(context, "isVerified").equals("1")) {
            vwwarning.setVisibility(View.GONE);

        } else {
            vwwarning.setVisibility(View.VISIBLE);
        }
        btnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every digit opens the same MakeBet screen, and the tapped digit is not passed along.
        if (view == tv0 || view == tv1 || view == tv2 || view == tv3 || view == tv4 || view == tv5 || view == tv6 || view == tv7 || view == tv8 || view == tv9) {
            // betEnable is false before game details arrive and after the countdown ends, so taps
            // at those times do nothing.
            if (betEnable) {
                startActivity(new Intent(getApplicationContext(), MakeBet.class));
                // Finishing here triggers onDestroy, which cancels the running countdown.
                finish();

            }

        } else if (view == btnVerify) {
            startActivity(new Intent(getApplicationContext(), VerificationView.class));
        }
    }

    @Override
    public String getId() {
        return Prefrences.loadPreferences(context, "gameId");
    }

    @Override
    public void setSuccess(GameDetail output) {

        // remaining_time is read as seconds and converted to milliseconds below. For example, 90
        // becomes 90000 ms, which first shows as 00:01:30.
        int remainingTime = output.getData().getRemaining_time();
        tvBalance.setText(output.getData().getBalance());
        // Saving the balance lets a later instance of this screen show it from preferences before
        // its own request returns.
        Prefrences.savePreferences("balance", output.getData().getBalance() + "", context);


        Log.e("Data", remainingTime + "==>");
        Log.e("Data", Prefrences.loadPreferences(context, "gameId") + "==>");
        if (remainingTime != 0)
            remainingTime = (remainingTime * 1000);
        // Zero means no open round: no timers start, no bets are highlighted, and no result is
        // ever requested from this screen.
        if (remainingTime == 0) {
            betEnable = false;
            ToastGenerator.show(context, "Next game is starting Soon!", true);
        } else {
            betEnable = true;
            timer = new CounterClass(remainingTime, 1000);
            timer.start();
            // Calling onTick directly paints the starting time at once instead of waiting for the
            // timer's first callback.
            timer.onTick(remainingTime);
            // Details are kept in the static Constants.gameDetail only when a round is open.
            Constants.gameDetail = output;
            // Each bet colours its digit; when two bets share a number, the later one's amount
            // text replaces the earlier one.
            for (Bet bet : output.getData().getBets()) {
                setNumberGame(bet.getBetNumber(), bet.getBet_amount());
            }
        }
    }

    @Override
    public void setError(String error) {
        // The loading overlay is hidden and back is allowed again, so a failed result request
        // does not keep the user here; betting state is left as it was.
        vwLoading.setVisibility(View.GONE);
        isBackEnable = true;
    }

    /**
     * Matches number against the strings "0" to "9"; any other value changes nothing. A match
     * turns the digit and its amount cell yellow and sets the amount text to the amount, a space
     * and the stored currency. For example, an amount of 50 becomes "50 " followed by the
     * currency.
     */
    private void setNumberGame(String number, String amount) {
        if (number.equals("0")) {
            tv0.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv0am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv0am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("1")) {
            tv1.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv1am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv1am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("2")) {
            tv2.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv2am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv2am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("3")) {
            tv3.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv3am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv3am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("4")) {
            tv4.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv4am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv4am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("5")) {
            tv5.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv5am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv5am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("6")) {
            tv6.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv6am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv6am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("7")) {
            tv7.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv7am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv7am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("8")) {
            tv8.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv8am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv8am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        } else if (number.equals("9")) {
            tv9.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv9am.setBackgroundColor(getResources().getColor(R.color.colorYellow));
            tv9am.setText(amount + " " + Prefrences.loadPreferencesCurrency(context, "currency"));
        }
    }

    @Override
    public void setSuccess(Data output) {
        // Hides the game view, stores the result in the static Constants.data, then opens
        // MainActivity. Finishing also cancels any timer through onDestroy.
        vwGame.setVisibility(View.GONE);
        Constants.data = output;

        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's views and flags.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each unit is reduced by the whole larger units: 3725000 ms gives hours 1, minutes 62
            // - 60 = 2, seconds 3725 - 3720 = 5, shown as "01:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            tvTimer.setText(hms);

        }

        @Override
        public void onFinish() {
            // Betting closes and back is blocked unless the result request fails.
            betEnable = false;
            isBackEnable = false;
            vwGame.setVisibility(View.VISIBLE);
            // The wait before the result request is fixed at 35000 ms with 1-second ticks,
            // counting down from 00:00:35 on tvTimerRemain.
            counterClassDialogue = new CounterClassDialogue(35000, 1000);
            counterClassDialogue.start();

        }
    }

    /**
     * Formats time the same way as CounterClass but writes it to tvTimerRemain, and on finishing
     * starts the result request.
     */
    public class CounterClassDialogue extends CountDownTimer {
        public CounterClassDialogue(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            tvTimerRemain.setText(hms);

        }

        @Override
        public void onFinish() {
            isBackEnable = false;
            Log.e("Call123abc", "OnFinish");

            // The loading overlay stays visible until setSuccess(Data) leaves the screen or
            // setError hides it.
            vwLoading.setVisibility(View.VISIBLE);
            vwGame.setVisibility(View.VISIBLE);
            // The stored game id is read again at this point, and the response goes to
            // setSuccess(Data) or setError.
            resultPresenter.getGameBattleResult(Prefrences.loadPreferences(context, "gameId"));
        }
    }

    @Override
    protected void onDestroy() {
        // A screen that is left stops its countdowns, so they cannot request the result or open
        // MainActivity from it.
        if (timer != null) {
            timer.cancel();
        }
        if (counterClassDialogue != null) {
            counterClassDialogue.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back skips the activity stack and opens UserProfileViews; once the betting countdown has
        // ended it is refused with a toast, until a result request fails.
        if (isBackEnable) {
            startActivity(new Intent(getApplicationContext(), UserProfileViews.class));
            finish();
        } else {
            ToastGenerator.show(context, "Please Wait!", true);
        }
    }
}
