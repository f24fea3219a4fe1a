/*
 * Row holder for a RecyclerView item. Its view must contain voterQuestionTreeContainer, which the
 * constructor casts to FrameLayout, so another view type there throws.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

public final class VoterQuestionTreeViewHolder extends RecyclerView.ViewHolder {

    public VoterQuestionTreeViewHolder(View itemView) {
        super(itemView);
        strings.StringDecoder.decode(-1467511695928271L);
        FrameLayout questionTreeContainer = (FrameLayout) itemView.findViewById(R.id.voterQuestionTreeContainer);
    }
}
