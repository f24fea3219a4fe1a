/*
 * Builds an adapter delegate that shows each item's image in a zoomable PhotoView. Taps call
 * onClick. Each bind gives the view a position-based transition name and tag, loads item.url
 * through Glide and reports the position to onImageViewReady once the image is ready. Recycling
 * cancels the load and empties the view.
 */
package com.quadatro.orgovik.features.media.presentation.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.github.chrisbanes.photoview.PhotoView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import model.MediaItemBinding
import strings.StringDecoder

fun mediaViewerImageDelegate(
    onClick: () -> Unit,
    onImageViewReady: (Int) -> Unit
) =
    adapterDelegateLayoutContainer<MediaItemBinding, DiffItem>(R.layout.item_media_viewer_photo) {
        // The click listener is attached once per created holder rather than on every bind,
        // because the holder's view is reused across positions.
        val photoView = itemView.findViewById<PhotoView>(R.id.photoView)

        photoView.setOnClickListener { onClick() }

        bind {
            itemView.findViewById<PhotoView>(R.id.photoView).apply {
                // Appending position keeps the transition name and tag distinct for each adapter
                // position; at position 3 both end in 3.
                transitionName = StringDecoder.decode(-2011241670699983L) + position
                tag = StringDecoder.decode(-2011263145536463L) + position
            }

            // A new signature on every bind makes Glide load the image again instead of using its cache
            Glide.with(
                itemView.findViewById<PhotoView>(R.id.photoView).context
            ).load(item.url)
                .signature(ObjectKey("${System.currentTimeMillis()}"))
                .apply(RequestOptions())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide's own failure handling in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // This runs before Glide puts the drawable into the target; returning
                        // false lets Glide do that itself afterward.
                        onImageViewReady(position)
                        return false
                    }
                })
                .into(itemView.findViewById<PhotoView>(R.id.photoView))
        }

        onViewRecycled {
            // Clearing cancels any in-flight request, so a late result cannot land on a holder
            // already reused for another item.
            Glide.with(
                itemView.findViewById<PhotoView>(R.id.photoView).context
            ).clear(itemView.findViewById<PhotoView>(R.id.photoView))
            itemView.findViewById<PhotoView>(R.id.photoView).setImageDrawable(null)
        }
    }
