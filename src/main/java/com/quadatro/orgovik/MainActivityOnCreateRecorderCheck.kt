/*
 * On each tick, stops the active recording once it has run longer than 20 minutes, with a no-op
 * completion callback.
 */
package com.quadatro.orgovik

import com.quadatro.orgovik.system.AudioRecorder

internal class MainActivityOnCreateRecorderCheck(
    private val activity: MainActivity
) : suspend (Long) -> Unit {
    /**
     * The tick value is ignored, and elapsed time is wall clock minus the recorder's start time.
     * For example, a start of 0 and a now of 1,200,001 ms triggers the stop.
     */
    override suspend fun invoke(tick: Long) {
        val recorder: AudioRecorder? = activity.audioRecorder

        // Recording is stopped after 20 minutes
        if (recorder != null && (System.currentTimeMillis() - recorder.startTime) > 1_200_000L) {
            activity.stopRecording(onFinished = MainActivityOnCreateEmpty)
        }
    }
}
