/*
 * Property delegate that moves the view's stateListener from the old Playback to the new one
 * whenever the delegated property is assigned.
 */
package app.media.listener

import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import kohii.v1.core.Playback
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

class PlaybackBinder(
    @Suppress("UNUSED_PARAMETER") initialValue: Playback?,
    private val view: SmallPlayerControllView
) : ObservableProperty<Playback?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Playback?,
        newValue: Playback?
    ) {
        with(view) {
            // Detaching from the previous Playback before attaching to the new one means updates
            // come from the current one.
            oldValue?.removeStateListener(stateListener)
            newValue?.addStateListener(stateListener)
        }
    }
}
