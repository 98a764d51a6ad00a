/*
 * Lists a user's game history in a RecyclerView, one rv_game_row per GameHistory entry. Each row
 * shows the battle id, stake, chosen number and lucky number. A status label's text and background
 * drawable are chosen from the entry's win value. The three cases are a missing result, a loss and
 * a win.
 */
package com.galvoRa.onebyte.wheeel.Views.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.GameHistory;
import com.galvoRa.onebyte.wheeel.R;

import java.util.List;

public class GameDataAdapter extends RecyclerView.Adapter<GameDataAdapter.ViewHolder> {

    Context context;
    List<GameHistory> gameHistoryList;



    public GameDataAdapter(List<GameHistory> gameHistoryList,Context context){
        this.context=context;
        this.gameHistoryList =gameHistoryList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_game_row,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            GameHistory gameHistory = gameHistoryList.get(i);
            // The battle id is prefixed, e.g. id 42 shows as "Game ID: 42".
            viewHolder.tvGameId.setText("Game ID: "+ gameHistory.getBattleId());
            viewHolder.tvAmount.setText(gameHistory.getBetAmount() + " ");
            viewHolder.tvNumber.setText(gameHistory.getBetNumber());
            viewHolder.tvLucky.setText(gameHistory.getLuckyNumber());
            // The null test must come before equals, otherwise a missing result would throw
            // NullPointerException. Null is shown as an unfinished game with the _yellow
            // background.
            if (gameHistory.getWin() == null) {

                viewHolder.tvStatus.setBackgroundResource(R.drawable.textview_oneside_round_yellow);
                viewHolder.tvStatus.setText("In Progress");

            } else if (gameHistory.getWin().equals("0")) {

                viewHolder.tvStatus.setBackgroundResource(R.drawable.textview_oneside_round_red);
                viewHolder.tvStatus.setText("Loose: " + gameHistory.getWin() + " ");

            } else {
                // Any other value counts as a win and is shown with its amount, e.g. "150" gives
                // "Win: 150 ".
                viewHolder.tvStatus.setBackgroundResource(R.drawable.textview_oneside_round);
                viewHolder.tvStatus.setText("Win: " + gameHistory.getWin() + " ");

            }

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size decides how many rows exist.
        return gameHistoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGameId,tvNumber,tvAmount,tvStatus,tvLucky;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The tvGameId field is bound to the view whose id is R.id.tvId, not an id of the same
            // name.
            tvGameId=itemView.findViewById(R.id.tvId);
            tvStatus=itemView.findViewById(R.id.tvStatus);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvNumber=itemView.findViewById(R.id.tvNumber);
            tvLucky=itemView.findViewById(R.id.tvLucky);

        }
    }
}
