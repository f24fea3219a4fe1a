/*
 * Builds three adapter delegates that show a list of DiffItem as full-screen media pages: photos
 * through Glide, direct video urls through Kohii, and YouTube links through an embedded IFrame
 * player. Each delegate matches its item by type, inflates its own layout without attaching it,
 * and sends taps on its views to the shared onClick. On bind, each delegate starts loading its
 * media and later calls a ready callback with the adapter position. Every bound view gets a
 * transition name made of a fixed prefix and its position. The private builder extension at the
 * end lets the YouTube delegate set player options by name.
 */
package com.quadatro.feature_media.presentation.adapters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.data.YoutubeItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.core.Playback
import kohii.v1.core.Rebinder
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import kohii.v1.exoplayer.MediaViewerPlaybackController
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo
import kotlinx.android.synthetic.main.item_media_viewer_photo.*
import kotlinx.android.synthetic.main.item_media_viewer_video.*
import kotlinx.android.synthetic.main.item_media_viewer_youtube.*
import strings.StringDecoder

/**
 * Delegate for PhotoItem pages. onImageViewReady fires after each successful image load, for any
 * position, using the position read at the moment the image arrives.
 */
fun mediaViewerImageDelegate(
    onClick: () -> Unit,
    onImageViewReady: (position: Int) -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<PhotoItem, DiffItem>(
        R.layout.item_media_viewer_photo,
        { item, _, _ -> item is PhotoItem },
        block = {
            photoView.setOnClickListener { onClick() }
            bind {
                // Appending adapterPosition gives each page its own transition name; for example,
                // the page at position 3 gets a name ending in "3".
                photoView.transitionName = StringDecoder.decode(-141036816362447L) + adapterPosition
                Glide.with(photoView.context).load(item.url)
                    .apply(
                        RequestOptions()
                    )
                    .listener(object : RequestListener<Drawable> {
                        // Returning false leaves the failure to Glide's normal handling, so
                        // onImageViewReady is not called for a failed load.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ) = false

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This runs before Glide sets the drawable. Returning false afterwards
                            // lets Glide then put the resource into photoView itself.
                            onImageViewReady(adapterPosition)
                            return false
                        }
                    })
                    .into(photoView)
            }
            onViewRecycled {
                // Clearing cancels any pending load for this view and drops its image, so a
                // recycled holder does not show the previous page's photo, even if that photo
                // arrives late.
                Glide.with(photoView.context).clear(photoView)
                photoView.setImageDrawable(null)
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}

/**
 * Delegate for VideoItem pages played through Kohii. Each bind builds a playback controller from
 * the shared manager and this page's playerView.
 */
fun mediaViewerVideoDelegate(
    onClick: () -> Unit,
    kohii: Kohii,
    manager: Manager, rebinder: Rebinder?,
    onVideoReady: (position: Int) -> Unit
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<VideoItem, DiffItem>(
        R.layout.item_media_viewer_video,
        { item, _, _ -> item is VideoItem },
        block = {
            // One state listener per view holder, attached and detached by the playback callback
            val stateListener: Playback.StateListener =
                object : Playback.StateListener {
                    override fun onBuffering(playback: Playback, state: Boolean) {
                        super.onBuffering(playback, state)
                    }

                    override fun onRendered(playback: Playback) {
                        super.onRendered(playback)
                    }
                }
            container.setOnClickListener { onClick() }
            playerView.setOnClickListener { onClick() }
            bind {
                // Kohii calls this with the playback when it binds. Only the page at INIT_POSITION
                // is resized and reported, so readiness fires for the opening page and not for
                // every page scrolled to.
                val interceptor: (Playback) -> Unit = {
                    if (adapterPosition == MediaViewerActivity.INIT_POSITION) {
                        // The height is the item width divided by VIDEO_RATIO, truncated. For
                        // example, a width of 1000 px with a ratio of 2.0 gives 500 px, and the
                        // player is centred both ways. An item not yet laid out has width 0, which
                        // gives a height of 0.
                        playerView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (itemView.width / MediaViewerActivity.VIDEO_RATIO).toInt()
                        ).apply { gravity = Gravity.CENTER }
                        onVideoReady(adapterPosition)
                    }
                }
                val builder = kohii.setUp(Uri.parse(item.url)) {
                    // Using the url as the playback tag ties the playback to the media address
                    // rather than to this holder.
                    tag = item.url
                    controller =
                        MediaViewerPlaybackController(
                            manager,
                            playerView
                        )
                    repeatMode = 1
                    // These callbacks attach the holder's stateListener when a playback is added
                    // and detach it when the playback is removed. A playback carries the listener
                    // only while Kohii holds it.
                    callbacks.add(object : Playback.Callback {
                        override fun onRemoved(playback: Playback) {
                            playback.removeStateListener(stateListener)
                        }

                        override fun onAdded(playback: Playback) {
                            super.onAdded(playback)
                            playback.addStateListener(stateListener)
                            // The playback is unmuted at full volume. The PLAYBACK scope limits
                            // this to this one playback, leaving other playbacks under the manager
                            // unchanged.
                            kohii.applyVolumeInfo(VolumeInfo(false, 1f), playback, Scope.PLAYBACK)
                        }
                    })
                    preload = true
                }
                // If bind returns null, readiness is reported straight away for any position. The
                // interceptor, by contrast, only reports INIT_POSITION.
                if (builder.bind(playerView, interceptor) == null) {
                    onVideoReady(adapterPosition)
                }
                playerView.transitionName = StringDecoder.decode(-141904399756239L) + adapterPosition
                // The tag ends in the position, like the transition name, so a page's player view
                // can be found by its tag.
                playerView.tag = StringDecoder.decode(-141925874592719L) + adapterPosition
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}

/**
 * Delegate for YoutubeItem pages. onVideoReady is reported only for the page at INIT_POSITION, and
 * only once that page's view has a finished layout.
 */
fun mediaViewerYouTubeDelegate(
    onClick: () -> Unit,
    manager: Manager,
    onVideoReady: (position: Int) -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<YoutubeItem, DiffItem>(
        R.layout.item_media_viewer_youtube,
        { item, _, _ -> item is YoutubeItem },
        block = {
            ytcontainer.setOnClickListener { onClick() }
            clickableView.setOnClickListener { onClick() }
            bind {
                // A view that is already laid out, with no layout pending, is reported now.
                // Otherwise the report waits for its next layout pass.
                if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested) {
                    if (adapterPosition == MediaViewerActivity.INIT_POSITION)
                        onVideoReady(adapterPosition)
                } else {
                    itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so it runs only once, and later
                            // layout changes of a reused view do not report again. adapterPosition
                            // is read at that later moment, not at bind time.
                            v.removeOnLayoutChangeListener(this)
                            if (adapterPosition == MediaViewerActivity.INIT_POSITION)
                                onVideoReady(adapterPosition)
                        }
                    })
                }
                // The id is everything after the decoded marker, trimmed; a url ending in the
                // marker followed by " abc123 " yields "abc123". If the marker is missing,
                // substringAfter returns the whole url.
                val videoId = item.url.substringAfter(StringDecoder.decode(-142780573084623L)).trim()
                ytplayerView.enableAutomaticInitialization = false
                ytplayerView.enableBackgroundPlayback(false)
                try {
                    val youTubePlayerView = ytplayerView
                    val listener = object : AbstractYouTubePlayerListener() {
                        // Runs once the player is ready. It swaps in a custom controller UI with
                        // buffering progress and the menu button hidden, then loads the parsed id
                        // starting at second 0.
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            val controls = DefaultPlayerUiController(ytplayerView, youTubePlayer)
                            with(controls) {
                                showBufferingProgress(false)
                                showUi(true)
                                showMenuButton(false)
                            }
                            ytplayerView.setCustomPlayerUi(controls.rootView)
                            with(youTubePlayer) {
                                loadVideo(videoId, 0f)
                            }
                        }
                    }
                    // Ten integer options, each set to 0 or 1, are added by name through the
                    // reflective helper before the options are built.
                    val optionsBuilder = IFramePlayerOptions.Builder()
                    optionsBuilder.a(StringDecoder.decode(-1096435111488463L), 0)
                    optionsBuilder.a(StringDecoder.decode(-1096611205147599L), 0)
                    optionsBuilder.a(StringDecoder.decode(-1096417931619279L), 0)
                    optionsBuilder.a(StringDecoder.decode(-142819227790287L), 0)
                    optionsBuilder.a(StringDecoder.decode(-142857882495951L), 1)
                    optionsBuilder.a(StringDecoder.decode(-142879357332431L), 0)
                    optionsBuilder.a(StringDecoder.decode(-142918012038095L), 0)
                    optionsBuilder.a(StringDecoder.decode(-142969551645647L), 1)
                    optionsBuilder.a(StringDecoder.decode(-143033976155087L), 1)
                    optionsBuilder.a(StringDecoder.decode(-143076925828047L), 0)
                    val playerOptions = optionsBuilder.build()
                    // Manual initialization is only allowed when automatic initialization is off
                    if (youTubePlayerView.enableAutomaticInitialization) {
                        throw IllegalStateException(StringDecoder.decode(-1104647088958415L))
                    }
                    // Passing true lets the view handle network events itself, and the options
                    // built above apply to this player.
                    youTubePlayerView.initialize(listener, true, playerOptions)
                } catch (e: Exception) {
                }
                // Follows the same pattern as the video delegate: the transition name and tag end
                // in the page's position.
                ytplayerView.transitionName = StringDecoder.decode(-143089810729935L) + adapterPosition
                ytplayerView.tag = StringDecoder.decode(-143111285566415L) + adapterPosition
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}

/**
 * One player option set on the builder by name, as the builder's own option setters do (its
 * addInt, which the builder keeps private).
 */
private fun IFramePlayerOptions.Builder.a(key: String, value: Int) {
    // Looks up the builder's private addInt(String, int) by reflection, makes it accessible and
    // calls it on this builder. javaPrimitiveType is needed because the parameter is a primitive
    // int, which the boxed Integer class would not match. The lookup repeats on every call, and a
    // missing method throws NoSuchMethodException.
    IFramePlayerOptions.Builder::class.java
        .getDeclaredMethod("addInt", String::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, key, value)
}
