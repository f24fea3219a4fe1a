/*
 * Builds the adapter delegate for a media roll: each MediaListRequest row holds a horizontal list
 * whose photo and video cells come from the two private delegates below. On every bind, the row
 * delegate creates a new inner SectionedDiffAdapter, registers the inner list with the Kohii
 * manager as a bucket, and passes click handlers down. Photo clicks go to
 * MediaViewerActivity.launch. Video clicks set MediaViewerActivity's static fields, then start it
 * with a shared-element transition and the playback's Rebinder in the extras. Each video cell
 * keeps per-holder state, the last reported aspect ratio and the Rebinder, which its click handler
 * reads.
 */
package com.quadatro.feature_media.presentation.adapters

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.show
import com.quadatro.core.system.extensions.wtf
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_media.presentation.widget.InterceptPlayerView
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import com.quadatro.orgovik.R
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.core.Playback
import kohii.v1.core.Rebinder
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import com.quadatro.feature_media.data.MediaItem
import kohii.v1.media.VolumeInfo
import app.media.MediaListRequest

/**
 * Kohii and the manager are handed to every video cell, and the manager also gets each inner list
 * as a bucket. The row's context must be an Activity, because both click handlers cast it to one
 * and the cast throws otherwise.
 */
fun mediaRollBlockDelegate(
    kohii: Kohii,
    manager: Manager
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<MediaListRequest, DiffItem>(R.layout.item_media_roll_block) {

        bind {

            // Shuffled lists get the grey background. The else branch clears it, so a reused row
            // does not keep the grey from an earlier shuffled item.
            if (item.shuffled) {
                itemView.findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(context.getColor(R.color.default_grey_bg))
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.container).background = null
            }

            itemView.findViewById<TextView>(R.id.tvTitle).text = item.listId

            // Registers the inner list so Kohii tracks playback inside it. This runs on every
            // bind, including rebinds of the same row.
            manager.addBucket(itemView.findViewById<RecyclerView>(R.id.rvContent))

            itemView.findViewById<RecyclerView>(R.id.rvContent).layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            // A new adapter is built on each bind, listing the photo delegate before the video
            // delegate. setItems feeds it the request's items, and the viewer receives that same
            // list, so click positions index into it. The video handler sets the viewer's static
            // fields before startActivity, so they are in place when the viewer starts.
            itemView.findViewById<RecyclerView>(R.id.rvContent).adapter = SectionedDiffAdapter(
                listOf(

                    urlImageDisplayDelegate(
                        onClick = { position, sharedView ->
                            MediaViewerActivity.launch(
                                context as Activity,
                                position,
                                sharedView,
                                item.items
                            )
                        }
                    ),

                    videoDisplayDelegate(
                        kohii = kohii,
                        manager = manager,
                        onClick = { position, sharedView, pixelValue, requestParcel ->
                            // Refresh the roll once the viewer is closed
                            MediaViewerActivity.onClose = {
                                itemView.findViewById<RecyclerView>(R.id.rvContent).adapter?.notifyDataSetChanged()
                            }
                            val activity = context as Activity
                            val items = item.items
                            val options = ActivityOptions.makeSceneTransitionAnimation(
                                activity,
                                sharedView,
                                strings.StringDecoder.decode(-132910738238415L) + position
                            )
                            val bundle = Bundle()
                            bundle.putParcelable(strings.StringDecoder.decode(-132932213074895L), requestParcel)
                            val intent = Intent(activity, MediaViewerActivity::class.java)
                            MediaViewerActivity.mediaItems = items
                            MediaViewerActivity.startPosition = position
                            MediaViewerActivity.videoRatio = pixelValue
                            intent.putExtras(bundle)
                            activity.startActivity(intent, options.toBundle())
                        },
                    )

                )
            ).apply {
                setItems(item.items)
            }

        }
    }
}

/**
 * Binds one PhotoItem into a rounded card. Clicks report the holder's adapter position and the
 * image view, which the row uses as the shared element.
 */
private fun urlImageDisplayDelegate(
    onClick: (Int, View) -> Unit
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<PhotoItem, DiffItem>(R.layout.item_media_photo) {

        bind {

            // With titleInTop, the title gets its own view and the description shows only when not
            // blank. Otherwise the title view is hidden and the title text moves into the
            // description view, so item.desc is not shown at all.
            if (item.titleInTop) {
                itemView.findViewById<TextView>(R.id.tvPhotoTitle).show()
                itemView.findViewById<TextView>(R.id.tvPhotoTitle).text = item.title

                if (item.desc.isBlank()) {
                    itemView.findViewById<TextView>(R.id.tvPhotoDesc).hide()
                } else {
                    itemView.findViewById<TextView>(R.id.tvPhotoDesc).show()
                    itemView.findViewById<TextView>(R.id.tvPhotoDesc).text = item.desc
                }

            } else {
                itemView.findViewById<TextView>(R.id.tvPhotoTitle).hide()
                itemView.findViewById<TextView>(R.id.tvPhotoDesc).show()
                itemView.findViewById<TextView>(R.id.tvPhotoDesc).text = item.title
            }

            // The outline clips the view itself to 10dp corners, matching the RoundedCorners
            // radius that Glide applies to the bitmap below.
            itemView.findViewById<ImageView>(R.id.ivPhoto).outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(0, 0, view.width, view.height, context.dpToPx(10).toFloat())
                }
            }
            itemView.findViewById<ImageView>(R.id.ivPhoto).clipToOutline = true

            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // bitmap that fills the view.
            Glide.with(this.itemView.findViewById<ImageView>(R.id.ivPhoto).context)
                .load(item.url)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(context.dpToPx(10))
                    )
                )
                .into(itemView.findViewById<ImageView>(R.id.ivPhoto))

            itemView.findViewById<ImageView>(R.id.ivPhoto).apply {
                setOnClickListener {
                    // Read when clicked rather than when bound, so moves in the list are
                    // reflected. It is RecyclerView.NO_POSITION (-1) if the holder has no adapter
                    // position at that moment.
                    val pos = adapterPosition
                    onClick.invoke(pos, itemView.findViewById<ImageView>(R.id.ivPhoto))
                }
            }
        }
        // Cancels any pending load, so a late result cannot land in the view after it is reused
        // for another photo. It then drops the current drawable.
        onViewRecycled {
            Glide.with(this.itemView.findViewById<ImageView>(R.id.ivPhoto).context)
                .clear(itemView.findViewById<ImageView>(R.id.ivPhoto))
            itemView.findViewById<ImageView>(R.id.ivPhoto).setImageDrawable(null)
        }
    }
}

