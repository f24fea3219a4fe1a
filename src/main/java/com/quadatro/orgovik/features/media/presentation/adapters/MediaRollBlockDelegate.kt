/*
 * Builds three adapter delegates that render media entries in a list of DiffItem: an action
 * button, an image thumbnail and a file row. Each delegate inflates its layout through ViewHelpers
 * and, on bind, wires click and long-click callbacks back to the caller. The image and file
 * delegates first subscribe to the Completable that onItemSelected returns for the item's file
 * name, retrying on failure. Only after it completes do they reveal the content and let taps
 * through. The load's Disposable is declared once per view holder and shared across its binds, so
 * each new bind cancels the previous load before starting its own.
 */
package com.quadatro.orgovik.features.media.presentation.adapters

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.ViewUtils
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.subscribeBy
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import model.MediaButtonItem
import model.MediaItemBinding
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import com.bumptech.glide.signature.ObjectKey
import strings.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Matches items of type MediaButtonItem; the ivButton image is both the click target and the view
 * handed to onItemClick.
 */
fun buttonDelegate(
    onItemClick: (
        position: Int,
        imageView: View
    ) -> Unit,
): AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<MediaButtonItem, DiffItem>(
    R.layout.item_media_button,

    on = { item, items, position -> item is MediaButtonItem },

    block = {

        bind {
            // The listener reads adapterPosition at tap time, not bind time, so it reports the
            // holder's current position after items shift.
            itemView.findViewById<ImageView>(R.id.ivButton).setOnClickListener {
                onItemClick(
                    adapterPosition,
                    itemView.findViewById(R.id.ivButton)
                )
            }
            // Only types 0 and 1 set an icon; any other value sets nothing, leaving the view empty
            // after onViewRecycled or showing whatever an earlier bind set.
            when (item.type) {
                0L -> itemView.findViewById<ImageView>(R.id.ivButton)
                    .setImageResource(R.drawable.ic_add_btn)

                1L -> itemView.findViewById<ImageView>(R.id.ivButton)
                    .setImageResource(R.drawable.ic_photo_btn)
            }
        }
        onViewRecycled {
            // Clearing the Glide request and dropping the drawable stops an earlier load from
            // appearing in the view once the holder is reused.
            Glide.with(itemView.findViewById<ImageView>(R.id.ivButton).context)
                .clear(itemView.findViewById<ImageView>(R.id.ivButton))
            itemView.findViewById<ImageView>(R.id.ivButton).setImageDrawable(null)
        }
    },

    layoutInflater = { parent, layoutId ->
        ViewHelpers.inflateFromParent(-2009369064958927L, parent, layoutId, parent, false)
    }
)

/**
 * Here onItemSelected is nullable, unlike in pathFileDisplayDelegate; loadDisposable belongs to
 * the view holder, so every bind and the recycle hook see the same subscription.
 */
fun pathImageDisplayDelegate(
    onItemLongClick: (
        position: Int,
        imageView: View
    ) -> Unit,
    onDeleteClick: (item: MediaItemBinding) -> Unit,
    onItemSelected: ((
        filePath: String,
    ) -> Completable)?,
): AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<MediaItemBinding, DiffItem>(
    R.layout.item_photo_shimmer,

    on = { item, items, position -> item is MediaItemBinding },

    block = {
        var loadDisposable: Disposable? = null
        bind {
            // Cancels the load started by this holder's previous bind, so a late completion cannot
            // draw the previous item's image here.
            loadDisposable?.dispose()
            // Clicks are ignored until the file has finished loading
            var fileLoaded = false
            // The shimmer restarts on every bind and stops only when the load completes, so an
            // item whose load fails, or that has no onItemSelected, keeps shimmering.
            itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
            // The transition name and tag share the suffix adapterPosition minus 2, so a holder at
            // position 5 gets suffix 3; apply returns the same ImageView, which then receives the
            // tag.
            itemView.findViewById<ImageView>(R.id.ivPhoto)
                .apply { transitionName = StringDecoder.decode(-2011606742920143L) + (adapterPosition - 2) }
                .tag = StringDecoder.decode(-2011628217756623L) + (adapterPosition - 2)
            // With no onItemSelected, fileLoaded stays false, so the image is never loaded and taps on
            // it are ignored.
            onItemSelected?.let {
                // Only the part of item.path after the last occurrence of the decoded delimiter is
                // passed; if the delimiter is absent, substringAfterLast returns the whole path.
                it(item.path.substringAfterLast(StringDecoder.decode(-2011649692593103L)))
                    ?.retryWhen { errors ->
                        var attempts = 0
                        // The counter lives in the retryWhen handler, created once per
                        // subscription. Errors 1 to 10 each wait 2000 ms and then resubscribe. The
                        // eleventh makes attempts 11 and passes the error on, so there are at most
                        // eleven tries with about 20 seconds of waiting before onError logs it.
                        errors.flatMap { error ->
                            if (++attempts > 10) Flowable.error<Long>(error)
                            else Flowable.timer(2000, TimeUnit.MILLISECONDS)
                        }
                    }
                    ?.applySchedulersCompletable()
                    ?.doOnSubscribe { d -> loadDisposable = d }
                    ?.subscribeBy(
                        onError = { error -> AppUtils.printError(-2008720524897231L, error) }
                    ) {
                        fileLoaded = true
                        itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                            ?.stopShimmer()
                        itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                            ?.hideShimmer()
                        // A signature built from the current time differs on every load, so Glide
                        // never reuses a cached result for this path and reads the file again on
                        // each bind.
                        itemView.findViewById<ImageView>(R.id.ivPhoto)?.let {
                            Glide.with(it.context)
                                .load(item.path)
                                .apply(
                                    RequestOptions()
                                        .signature(ObjectKey(System.currentTimeMillis().toString()))
                                        .transform(
                                            CenterCrop()
                                        )
                                        .placeholder(R.drawable.ic_photo_placeholder)
                                )
                                .into(it)
                        }
                    }
            }
            // onItemLongClick is invoked by a plain tap here, and only once this bind's fileLoaded
            // is true.
            itemView.findViewById<ImageView>(R.id.ivPhoto).setOnClickListener {
                if (fileLoaded) onItemLongClick(
                    adapterPosition,
                    itemView.findViewById(R.id.ivPhoto)
                )
            }
            // Reports the item for deletion at once, then shrinks the view to 60 percent and back.
            itemView.findViewById<ImageView>(R.id.ivPhoto).setOnLongClickListener {
                onDeleteClick(item)
                ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f)
                ).apply {
                    interpolator = AccelerateInterpolator()
                    // One repeat in REVERSE mode plays the scale down and then up, 200 ms each and
                    // 400 ms in all, ending at full size.
                    repeatCount = 1
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 200
                }.start()
                // Returning true consumes the long press, so the tap listener does not also fire.
                true
            }
        }
        onViewRecycled {
            // Disposing here stops a pending load or retry timer from running its completion
            // against a recycled view.
            loadDisposable?.dispose()
            Glide.with(itemView.findViewById<ImageView>(R.id.ivPhoto).context)
                .clear(itemView.findViewById<ImageView>(R.id.ivPhoto))
            itemView.findViewById<ImageView>(R.id.ivPhoto).setImageDrawable(null)
        }
    },

    layoutInflater = { parent, layoutId ->
        ViewHelpers.inflateFromParent(-2010979677694927L, parent, layoutId, parent, false)
    }
)

