package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.telephony.TelephonyManager
import java.io.File

/**
 * Records the audio of a phone call placed from a table: registered for the phone-state broadcasts,
 * it starts recording into [recordingName] (or the test path [destination]) when the call goes off
 * hook and stops when the line is idle again.
 */
class PhoneCallRecorder : BroadcastReceiver() {

    companion object {
        /** The call waiting to be recorded, if any; a plain dial clears it. */
        @JvmStatic
        var pendingCall: Any? = null

        /** File the next call is recorded into. */
        @JvmStatic
        var recordingName: String? = null

        /** File the test call of the settings screen is recorded into. */
        @JvmStatic
        var destination: String? = null

        private var recorder: MediaRecorder? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_OFFHOOK -> start()
            TelephonyManager.EXTRA_STATE_IDLE -> stop()
        }
    }

    private fun start() {
        val path = recordingName ?: destination ?: return
        if (recorder != null) return
        File(path).parentFile?.mkdirs()
        recorder = try {
            MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun stop() {
        val current = recorder ?: return
        recorder = null
        try {
            current.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was captured; the file is left as it is
        }
        current.release()
        recordingName = null
        destination = null
        pendingCall = null
    }
}
