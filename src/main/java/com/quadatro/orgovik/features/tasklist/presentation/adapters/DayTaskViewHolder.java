/*
 * RecyclerView holder for one task row of a day. It looks up the name, time and creator texts, the
 * icon and the row's ConstraintLayout once from the item view, so binding can fill them directly.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

import strings.StringDecoder;

public final class DayTaskViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView timeText;
    public final TextView creatorText;
    public final ImageView iconView;
    public final ConstraintLayout dayTaskLayout;

    /**
     * If an id is missing from the inflated layout, its field stays null. A view of a different
     * type with that id throws ClassCastException here.
     */
    public DayTaskViewHolder(View itemView) {
        super(itemView);
        StringDecoder.decode(-1733267092335567L);
        this.nameText = (TextView) itemView.findViewById(R.id.tvName);
        this.timeText = (TextView) itemView.findViewById(R.id.tvTime);
        this.creatorText = (TextView) itemView.findViewById(R.id.tvCreator);
        this.iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
        this.dayTaskLayout = (ConstraintLayout) itemView.findViewById(R.id.clDayTask);
    }
}
