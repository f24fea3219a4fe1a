/*
 * Wraps a target object and an integer index so the pair can be posted and run later. run() casts
 * the target to the type its index expects and performs one action, so a mismatched pair throws
 * ClassCastException. The ProgressiveMediaPeriod case does the most work: it waits until every
 * sample queue has an upstream format, then builds the track groups, marks the period prepared and
 * notifies its listener and then its callback. Other indices close or reset UI state, fill
 * adapters with integer placeholders, detach and release a video surface, or register navigation
 * listeners.
 */
package androidx.appcompat.widget

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import articles.ArticleListAdapter
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.calendar.views.SmallMonthView
import com.quadatro.feature_account.presentation.view.MyAccountFragment
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemRollListAdapter
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.drawer.DrawerLayoutContainer
import events.EventRollListAdapter
import mediasource.ProgressiveMediaPeriod
import mediasource.TrackGroup
import mediasource.TrackGroupArray
import metadata.Metadata
import player.Format
import player.SimpleExoPlayer
import polls.PollRollListAdapter
import stores.StoreCardListAdapter
import util.MimeTypes
import video.SphericalSurfaceView
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Ref

/** Posted action that runs the work selected by [mOpcodeIndex] on [mReceiver]. */
class PostedReceiverAction(@JvmField val mReceiver: Any?, @JvmField val mOpcodeIndex: Int) : Runnable {

