/*
 * Runnable that pushes one sync progress value to the progress HUD and to the worker's sync state
 * repository. Any exception is caught and reported, so it never escapes run.
 */
package com.quadatro.orgovik.workers

import com.kaopiz.kprogresshud.KProgressHUD
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import strings.StringDecoder

class HudProgressTask(
    val hudRef: Ref.ObjectRef<KProgressHUD?>,
    val progressRef: Ref.ObjectRef<SyncWorker.Progress?>,
    val progress: Int,
    val worker: SyncWorker
) : Runnable {
    override fun run() {
        try {
            // The HUD is touched only when it exists, is showing and a progress object is present.
            hudRef.element?.let {
                if (it.isShowing) {
                    progressRef.element?.let { current ->
                        current.percent
                        // The HUD gets 999 minus progress, clamped at zero; progress 250 gives
                        // 749, and 1200 gives 0.
                        hudRef.element?.setProgress(max(999 - progress, 0))
                    }
                }
            }
            progressRef.element?.let {
                // The repository gets a fraction from 0 to 1: progress plus the current percent,
                // capped at 1000, divided by 1000; 300 + 500 gives 0.8, and 900 + 400 gives 1.0.
                worker.syncStateRepository.setProgress(min(progress + it.percent, 1000) / 1000f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are logged as non-fatal events with the message, or a fallback string, and
            // the full stack trace.
            Tracker.logEvent(
                NonFatalException(
                    e.message ?: StringDecoder.decode(-2109278594198479L),
                    e.stackTraceToString()
                )
            )
        }
    }
}
