package app.analytics.functions

import com.google.android.exoplayer2.audio.AudioRendererEventListener

/** An audio renderer's listener, to which its events are posted. */
class AudioEventDispatcher(@JvmField val listener: AudioRendererEventListener)
