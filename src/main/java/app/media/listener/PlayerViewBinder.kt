package app.media.listener

import app.analytics.functions.PlayerController
import com.quadatro.feature_media.presentation.widget.SmallPlayerControllView
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

class PlayerViewBinder(
    @Suppress("UNUSED_PARAMETER") initialValue: PlayerController?,
    private val view: SmallPlayerControllView
) : ObservableProperty<PlayerController?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PlayerController?,
        newValue: PlayerController?
    ) {
        with(view) {
            // A null controller changes nothing; every non-null assignment adds a fresh listener.
            if (newValue != null) {
                newValue.addListener(PlayerStateListener(view))
                // Drawing must be enabled before invalidate can trigger onDraw.
                setWillNotDraw(false)
                invalidate()
            }
        }

    }
}