    /**
     * Nothing is kept between calls, so each run repeats the chosen action against the same
     * receiver.
     */
    override fun run() {
        // Only case 17 assigns this, and it stays null when that fragment has no activity.
        var controller: NavController? = null
        // Any index outside 0..19, negative ones included, falls to the else branch, which expects
        // a WebView receiver.
        when (mOpcodeIndex) {
            0 -> (mReceiver as Toolbar).showOverflowMenu()
            1 -> (mReceiver as androidx.room.p).q.a("TRANSACTION SUCCESSFUL", Collections.emptyList())
            2 -> {
                // Finishes preparation once every sample queue knows its format.
                val period = mReceiver as ProgressiveMediaPeriod
                val seekMap = period.seekMap
                // Because prepared is checked here and set to true below, a second run after a
                // successful preparation does nothing.
                if (!period.released && !period.prepared && period.sampleQueuesBuilt && seekMap != null) {
                    // If even one queue still has no upstream format, the method returns before
                    // changing any state, so preparation never half-completes.
                    for (sampleQueue in period.sampleQueues) {
                        if (sampleQueue.getUpstreamFormat() == null) {
                            return
                        }
                    }
                    val loadCondition = period.loadCondition
                    // The write to loadCondition is made while holding that object's own monitor.
                    synchronized(loadCondition) {
                        loadCondition.q = false
                    }
                    // One TrackGroup and one flag per sample queue, in the same order, so track i
                    // always describes queue i.
                    val trackCount = period.sampleQueues.size
                    val trackArray = arrayOfNulls<TrackGroup>(trackCount)
                    val trackIsAudioVideoFlags = BooleanArray(trackCount)
                    period.durationUs = seekMap.getDurationUs()
                    for (i in 0 until trackCount) {
                        var format = period.sampleQueues[i].getUpstreamFormat()
                        val mimeType = format.sampleMimeType
                        val isAudio = MimeTypes.isAudio(mimeType)
                        val isAudioVideo = isAudio || MimeTypes.isVideo(mimeType)
                        trackIsAudioVideoFlags[i] = isAudioVideo
                        // This flag only ever accumulates: once any track is audio or video it
                        // stays true for the rest of the loop.
                        period.haveAudioVideoTracks = isAudioVideo or period.haveAudioVideoTracks
                        val icyHeaders = period.icyHeaders
                        // ICY handling applies only when the period holds icyHeaders; otherwise
                        // the upstream format is used as is.
                        if (icyHeaders != null) {
                            // Audio tracks and tracks whose id is marked as ICY get the headers
                            // appended to their existing metadata, or a new Metadata holding only
                            // the headers.
                            if (isAudio || period.sampleQueueTrackIds[i].isIcyTrack) {
                                val metadata = format.metadata
                                format = format.copyWithMetadata(
                                    if (metadata == null) Metadata(icyHeaders) else metadata.copyWithAppendedEntries(icyHeaders)
                                )
                            }
                            // A new Format is built only when the format's bitrate is -1 and the
                            // headers' bitrate is not; for example, -1 with headers giving 128000
                            // yields a copy whose bitrate is 128000, with every other field
                            // carried over in constructor order. If both are -1, the format is
                            // kept.
                            if (isAudio && format.bitrate == -1) {
                                val bitrate = icyHeaders.bitrate
                                if (bitrate != -1) {
                                    format = Format(
                                        format.id, format.label, format.selectionFlags, format.roleFlags, bitrate,
                                        format.codecs, format.metadata, format.containerMimeType, format.sampleMimeType,
                                        format.maxInputSize, format.initializationData, format.drmInitData,
                                        format.subsampleOffsetUs, format.width, format.height, format.frameRate,
                                        format.rotationDegrees, format.pixelWidthHeightRatio, format.projectionData,
                                        format.stereoMode, format.colorInfo, format.channelCount, format.sampleRate,
                                        format.pcmEncoding, format.encoderDelay, format.encoderPadding, format.language,
                                        format.accessibilityChannel
                                    )
                                }
                            }
                        }
                        trackArray[i] = TrackGroup(format)
                    }
                    // dataType is 7 only when length is -1 and the seek map reports duration
                    // -9223372036854775807; every other combination gives 1.
                    period.dataType =
                        if (period.length == -1L && seekMap.getDurationUs() == -9223372036854775807L) 7 else 1
                    period.trackState = ProgressiveMediaPeriod.TrackState(
                        seekMap, TrackGroupArray(trackArray), trackIsAudioVideoFlags
                    )
                    // prepared is set before the listener and callback run, so a run that starts
                    // from inside them stops at the guard above.
                    period.prepared = true
                    val listener = period.listener
                    val durationUs = period.durationUs
                    val isSeekable = seekMap.isSeekable()
                    // The listener hears of duration and seekability first. requireNonNull then
                    // throws NullPointerException if no callback is set, and by that point
                    // prepared is already true.
                    listener.onSourceInfoRefreshed(durationUs, isSeekable)
                    val callback = Objects.requireNonNull(period.callback)
                    callback.onPrepared(period)
                }
            }
            3 -> {
                val hlsPeriod = mReceiver as com.google.android.exoplayer2.source.hls.i_2
                hlsPeriod.O = true
                hlsPeriod.A()
            }
            4 -> {
                // Releases the output surface and its texture.
                val view = mReceiver as SphericalSurfaceView
                val surface = view.surface
                // Both fields are nulled at the end of this block, so a later run finds no surface
                // and does nothing.
                if (surface != null) {
                    val videoComponent = view.videoComponent
                    if (videoComponent != null) {
                        val player = videoComponent as SimpleExoPlayer
                        player.verifyApplicationThread()
                        // Surfaces are compared by identity, so the player is detached only from
                        // this view's own surface and a surface set by others stays attached.
                        if (surface === player.surface) {
                            player.setVideoSurface(null)
                        }
                    }
                    val surfaceTexture = view.surfaceTexture
                    val currentSurface = view.surface
                    // The texture is released before the surface. Both fields are then cleared so
                    // they are never released twice.
                    surfaceTexture?.release()
                    currentSurface?.release()
                    view.surfaceTexture = null
                    view.surface = null
                }
            }
            5 -> SmallMonthView.runPostedUpdate(mReceiver as SmallMonthView)
            // Selects page index 2 of the pager without smooth scrolling.
            6 -> (mReceiver as MyAccountFragment).requireView().findViewById<ViewPager2>(R.id.vp)
                .setCurrentItem(2, false)
            // The adapter cases fill lists with consecutive integers as placeholder items: 11 for
            // events and polls (0..10), 7 for articles, and 13 for problems, since 0..12 is
            // inclusive.
            7 -> (mReceiver as EventRollListAdapter).setItems(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
            8 -> (mReceiver as MediaViewerActivity).window.decorView.systemUiVisibility = 5894
            9 -> (mReceiver as SmallPlayerControllView).hideControls()
            10 -> (mReceiver as PollRollListAdapter).setItems(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
            11 -> (mReceiver as ArticleListAdapter).setItems(listOf(0, 1, 2, 3, 4, 5, 6))
            12 -> (mReceiver as ProblemRollListAdapter).items = (0..12).toList()
            13 -> (mReceiver as StoreCardListAdapter).showPlaceholders()
            14 -> ((mReceiver as MainActivity).`_$_findCachedViewById`(R.id.drawerContainer) as DrawerLayoutContainer)
                .closeDrawer(false)
            15 -> (mReceiver as View).hide()
            16 -> {
                val fragment = mReceiver as LocationsFragment
                // A pending location is used only while the view model is not updating. It is
                // cleared before the move, so the same location is never applied twice.
                if (!fragment.viewModel.isUpdating) {
                    val pending = fragment.viewModel.pendingLocation
                    if (pending != null) {
                        fragment.viewModel.pendingLocation = null
                        fragment.moveToLocation(pending.latitude, pending.longitude)
                    }
                }
            }
            17 -> {
                val fragment = mReceiver as FlowRequestsFragmentUnscopped
                val activity = fragment.activity
                if (activity != null) {
                    controller = Navigation.findNavController(activity, R.id.requests_host)
                }
                // With no attached activity, controller stays null and no listener is added.
                if (controller != null) {
                    controller.addOnDestinationChangedListener(fragment.navigationListener)
                }
            }
            18 -> {
                val fragment = mReceiver as FlowSupportersFragmentUnscopped
                val activity = fragment.activity
                if (activity != null) {
                    // Same detached-fragment check as case 17, but the controller is used directly
                    // without being stored.
                    Navigation.findNavController(activity, R.id.supporters_host).addOnDestinationChangedListener(fragment.destinationListener)
                }
            }
            19 -> {
                val ref = mReceiver as Ref.ObjectRef<*>
                // Both the cast of element and dismiss run inside the try, so a null element is
                // skipped and a ClassCastException or any other Exception is swallowed instead of
                // escaping run().
                try {
                    val element = ref.element as KProgressHUD?
                    element?.dismiss()
                } catch (e: Exception) {
                }
            }
            else -> (mReceiver as android.webkit.WebView)
                .loadUrl(strings.StringDecoder.decode(-1102907627203535L))
        }
    }

}
