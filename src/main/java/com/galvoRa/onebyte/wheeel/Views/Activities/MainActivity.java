/*
 * Shows the outcome of one wheel round and then hands off to the profile screen. The round result
 * comes either from the static Constants.data, read in initViews, or from the argument to
 * setSuccess. Both paths copy it into Constants.BattleResultConstants, fill the balance, game id,
 * bet and win or lose texts, and spin the ten-slot wheel. A 20-second CounterClass then reveals
 * vwGame and starts a 40-second CounterClassTimer, which shows a countdown and at its end opens
 * UserProfileViews and finishes this activity. Fonts and views are set up in onCreate before any
 * of this, and onDestroy cancels both timers.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Receives round results through the battleResultConnector callbacks, setSuccess and setError, and
 * is handed to the OnBoardingPresenter built in onCreate as its first argument.
 */
public class MainActivity extends AppCompatActivity implements OnBoardingConnector.battleResultConnector {

    /**
     * Set to this activity in onCreate and used for preferences, toasts and the closing intent.
     */
    Context context;
    @BindView(R.id.crown)
    ImageView crown;
    @BindView(R.id.tvWon)
    TextView tvWon;
    @BindView(R.id.tvLoos)
    TextView tvLoos;
    RelativeLayout rootView;
    /**
     * These are looked up with findViewById in onCreate rather than bound. Of tv1 to tv4, only tv4
     * stays visible, and it shows the lucky number.
     */
    TextView tvGameId, tvBalance, tvBet, tv1, tv2, tv3, tv4,tvTitle;
    @BindView(R.id.tvwinTitle)
    TextView tvwinTitle;
    @BindView(R.id.tvTitlwAmount)
    TextView tvTitlwAmount;
    @BindView(R.id.playAmount)
    TextView playAmount;
    @BindView(R.id.tvCongrats)
    TextView tvCongrats;
    LuckyWheelView luckyWheelView;
    OnBoardingPresenter battleResultPresenter;
    /**
     * Cleared whenever a result is shown and set again when the first timer ends.
     */
    boolean isBackEnable = true;
    @BindView(R.id.vwGame)
    ViewGroup vwGame;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    /**
     * Second-stage 40-second countdown. It is created only in CounterClass.onFinish, so it stays
     * null until the first timer ends.
     */
    CounterClassTimer timerGame;
    /**
     * First-stage 20-second timer, created for each shown result and null until then.
     */
    CounterClass timerWin;
    Button btnPlay;

