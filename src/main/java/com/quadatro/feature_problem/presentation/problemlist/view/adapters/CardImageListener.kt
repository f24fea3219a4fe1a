/*
 * Glide listener that puts a loaded drawable into the held row's ivIcon view; it is used with
 * preload, where no view target shows the image itself.
 */
package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadatro.orgovik.R

class CardImageListener(
    private val holder: ProblemCardListAdapter.CardViewHolder?
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the failure for Glide to pass on to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // set icon
        holder?.itemView?.findViewById<ImageView>(R.id.ivIcon)
            ?.setImageDrawable(resource)
        // Returning true marks the resource as handled, so the target is not told; a null holder
        // still returns true and shows nothing.
        return true
    }
}
