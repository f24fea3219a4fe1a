/*
 * Plays one fixed progressive video stream in a bottom sheet that opens fully expanded in a custom
 * style. onCreate sets the style, onCreateView inflates the layout, and onViewCreated builds the
 * player and binds it to both the player view and the separate control view. onDismiss releases
 * the player, so it relies on onViewCreated having run first.
 */
package com.quadatro.feature_media.presentation

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.orgovik.R
import kotlinx.android.synthetic.main.dialog_video_player_2.*
import strings.StringDecoder

class VideoPlayerSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * 0 equals DialogFragment.STYLE_NORMAL, so only the theme passed alongside it changes the
         * look.
         */
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Set in onViewCreated and read in onDismiss.
     */
    lateinit var player: SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate.
        setStyle(DEFAULT_FLAG, R.style.CustomBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_video_player_2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The sheet builds a new player the next time its view is created.
        player.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED


        // A new player each time the view is created; playerView and player_control_view both
        // drive this one instance.
        player = ExoPlayerFactory.newSimpleInstance(context!!)

        playerView.player = player
        playerView.resizeMode

        player_control_view.player = player


        // The user agent is a fixed prefix, the app's version name (or ? if the package lookup
        // fails), the Android release and the ExoPlayer library tag.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireContext(),
            "${StringDecoder.decode(-136226452990927L)}/${
                try {
                    context!!.packageManager.getPackageInfo(context!!.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "?"
                }
            } (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.10.4"
        )

        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
        val load = DefaultLoadErrorHandlingPolicy()
        // A single-file, non-adaptive source for the fixed URI; the default extractors pick the
        // container format.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(load)
            .createMediaSource(Uri.parse(StringDecoder.decode(-136312352336847L)))

        // resetPosition and resetState are both true, so playback starts from the beginning and no
        // earlier timeline is kept.
        player.prepare(mediaSource, true, true)

        btnCollapse.setOnClickListener(DialogClickListener(this, 3))
    }
}
