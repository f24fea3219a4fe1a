package app.media.listener

import android.view.View
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import com.quadatro.uikit.player.EqualizerView

/** The small controller's mini equalizer, as its animation listeners name it. */
internal val SmallPlayerControllView.miniEqLayout: View get() = miniEqView

internal fun EqualizerView.startBars() = start()

internal fun EqualizerView.stopBars() = stop()