    private Typeface northface,semiBold,bold;
    boolean isRunning = false;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_main );
        // Fills the @BindView fields through MainActivity_ViewBinding. It must follow
        // setContentView so the views exist, and it must precede the setTypeface calls made on
        // those fields below.
        ButterKnife.bind ( this );
        btnPlay=findViewById(R.id.btnPlay);
        StatusBarColor.SetColor ( this );
        context = this;
        tvTitle=findViewById(R.id.tvTitle);
        tvGameId = findViewById ( R.id.tvGameId );
        tvBet = findViewById ( R.id.tvBet );
        tvBalance = findViewById ( R.id.tvBalance );
        tv1 = findViewById ( R.id.tvOne );
        tv2 = findViewById ( R.id.tvTwo );
        tv3 = findViewById ( R.id.tvThree );
        tv4 = findViewById ( R.id.tvFour );

        FontHelper.setFont ( this, R.id.rootView );

        // Titles, amounts and the timer use northface; game id, balance and bet use semiBold; the
        // four number texts use bold.
        northface = CustomFonts.getTypeface ( MainActivity.this, Constants.Fonts.northface );
        semiBold = CustomFonts.getTypeface ( MainActivity.this, Constants.Fonts.semiBold );
        bold = CustomFonts.getTypeface ( MainActivity.this, Constants.Fonts.bold );
        tvTitle.setTypeface(northface);
        tvTitlwAmount.setTypeface ( northface );
        tvwinTitle.setTypeface ( northface );
        playAmount.setTypeface ( northface );
        tvCongrats.setTypeface ( northface );
        tvTimer.setTypeface ( northface );
        tvGameId.setTypeface ( semiBold );
        tvBalance.setTypeface ( semiBold );
        tvBet.setTypeface ( semiBold );
        tv1.setTypeface ( bold );
        tv2.setTypeface ( bold );
        tv3.setTypeface ( bold );
        tv4.setTypeface ( bold );

        battleResultPresenter = new OnBoardingPresenter ( MainActivity.this, context );
        luckyWheelView = findViewById ( R.id.luckyWheel );
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        // Clears this shared static flag each time the activity is created.
        Constants.isRunn=false;

        // initViews runs on a fresh start, and again when the activity is recreated (a rotation,
        // say) while the round result is at hand; the old one's timers ended in onDestroy.
        if (savedInstanceState == null || Constants.data != null) {
            Log.e("Oncreate","Yesss");
            initViews ();
        }
        // Set after initViews, which stores this round's lucky number.
        tv4.setText(Constants.BattleResultConstants.luckyNumer);


    }

    @Override
    protected void onDestroy () {
        // The timers go with the activity, so they touch no views and start no screen from it.
        if (timerWin != null) {
            timerWin.cancel ();
        }
        if (timerGame != null) {
            timerGame.cancel ();
        }
        super.onDestroy ();
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        // Any saved state makes the bundle in onCreate non-null; initViews then runs only if
        // Constants.data still holds the round result.
        outState.putString ( "message", "crashed" );
        super.onSaveInstanceState ( outState );
    }

    /**
     * Builds the wheel, then shows the round held in Constants.data, which must be non-null by
     * this point. The ten slots carry the texts 0 to 9 in list order, each with the same icon and
     * its own colour, so list index i holds number i.
     */
    private void initViews () {
        List<LuckyItem> data = new ArrayList<> ();
        LuckyItem luckyItem0 = new LuckyItem ();
        luckyItem0.text = "0";
        luckyItem0.icon = R.drawable.dollar;
        luckyItem0.color = getResources ().getColor ( R.color.colorAccent );
        data.add ( luckyItem0 );

        LuckyItem luckyItem1 = new LuckyItem ();
        luckyItem1.text = "1";
        luckyItem1.icon = R.drawable.dollar;
        luckyItem1.color = getResources ().getColor ( R.color.colorGreen );
        data.add ( luckyItem1 );

        LuckyItem luckyItem2 = new LuckyItem ();
        luckyItem2.text = "2";
        luckyItem2.icon = R.drawable.dollar;
        luckyItem2.color = getResources ().getColor ( R.color.colorMustard );
        data.add ( luckyItem2 );

        LuckyItem luckyItem3 = new LuckyItem ();
        luckyItem3.text = "3";
        luckyItem3.icon = R.drawable.dollar;
        luckyItem3.color = getResources ().getColor ( R.color.colorPrimary );
        data.add ( luckyItem3 );

        LuckyItem luckyItem4 = new LuckyItem ();
        luckyItem4.text = "4";
        luckyItem4.icon = R.drawable.dollar;
        luckyItem4.color = getResources ().getColor ( R.color.colorPrimaryDark );
        data.add ( luckyItem4 );

        LuckyItem luckyItem5 = new LuckyItem ();
        luckyItem5.text = "5";
        luckyItem5.icon = R.drawable.dollar;
        luckyItem5.color = getResources ().getColor ( R.color.colorRed );
        data.add ( luckyItem5 );

        LuckyItem luckyItem6 = new LuckyItem ();
        luckyItem6.text = "6";
        luckyItem6.icon = R.drawable.dollar;
        luckyItem6.color = getResources ().getColor ( R.color.colorAccent );
        data.add ( luckyItem6 );

        LuckyItem luckyItem7 = new LuckyItem ();
        luckyItem7.text = "7";
        luckyItem7.icon = R.drawable.dollar;
        luckyItem7.color = getResources ().getColor ( R.color.colorGrey );
        data.add ( luckyItem7 );

        LuckyItem luckyItem8 = new LuckyItem ();
        luckyItem8.text = "8";
        luckyItem8.icon = R.drawable.dollar;
        luckyItem8.color = getResources ().getColor ( R.color.colorOrange );
        data.add ( luckyItem8 );

        LuckyItem luckyItem9 = new LuckyItem ();
        luckyItem9.text = "9";
        luckyItem9.icon = R.drawable.dollar;
        luckyItem9.color = getResources ().getColor ( R.color.colorDarkPurple );
        data.add ( luckyItem9 );
        luckyWheelView.setData ( data );
        luckyWheelView.setRound ( 20 );
        if (!isRunning)
            isRunning=true;

        Data result = Constants.data;
        // Copies the result into the shared static fields; onCreate reads the lucky number back
        // from them after this method returns to fill tv4.
        Constants.BattleResultConstants.luckyNumer = result.getLuckyNumber ();
        Constants.BattleResultConstants.win = result.getWin ();
        Constants.BattleResultConstants.lose = result.getLose ();
        Constants.BattleResultConstants.amoutBet = result.getTotalBet ();
        // Balance and game id come from stored preferences, not from the result, and the balance
        // gets a bold space appended after it.
        tvBalance.setText ( Html.fromHtml ( Prefrences.loadPreferences ( context, "balance" ) + "<b> </b>" ) );
        tvGameId.setText ( Html.fromHtml ( Prefrences.loadPreferences ( context, "gameId" ) ) );
        playAmount.setText ( result.getLuckyNumber ());
        // A missing total bet is shown as 0.
        if (Constants.BattleResultConstants.amoutBet == null) {
            tvBet.setText ( "0 " );
        } else {
            tvBet.setText ( Constants.BattleResultConstants.amoutBet + " " );
        }
        // A win shows the amount on a second line; a loss shows a retry message instead.
        if (result.isIs_won ()) {
            tvCongrats.setText ("You Win \n"+ result.getAmount ());
        } else {
            tvCongrats.setText ( "You Lose" +"\n"+ " Please try again!" );
        }

        isBackEnable = false;
        // Wheel target index is one-based, so shift the lucky number by one
        int position = Integer.parseInt ( Constants.BattleResultConstants.luckyNumer ) + 1;

        // parseInt throws NumberFormatException unless the lucky number is a plain integer string.
        // For "7", the target position is 8.
        luckyWheelView.startLuckyWheelWithTargetIndex ( position );

        // The 20-second timer starts together with the spin. When it runs out,
        // CounterClass.onFinish starts the next stage.
        timerWin = new CounterClass ( 20000, 1000 );
        timerWin.start ();
        luckyWheelView.startLuckyWheelWithTargetIndex ( 5 );

    }


    @Override
    public void setSuccess (Data result) {
        Constants.BattleResultConstants.luckyNumer = result.getLuckyNumber ();
        Constants.BattleResultConstants.win = result.getWin ();
        Constants.BattleResultConstants.lose = result.getLose ();
        Constants.BattleResultConstants.amoutBet = result.getTotalBet ();
        tvBalance.setText ( Html.fromHtml ( Prefrences.loadPreferences ( context, "balance" ) + "<b> </b>" ) );
        tvGameId.setText ( Html.fromHtml ( Prefrences.loadPreferences ( context, "gameId" ) ) );
        playAmount.setText ( result.getLuckyNumber ());
        if (Constants.BattleResultConstants.amoutBet == null) {
            tvBet.setText ( "0 " );
        } else {
            tvBet.setText ( Constants.BattleResultConstants.amoutBet + " " );
        }
        if (result.isIs_won ()) {
            tvCongrats.setText ( "You Win " +"\n"+ result.getAmount ());
        } else {
            tvCongrats.setText ( "You Lose" +"\n"+ " Please try again!" );
        }

        isBackEnable = false;
        // Uses the same one-based shift as initViews, so lucky number "3" targets index 4.
        int position = Integer.parseInt ( Constants.BattleResultConstants.luckyNumer ) + 1;

        luckyWheelView.startLuckyWheelWithTargetIndex ( position);

        timerWin = new CounterClass ( 20000, 1000 );
        timerWin.start ();
        luckyWheelView.startLuckyWheelWithTargetIndex ( 5 );


    }

    @Override
    public void setError (String error) {

    }

    @Override
    public void onBackPressed () {
        ToastGenerator.show ( context, "Please Wait!", true );
    }

    /**
     * First stage after a result. Its callbacks run on the thread that created it, which is the
     * main thread here, so onFinish may touch views directly.
     */
    public class CounterClass extends CountDownTimer {

        public CounterClass (long millisInFuture, long countDownInterval) {
            super ( millisInFuture, countDownInterval );
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick (long millisUntilFinished) {

            // Splits the remaining time into hours, minutes and seconds in the same way as
            // CounterClassTimer, but the string is not put on screen.
            String hms = String.format ( "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours ( millisUntilFinished ),
                    TimeUnit.MILLISECONDS.toMinutes ( millisUntilFinished ) - TimeUnit.HOURS.toMinutes ( TimeUnit.MILLISECONDS.toHours ( millisUntilFinished ) ),
                    TimeUnit.MILLISECONDS.toSeconds ( millisUntilFinished ) - TimeUnit.MINUTES.toSeconds ( TimeUnit.MILLISECONDS.toMinutes ( millisUntilFinished ) ) );

        }

        @Override
        public void onFinish () {
            // Re-enables the flag, reveals vwGame and chains into the 40-second countdown with
            // one-second ticks.
            isBackEnable = true;
            vwGame.setVisibility ( View.VISIBLE );
            timerGame = new CounterClassTimer ( 40000, 1000 );
            timerGame.start ();
        }
    }


    /**
     * Second stage. It updates tvTimer every second, and when it ends it is the shown code's only
     * path that closes this activity.
     */
    public class CounterClassTimer extends CountDownTimer {

        public CounterClassTimer (long millisInFuture, long countDownInterval) {
            super ( millisInFuture, countDownInterval );
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick (long millisUntilFinished) {
            // Subtracts whole hours from the minutes and whole minutes from the seconds. For
            // example, 75000 ms gives 1 minute and 75 - 60 = 15 seconds, so "00:01:15". Because
            // units are truncated, 39999 ms shows "00:00:39".
            String hms = String.format ( "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours ( millisUntilFinished ),
                    TimeUnit.MILLISECONDS.toMinutes ( millisUntilFinished ) - TimeUnit.HOURS.toMinutes ( TimeUnit.MILLISECONDS.toHours ( millisUntilFinished ) ),
                    TimeUnit.MILLISECONDS.toSeconds ( millisUntilFinished ) - TimeUnit.MINUTES.toSeconds ( TimeUnit.MILLISECONDS.toMinutes ( millisUntilFinished ) ) );

            tvTimer.setText ( "Next Game Starts in\n" + hms );

        }

        @Override
        public void onFinish () {
            // Finishing after starting UserProfileViews removes this activity from the back stack,
            // so pressing back there does not return to the result.
            Intent intent = new Intent ( context, UserProfileViews.class );
                    startActivity ( intent );
                    finish ();
        }
    }

}
