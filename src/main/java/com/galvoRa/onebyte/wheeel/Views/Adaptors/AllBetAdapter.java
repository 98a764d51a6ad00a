/*
 * Lists bets in a RecyclerView, one rv_all_bet_row per Bet in the supplied list. Each row shows
 * the bet number, the stake and a payout computed as ten times the stake. The adapter reads the
 * list it was given directly, so changes made by the caller show after the adapter is notified.
 */
package com.galvoRa.onebyte.wheeel.Views.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Models.BetModels.Bet;
import com.galvoRa.onebyte.wheeel.R;

import java.util.List;

public class AllBetAdapter extends RecyclerView.Adapter<AllBetAdapter.ViewHolder> {

    Context context;
    String[] items;
    List<Bet> list;



    public AllBetAdapter(List<Bet> list, Context context){
        this.context=context;
        this.list=list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached (false), because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_all_bet_row,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            Bet gameHistory = list.get(i);

            viewHolder.tvNumber.setText(gameHistory.getBetNumber());
            viewHolder.tvAmount.setText(gameHistory.getBet_amount() + " ");

            // The stake string is parsed as an int and multiplied by 10, e.g. "25" gives 250. A
            // value such as "2.5" or "" makes parseInt throw NumberFormatException. The catch
            // below logs it, and tvWin keeps whatever text the recycled holder last had.
            int winamount = (Integer.parseInt(gameHistory.getBet_amount())) * 10;



            viewHolder.tvWin.setText(winamount + " ");


        } catch (Exception e) {
            Log.e("Exception",e.toString());
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size decides how many rows exist.
        return list.size();
    }

    /**
     * Looks up the three row TextViews once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber,tvAmount,tvWin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber=itemView.findViewById(R.id.tvNumber);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvWin=itemView.findViewById(R.id.tvWin);

        }
    }
}
