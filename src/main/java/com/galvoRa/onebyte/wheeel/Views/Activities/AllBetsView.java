/*
 * Shows the bets of the game whose id is stored under "gameId". onCreate asks the presenter for
 * the game details, getId supplies the stored id, and setSuccess fills the list from the answer.
 */
package com.galvoRa.onebyte.wheeel.Views.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;
import com.galvoRa.onebyte.wheeel.OnBoardingPresenter;
import com.galvoRa.onebyte.wheeel.R;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.StatusBarColor;
import com.galvoRa.onebyte.wheeel.Views.Adaptors.AllBetAdapter;

/**
 * The current game's bets, each with its possible win.
 */
public class AllBetsView extends AppCompatActivity implements OnBoardingConnector.getGameDetail {
    RecyclerView rvData;
    OnBoardingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bets_view);
        StatusBarColor.SetColor(this);
        rvData = findViewById(R.id.rvData);
        // The layout manager is set before any adapter arrives, because RecyclerView lays out
        // nothing without one.
        rvData.setLayoutManager(new LinearLayoutManager(this));
        presenter = new OnBoardingPresenter(this, this);
        presenter.getGameData();
    }

    @Override
    public String getId() {
        // Prefrences returns "0" when no game id is stored.
        return Prefrences.loadPreferences(this, "gameId");
    }

    @Override
    public void setSuccess(GameDetail gameDetail) {
        // Each success builds a fresh adapter over the answer's bets, replacing any earlier list.
        rvData.setAdapter(new AllBetAdapter(gameDetail.getData().getBets(), this));
    }

    @Override
    public void setError(String error) {

    }
}
