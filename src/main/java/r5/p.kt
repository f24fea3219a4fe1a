package r5

/** The player's state as its listeners are told about it. */
class p {
    /** One update: the playback info [q], whether play is wanted [B], the position discontinuity reason [u]. */
    class b_2(@JvmField val q: PlaybackInfo, @JvmField val B: Boolean, @JvmField val u: Int)

    /** The playback state [f] (Player.STATE_*) and whether media is loading [g]. */
    class PlaybackInfo(@JvmField val f: Int, @JvmField val g: Boolean)
}
