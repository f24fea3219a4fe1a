/*
 * RecyclerView holder for a task's info block. It looks up five icon and layout pairs once from
 * the item view: start time, end time, producer, status and task id. Binding code can then show,
 * hide or tint each part through these fields.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

import strings.StringDecoder;

public final class TaskInfoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView startTimeIcon;
    public final ImageView endTimeIcon;
    public final ImageView producerIcon;
    public final ImageView statusIcon;
    public final ImageView taskIdIcon;
    public final LinearLayout startTimeLayout;
    public final LinearLayout endTimeLayout;
    public final LinearLayout producerLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout taskIdLayout;

    /**
     * Every lookup uses the item view passed in, so this holder must be built from a layout that
     * contains all ten ids. A missing id leaves its field null, and a view of another type throws
     * ClassCastException.
     */
    public TaskInfoViewHolder(View itemView) {
        super(itemView);
        StringDecoder.decode(-1733305747041231L);
        this.startTimeIcon = (ImageView) itemView.findViewById(R.id.ivStartTime);
        this.endTimeIcon = (ImageView) itemView.findViewById(R.id.ivEndTime);
        this.producerIcon = (ImageView) itemView.findViewById(R.id.ivProducer);
        this.statusIcon = (ImageView) itemView.findViewById(R.id.ivTaskStatus);
        this.taskIdIcon = (ImageView) itemView.findViewById(R.id.ivTaskID);
        // Each LinearLayout wraps the row whose icon has the same name above, for example
        // llStartTime with ivStartTime.
        this.startTimeLayout = (LinearLayout) itemView.findViewById(R.id.llStartTime);
        this.endTimeLayout = (LinearLayout) itemView.findViewById(R.id.llEndTime);
        this.producerLayout = (LinearLayout) itemView.findViewById(R.id.llProducer);
        this.statusLayout = (LinearLayout) itemView.findViewById(R.id.llTaskStatus);
        this.taskIdLayout = (LinearLayout) itemView.findViewById(R.id.llTaskID);
    }
}
