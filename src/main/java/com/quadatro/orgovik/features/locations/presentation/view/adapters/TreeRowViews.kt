package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row's own view, as the tree observers name it (the holders hold it as itemView). */
internal val RecyclerView.ViewHolder.rootView: View get() = itemView
