/*
 * Glide listener for the list rows: when the preloaded image is ready, it is set into the held
 * row's ivIcon view.
 */
package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadatro.orgovik.R

class RollImageListener(
    private val holder: ProblemRollListAdapter.RollViewHolder?
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the failure to Glide's normal handling for the target.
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
        // Returning true marks the image as handled, so the target is not notified; with a null
        // holder, nothing is shown.
        return true
    }

}