/**
 * Binds one VideoItem to a Kohii playback in a rounded player view. Clicks report the position,
 * the player view, the last seen aspect ratio and the playback's Rebinder.
 */
private fun videoDisplayDelegate(
    kohii: Kohii,
    manager: Manager,
    onClick: (Int, View, Float, Rebinder) -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<VideoItem, DiffItem>(R.layout.item_media_video) {

        // ratio and rebinder exist once per created view holder, so they carry across rebinds of
        // that holder. ratio stays 1F until the player reports a video size.
        var ratio = 1F
        var rebinder: Rebinder? = null

        // Added to the playback when it binds and removed in onRemoved, so it only hears sizes
        // from the video this holder shows.
        val stateListener = object : Playback.StateListener {
            override fun onVideoSizeChanged(
                playback: Playback,
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                // Converting height to float avoids integer division. For example, 1920 by 1080
                // gives about 1.78 rather than 1, and this value reaches the viewer as pixelValue.
                ratio = width / height.toFloat()
            }
        }

        bind {

            // Same title and description rules as the photo cell, using the video views.
            if (item.titleInTop) {
                itemView.findViewById<TextView>(R.id.tvVideoTitle).show()
                itemView.findViewById<TextView>(R.id.tvVideoTitle).text = item.title

                if (item.desc.isBlank()) {
                    itemView.findViewById<TextView>(R.id.tvVideoDesc).hide()
                } else {
                    itemView.findViewById<TextView>(R.id.tvVideoDesc).show()
                    itemView.findViewById<TextView>(R.id.tvVideoDesc).text = item.desc
                }

            } else {
                itemView.findViewById<TextView>(R.id.tvVideoTitle).hide()
                itemView.findViewById<TextView>(R.id.tvVideoDesc).show()
                itemView.findViewById<TextView>(R.id.tvVideoDesc).text = item.title
            }

            itemView.findViewById<InterceptPlayerView>(R.id.playerView).outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(0, 0, view.width, view.height, context.dpToPx(10).toFloat())
                }
            }
            itemView.findViewById<InterceptPlayerView>(R.id.playerView).clipToOutline = true

            // The listener sits on the whole cell, not only the player view. It reads rebinder at
            // click time, so it sees the value from this holder's latest bind.
            itemView.setOnClickListener {

                // Nothing to open until the video has been bound
                if (rebinder == null) {
                    return@setOnClickListener
                }

                val pos = adapterPosition
                onClick.invoke(
                    pos,
                    itemView.findViewById<InterceptPlayerView>(R.id.playerView),
                    ratio,
                    rebinder!!
                )
            }

            // Bind the video to the player view and keep the rebinder for the viewer screen
            val binder = kohii.setUp(Uri.parse(item.url)) {
                // Tags the playback with its url, which lets Kohii identify the playback when the
                // Rebinder moves it to another container.
                tag = item.url
                repeatMode = 1
                callbacks.add(object : Playback.Callback {
                    override fun onRemoved(playback: Playback) {
                        playback.removeStateListener(stateListener)
                    }

                    override fun onAdded(playback: Playback) {
                        super.onAdded(playback)
                        // Every playback starts muted at volume 0 when it is added. Scope.MANAGER
                        // applies this to the whole manager, not just this playback.
                        kohii.applyVolumeInfo(VolumeInfo(true, 0F), playback, Scope.MANAGER)
                    }
                })
                // Lets the player prepare the media before the cell becomes the playing one.
                preload = true
            }
            // bind attaches the playback to the player view. Its callback receives the created
            // Playback, which is then wired to the state listener and to the small control view,
            // and the returned Rebinder is kept for clicks.
            rebinder = binder
                .bind(itemView.findViewById<InterceptPlayerView>(R.id.playerView)) {
                    it.addStateListener(stateListener)
                    itemView.findViewById<SmallPlayerControllView>(R.id.smallControlView).playback = it
                    itemView.findViewById<SmallPlayerControllView>(R.id.smallControlView).setPlayerView(itemView.findViewById<InterceptPlayerView>(R.id.playerView))
                }

        }

        // These three lifecycle hooks only log through wtf. They do not release the playback or
        // reset rebinder or ratio.
        onViewDetachedFromWindow {
            wtf { strings.StringDecoder.decode(-139984549374927L) }
        }

        onViewAttachedToWindow {
            wtf { strings.StringDecoder.decode(-140091923557327L) }
        }

        onViewRecycled {
            wtf { strings.StringDecoder.decode(-140199297739727L) }
        }
    }
}

val defaultIndex = 0

/** mediaRollBlockDelegate under the name the event, poll and store cards build it by. */
fun createMediaRollBlockDelegate(kohii: Kohii, manager: Manager): AdapterDelegate<List<DiffItem>> =
    mediaRollBlockDelegate(kohii, manager)
