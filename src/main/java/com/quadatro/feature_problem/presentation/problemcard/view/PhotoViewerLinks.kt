package com.quadatro.feature_problem.presentation.problemcard.view

import android.app.Activity
import android.widget.ImageView
import com.quadatro.feature_media.data.MediaItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.R
import strings.StringDecoder

/** The card's four photo views, by the index of the photo they show. */
private val photoViewIds = intArrayOf(R.id.ivIcon, R.id.ivIcon1, R.id.ivIcon2, R.id.ivIcon3)

/**
 * Opens the card's photos in the media viewer at [position], with the tapped photo as the shared
 * view of the transition; [onBack] runs when the viewer returns.
 */
internal fun List<MediaItem>.openPhotoViewer(position: Int, fragment: ProblemCardFragment, onBack: () -> Unit = {}) {
    val activity = fragment.context as? Activity ?: return
    val imageView = fragment.requireView().findViewById<ImageView>(photoViewIds[position])
    // The viewer names its page's view by the same text and position, so the two views meet.
    imageView.transitionName = StringDecoder.decode(-132738939546575L) + position
    MediaViewerActivity.showMedia(activity, position, imageView, this)
    MediaViewerActivity.viewerCallback = onBack
}

/** What runs when the viewer opened from the first photo returns: the photo gets its own name back. */
class ProblemCardViewCreatedCallback(private val fragment: ProblemCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<ImageView>(R.id.ivIcon)?.transitionName = fragment.noteTransitionName
    }
}

/** The request card's view model, under the getter name the priority picker calls. */
internal fun com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment.getViewModel() = viewModel
