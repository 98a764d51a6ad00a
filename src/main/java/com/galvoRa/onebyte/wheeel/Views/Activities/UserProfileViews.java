/*
 * Home screen after sign-in that shows the user's name, photo, balance and earnings, plus a list
 * that switches between game history and the user's own history. onCreate asks OnBoardingPresenter
 * for dashboard data, and the reply comes back through setUserProfileView. That method saves a few
 * values to preferences, fills the labels and caches the data in Constants.gameData for the two
 * tab listeners. Taps on play, the menu, the notification icon, the balance label and the verify
 * button open other screens, most of them finishing this one.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.GameHistory;
import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.RootGetUserDetailModel;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.CustomFonts;
import com.galvoRa.onebyte.wheeel.Utills.FontHelper;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.GameDataAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserProfileViews extends AppCompatActivity implements View.OnClickListener, OnBoardingConnector.userProfileViews {
    /**
     * Labels filled by setUserProfileView; play is a TextView used as the start button.
     */
    TextView tvCurrentBalance, tvBalance, tvName, tvBetAmount, tvEarnedAmount, tvGameId, tvLuckyNumber, play;
    ImageView ivMenu;
    RadioButton rbGameHist, rbHistory;
    RecyclerView rvData;
    /**
     * Rows currently shown; replaced by a new list and adapter whenever the tab or the data
     * changes.
     */
    private List<GameHistory> dataList = new ArrayList<>();
    private GameDataAdapter adapter;
    private Typeface northface, semiBold, extraBold;
    private Context context;
    OnBoardingPresenter presenter;
    CircleImageView circleImageView;
    RelativeLayout rootView;
    /**
     * These three views are bound by ButterKnife.bind in onCreate; all other views are found with
     * findViewById.
     */
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.vwwarning)
    RelativeLayout vwwarning;
    @BindView(R.id.ivNotifications)
    ImageView ivNotifications;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_views);
        // Binding comes before any listener is set, because ivNotifications and btnVerify are only
        // assigned here.
        ButterKnife.bind(this);
        StatusBarColor.SetColor(this);
        context = this;
        rbGameHist = findViewById(R.id.rbGameHist);
        circleImageView = findViewById(R.id.profile_image);
        rbHistory = findViewById(R.id.rbHistory);
        rvData = findViewById(R.id.rvData);
        ivMenu = findViewById(R.id.ivMenu);
        play = findViewById(R.id.play);
        presenter = new OnBoardingPresenter(this, this);
        presenter.getDashboardData();
        tvCurrentBalance = findViewById(R.id.tvCurrentBalance);
        tvBalance = findViewById(R.id.tvBalance);
        tvName = findViewById(R.id.tvName);
        tvBetAmount = findViewById(R.id.tvBetAmount);
        tvEarnedAmount = findViewById(R.id.tvEarnedAmount);
        tvGameId = findViewById(R.id.tvGameId);
        tvLuckyNumber = findViewById(R.id.tvLuckyNum);
        rootView = findViewById(R.id.rootView);
        FontHelper.setFont(this, R.id.rootView);
        // Typefaces are applied after FontHelper has set the root view's font, so these specific
        // faces are what the listed views show.
        extraBold = CustomFonts.getTypeface(this, Constants.Fonts.extraBold);
        northface = CustomFonts.getTypeface(this, Constants.Fonts.northface);
        semiBold = CustomFonts.getTypeface(this, Constants.Fonts.semiBold);
        tvCurrentBalance.setTypeface(extraBold);
        tvBalance.setTypeface(semiBold);
        tvBetAmount.setTypeface(semiBold);
        tvEarnedAmount.setTypeface(semiBold);
        rbGameHist.setTypeface(semiBold);
        rbHistory.setTypeface(semiBold);
        tvGameId.setTypeface(semiBold);
        tvLuckyNumber.setTypeface(semiBold);
        play.setTypeface(northface);

        ivMenu.setOnClickListener(this);
        ivNotifications.setOnClickListener(this);
        play.setOnClickListener(this);
        // The current-bet label also acts as a button here, opening AllBetsView.
        tvCurrentBalance.setOnClickListener(this);

        // Game history is the tab selected at start, with both backgrounds set to match. This
        // happens before the listeners are attached, so the initial check does not trigger them.
        rbGameHist.setChecked(true);
        rbGameHist.setPressed(true);
        rbGameHist.setBackground(getResources().getDrawable(R.drawable.active_bg_men));
        rbHistory.setBackground(getResources().getDrawable(R.drawable.active_bg_my_history));


        rbGameHist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the change to checked does any work; b is false when this button loses its
                // check.
                if (b) {
                    rbGameHist.setBackground(getResources().getDrawable(R.drawable.active_bg_men));
                    rbHistory.setBackground(getResources().getDrawable(R.drawable.active_bg_my_history));
                    // The flag in Constants records which tab is active: true for game history,
                    // false for my history.
                    Constants.userProfileConstants.isFromGamingHistory = true;
                    // Constants.gameData is set in setUserProfileView. Switching tabs reuses that
                    // cached data without a new request; before the first reply there is none, and
                    // the reply shows the checked tab.
                    if (Constants.gameData == null) {
                        return;
                    }
                    dataList = Constants.gameData.getGameHistory();
                    adapter = new GameDataAdapter(dataList, UserProfileViews.this);
                    rvData.setLayoutManager(new LinearLayoutManager(UserProfileViews.this));
                    rvData.setAdapter(adapter);
                }


            }
        });
        rbHistory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    // The my-history tab swaps in its own pair of drawables, so each tab keeps a
                    // distinct active and inactive look.
                    rbHistory.setBackground(getResources().getDrawable(R.drawable.active_bg_women));
                    rbGameHist.setBackground(getResources().getDrawable(R.drawable.active_bg_game_history));
                    Constants.userProfileConstants.isFromGamingHistory = false;
                    if (Constants.gameData == null) {
                        return;
                    }
                    dataList = Constants.gameData.getMyHistory();
                    adapter = new GameDataAdapter(dataList, UserProfileViews.this);
                    rvData.setLayoutManager(new LinearLayoutManager(UserProfileViews.this));
                    rvData.setAdapter(adapter);
                }

            }
        });

        Log.e("Pic", Prefrences.loadPreferences(context, "photo"));

        // The photo URL comes from preferences. Picasso shows ic_user while loading and also when
        // the load fails, and fit scales the image to the view's size.
        Picasso.with(context).load(Prefrences.loadPreferences(context, "photo")).fit()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user).into(circleImageView);
        // Only the stored value "1" hides the verification warning; any other value shows it.
        if (Prefrences.loadPreferences(context, "isVerified").equals("1")) {
            vwwarning.setVisibility(View.GONE);
        } else {
            vwwarning.setVisibility(View.VISIBLE);
        }

        btnVerify.setOnClickListener(this);

        // Constants.isRunn is reset whenever this screen is created, and again before play starts
        // the numbers screen.
        Constants.isRunn = false;
    }



    @Override
    public void onClick(View v) {
        // Play, notifications and every menu entry finish this activity; verify and the balance
        // label keep it on the back stack.
        if (v == play) {
            Constants.isRunn = false;
            startActivity(new Intent(getApplicationContext(), ActivityNumbersScreen.class));
            finish();
        } else if (v == btnVerify) {
            startActivity(new Intent(getApplicationContext(), VerificationView.class));
        } else if (v == ivMenu) {
            PopupMenu popup = new PopupMenu(this, ivMenu);
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.logout_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.account) {
                        // Only the account and logout entries dismiss the popup before navigating.
                        popup.dismiss();
                        Intent intent = new Intent(UserProfileViews.this, AccountView.class);
                        startActivity(intent);
                        finish();
                    } else if (menuItem.getItemId() == R.id.logout) {
                        popup.dismiss();
                        // SplashActivity reads a token of "0" as signed out, so after this the
                        // next launch starts at language selection.
                        Prefrences.savePreferences("token", "0", context);
                        Intent intent = new Intent(getApplicationContext(), SigninView.class);
                        startActivity(intent);
                        finish();
                    } else if (menuItem.getItemId() == R.id.changeMyAccount) {
                        Intent intent = new Intent(getApplicationContext(), PaymentInformationView.class);
                        startActivity(intent);
                        finish();
                    } else if (menuItem.getItemId() == R.id.notification) {
                        Intent intent = new Intent(getApplicationContext(), NotificationsView.class);
                        startActivity(intent);
                        finish();
                    }
                    // Returning true marks the click as handled for any item, matched or not.
                    return true;
                }
            });
            popup.show(); //showing popup menu

        } else if (v == tvCurrentBalance) {
            Intent intent = new Intent(getApplicationContext(), AllBetsView.class);
            startActivity(intent);

        } else if (v == ivNotifications) {
            Intent intent = new Intent(getApplicationContext(), NotificationsView.class);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void setUserProfileView(RootGetUserDetailModel rootGetUserDetailModel) {
        // Values are turned into strings by appending an empty string before they go into
        // preferences, so later reads get their text form.
        Prefrences.savePreferences("balance", rootGetUserDetailModel.getData().getMe().getBalance() + "", context);
        Prefrences.savePreferences("gameId", rootGetUserDetailModel.getData().getCurrent_game_id() + "", context);
        Prefrences.savePreferences("luckyNum", rootGetUserDetailModel.getData().getLast_game_lucky_number() + "", context);

        // The name shown comes from preferences, not from this reply, and is upper-cased.
        tvName.setText(Prefrences.loadPreferences(context, "name").toUpperCase());
        // The current bet amount is prefixed with an underline tag, so a value of 20 becomes the
        // HTML "<u>20" and shows underlined.
        tvCurrentBalance.setText(
                Html.fromHtml("<u>" + rootGetUserDetailModel.getData().getMe().getCurrentBetAmount()));
        tvBalance.setText(rootGetUserDetailModel.getData().getMe().getBalance() + " ");
        tvEarnedAmount.setText(rootGetUserDetailModel.getData().getMe().getEarnedAmount() + " ");

        // The whole data object is kept in the shared Constants, replacing any earlier reply.
        Constants.gameData =  rootGetUserDetailModel.getData();

        // A reply shows the list of the checked tab: game history unless my history was chosen.
        dataList = rbHistory.isChecked() ? Constants.gameData.getMyHistory() : Constants.gameData.getGameHistory();
        // A new adapter and layout manager are set on each reply, so the list is rebuilt rather
        // than updated in place.
        adapter = new GameDataAdapter(dataList, UserProfileViews.this);
        rvData.setLayoutManager(new LinearLayoutManager(UserProfileViews.this));
        rvData.setAdapter(adapter);
    }
}
