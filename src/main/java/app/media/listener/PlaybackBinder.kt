package app.media.listener

import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import kohii.v1.core.Playback
import kotlin.reflect.KProperty

class PlaybackBinder(
    @Suppress("UNUSED_PARAMETER") initialValue: Playback?,
    private val view: SmallPlayerControllView
) : ri.a_2<Playback?>(null) {

    override fun c(
        property: KProperty<*>,
        oldValue: Playback?,
        newValue: Playback?
    ) {
        with(view) {
            // Runs on every change: the old value is handled first, then the new one, each only
            // when non-null.
            oldValue?.p(stateListener)
            newValue?.c(stateListener)
        }
    }
}
