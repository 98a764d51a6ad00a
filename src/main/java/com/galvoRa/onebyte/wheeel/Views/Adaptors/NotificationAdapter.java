/*
 * Binds a list of notification entries into RecyclerView rows. Each row view is inflated from the
 * notification row layout, and its holder looks up the two text views once. Each bind then copies
 * the entry's title and message into those views. The list is held by reference, so the row count
 * follows its current size.
 */
package com.galvoRa.onebyte.wheeel.Views.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Models.Notifications.Notifications;
import com.galvoRa.onebyte.wheeel.R;

import java.util.List;

/**
 * RecyclerView adapter over notifications, a row each with title and message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Used only to get the inflater for new rows.
     */
    Context context;
    List<Notifications.Data> list;

    public NotificationAdapter(List<Notifications.Data> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_notification_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvTitle.setText(list.get(i).getTitle());
        viewHolder.tvMessage.setText(list.get(i).getMessage());
    }

    @Override
    public int getItemCount() {
        // One row per entry, read live from the held list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMessage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder, so binding needs no lookups.
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
        }
    }
}
