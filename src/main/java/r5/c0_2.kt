package r5

import com.google.android.exoplayer2.Player

/** Holder of the player listener type. */
class c0_2 {
    /** A listener of the player's events (ExoPlayer's Player.EventListener). */
    interface b_2 : Player.EventListener
}
