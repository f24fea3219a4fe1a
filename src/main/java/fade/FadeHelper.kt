package fade

/** Fades the YouTube player's controls in and out (the player library's FadeViewHelper). */
typealias FadeHelper = com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.FadeViewHelper
