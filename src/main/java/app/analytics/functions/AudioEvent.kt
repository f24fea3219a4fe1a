package app.analytics.functions

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters

/** An audio renderer's event for its listener: the renderer's decoder counters at that moment. */
typealias AudioEvent = DecoderCounters

/** An audio renderer's listener, to which its events are posted. */
class AudioEventDispatcher(@JvmField val listener: AudioRendererEventListener)

/** The player the small media controller follows (ExoPlayer's Player). */
typealias PlayerController = com.google.android.exoplayer2.Player
