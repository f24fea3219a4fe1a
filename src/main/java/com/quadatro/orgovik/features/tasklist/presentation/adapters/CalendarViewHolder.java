/*
 * RecyclerView holder that finds the calendar wrapper LinearLayout once, at construction, so
 * binding code can reuse it without searching the item view again.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

import strings.StringDecoder;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout calendarWrapper;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        StringDecoder.decode(-1740310838701007L);
        this.calendarWrapper = (LinearLayout) itemView.findViewById(R.id.calWrapperHolder);
    }
}
