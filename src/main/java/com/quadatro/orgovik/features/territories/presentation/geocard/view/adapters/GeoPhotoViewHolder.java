/*
 * Holds one photo row of a RecyclerView and looks up its image view once, so binding code can
 * reuse the reference.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatro.orgovik.R;

public final class GeoPhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView photoView;

    public GeoPhotoViewHolder(final View itemView) {
        super(itemView);

        photoView = (ImageView) itemView.findViewById(R.id.ivGeoPhoto);
    }
}
