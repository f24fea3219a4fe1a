package r5

/** The player's playback speed and pitch (ExoPlayer's PlaybackParameters). */
typealias a0_2 = com.google.android.exoplayer2.PlaybackParameters
