/*
 * Property delegate that, when a non-null Player is assigned, registers a new PlayerStateListener
 * for the view and turns on its drawing; assigning null does nothing.
 */
package app.media.listener

import com.google.android.exoplayer2.Player
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

class PlayerViewBinder(
    @Suppress("UNUSED_PARAMETER") initialValue: Player?,
    private val view: SmallPlayerControllView
) : ObservableProperty<Player?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Player?,
        newValue: Player?
    ) {
        with(view) {
            if (newValue != null) {
                newValue.addListener(PlayerStateListener(view))
                // setWillNotDraw(false) lets the view's onDraw run, and invalidate then asks for a
                // redraw with the new player.
                setWillNotDraw(false)
                invalidate()
            }
        }

    }
}