/**
 * onItemSelected is required here; loadDisposable is cancelled only by the holder's next bind.
 */
fun pathFileDisplayDelegate(
    onItemClick: (
        position: Int,
        imageView: View
    ) -> Unit,
    onDeleteClick: (item: MediaItemBinding) -> Unit,
    onItemSelected: (
        filePath: String,
    ) -> Completable,
): AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<MediaItemBinding, DiffItem>(
    R.layout.item_file_media,

    on = { item, items, position -> item is MediaItemBinding },

    block = {
        var loadDisposable: Disposable? = null
        bind {
            // Cancels the previous bind's load, whose completion would otherwise hide this row's
            // progress bar before its own file is ready.
            loadDisposable?.dispose()
            // Clicks are ignored until the file has finished loading
            var fileLoaded = false
            itemView.findViewById<TextView>(R.id.tvFileName).text =
                item.name.clearFromIDs(4)
            // Each bind captures a fresh fileLoaded flag, so a tap on a rebound row waits for that
            // row's new load.
            itemView.findViewById<ImageView>(R.id.ivFilePlaceHolder).setOnClickListener {
                if (fileLoaded) onItemClick(
                    adapterPosition,
                    itemView.findViewById(R.id.ivFilePlaceHolder)
                )
            }
            val progressBar = itemView.findViewById<ProgressBar>(R.id.pbFileLoad)
            ViewUtils.showSecondProgress(-2009631057963983L, progressBar, progressBar)
            // onItemSelected is required here, so a load always starts. The progress bar shown above
            // is hidden, and clicks are enabled, only on completion.
            loadDisposable = onItemSelected(item.path.substringAfterLast(StringDecoder.decode(-2009716957309903L)))
                .retryWhen { errors ->
                    var attempts = 0
                    // Same policy as the image delegate: ten retries 2000 ms apart, after which
                    // the error reaches subscribeCompletableAndTrace.
                    errors.flatMap { error ->
                        if (++attempts > 10) Flowable.error<Long>(error)
                        else Flowable.timer(2000, TimeUnit.MILLISECONDS)
                    }
                }
                .applySchedulersCompletable()
                .subscribeCompletableAndTrace(
                    onComplete = {
                        itemView.findViewById<ProgressBar>(R.id.pbFileLoad)?.hide()
                        fileLoaded = true
                    }
                )

            // Same long-press behaviour as the image delegate: report deletion, play a 400 ms
            // shrink-and-restore pulse, and consume the event.
            itemView.findViewById<ImageView>(R.id.ivFilePlaceHolder).setOnLongClickListener {
                onDeleteClick(item)
                ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f)
                ).apply {
                    interpolator = AccelerateInterpolator()
                    repeatCount = 1
                    repeatMode = ObjectAnimator.REVERSE
                    duration = 200
                }.start()
                true
            }
        }

    },

    layoutInflater = { parent, layoutId ->
        ViewHelpers.inflateFromParent(-2012401311869903L, parent, layoutId, parent, false)
    }
)
