/*
 * Records microphone audio in segments and joins them into one file. A granted permission starts
 * the first segment, and stopSegment and resumeRecording pause and continue, with each resume
 * writing a new file in the output's folder. stopRecording ends the current segment and hands
 * every existing segment file to AudioMixer in sequential mode. segmentPaths is shared by all of
 * these: a path is added before its segment starts and removed if starting or stopping fails.
 * isBusy turns true when recording starts and back to false once mixing ends, fails or finds no
 * segment file.
 */
package com.quadatro.orgovik.system

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.system.extensions.debugLog
import com.test.viewtracker.api.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zeroonezero.android.audio_mixer.AudioMixer
import java.io.File

class AudioRecorder(
    private val host: Fragment,
    path: String
) {

    private var outputFile = File(path)
    /**
     * Holds paths in insertion order; stopRecording mixes these and deletes them afterwards.
     */
    private val segmentPaths = mutableSetOf<String>()
    /**
     * Callbacks go through this so they run on the main thread, even when the mixing-failure path
     * runs on the IO scope.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    var isBusy: Boolean = false
        private set
        
    private val scope = CoroutineScope(Dispatchers.IO)
    private var recorder: MediaRecorder? = null
    /**
     * Wall-clock milliseconds when the first segment was started; it stays at -1 until permission
     * is granted.
     */
    var startTime = -1L
    private var recording = false
    private var permissionGranted = false

    /**
     * A new MediaRecorder is built for each segment: microphone, MPEG-4/AAC, 8000 Hz and 8000 bps,
     * prepared and then started. recording becomes true only if start succeeds; otherwise the path
     * leaves segmentPaths.
     */
    fun startSegment(path: String) {

        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                setAudioSamplingRate(8000)
                setAudioEncodingBitRate(8000)
                prepare()
                start()
            }
            recording = true

            debugLog { strings.StringDecoder.decode(-2039751663610831L) + path }
            Tracker.logEvent(strings.StringDecoder.decode(-2040537642625999L), strings.StringDecoder.decode(-2040610657070031L) + path)
            
        } catch (e: Exception) {
            segmentPaths.remove(path)
            e.printStackTrace()
        }

    }

    /**
     * A denial only stores the flag, which makes resumeRecording do nothing later. A grant marks
     * the recorder busy and starts the first segment.
     */
    fun onPermissionResult(hasPermission: Boolean) {
        permissionGranted = hasPermission
        if (permissionGranted) {
            isBusy = true
            debugLog { strings.StringDecoder.decode(-2039627109559247L) }
            Tracker.logEvent(strings.StringDecoder.decode(-2041486830398415L), strings.StringDecoder.decode(-2041559844842447L))
            // The first segment sits beside the output file, named as fixed text followed by the
            // output's name.
            val path = outputFile.parent + File.separator + strings.StringDecoder.decode(-2041632859286479L) + outputFile.name
            segmentPaths.add(path)
            startSegment(path)
            startTime = System.currentTimeMillis()
        }
    }

    fun stopSegment() {

        // When no segment is running, the call returns here, so repeated calls do nothing.
        if (!recording) return
        
        debugLog { strings.StringDecoder.decode(-2040017951583183L) }
        if (recording) {
            debugLog { strings.StringDecoder.decode(-2039532620278735L) }
            Tracker.logEvent(strings.StringDecoder.decode(-2040675081579471L), strings.StringDecoder.decode(-2040748096023503L))
            try {
                // If stop throws, the newest path is dropped so that file is not mixed. reset and
                // release run either way, freeing this segment's recorder.
                recorder?.stop()
            } catch (e: Exception) {
                // The last segment is dropped when stopping fails
                segmentPaths.lastOrNull()?.let { segmentPaths.remove(it) }
            } finally {
                recorder?.reset()
                recorder?.release()
            }
            recording = false
        }
        recording = false

    }

    fun resumeRecording() {
        if (!recording && permissionGranted) {
            debugLog { strings.StringDecoder.decode(-2028477374458831L) }
            // Names carry the current count: after the first segment the size is 1, so this path
            // is folder/1 plus fixed text plus the output name, and the set grows to 2.
            val path = outputFile.parent + File.separator + segmentPaths.size + strings.StringDecoder.decode(-2041383751183311L) + outputFile.name
            segmentPaths.add(path)
            startSegment(path)
        }
    }

    fun stopRecording(callback: () -> Unit) {

        debugLog { strings.StringDecoder.decode(-2028516029164495L) }
        Tracker.logEvent(strings.StringDecoder.decode(-2040984319224783L), strings.StringDecoder.decode(-2041057333668815L))

        stopSegment()

        // With no segments, callback runs at once on the calling thread and isBusy keeps its
        // value.
        if (segmentPaths.isEmpty()) { callback.invoke(); debugLog { strings.StringDecoder.decode(-2016584610016207L) }
            Tracker.logEvent(strings.StringDecoder.decode(-2041126053145551L), strings.StringDecoder.decode(-2041199067589583L)); return }

        val audioMixer = AudioMixer(outputFile.absolutePath)
        
        debugLog { strings.StringDecoder.decode(-2028584748641231L) +
                segmentPaths.filter { r5.PathHelpers.exists(it) }
                    .joinToString(strings.StringDecoder.decode(-2028636288248783L))
            {
                it
            }
        }
        Tracker.logEvent(strings.StringDecoder.decode(-2041250607197135L), strings.StringDecoder.decode(-2041323621641167L) +
                segmentPaths.filter { r5.PathHelpers.exists(it) }
                    .joinToString(strings.StringDecoder.decode(-2041375161248719L))
            {
                it
            }
        )

        // Only paths passing r5.PathHelpers.exists are mixed; an item that throws while being added is reported
        // and skipped.
        val validPaths = segmentPaths.filter { r5.PathHelpers.exists(it) }
        validPaths.forEach { path ->
            try {
                val audioItem = gl.b_2(path)
                audioMixer.d.add(audioItem)
            } catch (e: Exception) {
                crash.CrashReporter.getInstance().recordException(e)
            }
        }

        // When no segment file exists, the mixer never runs and callback is only posted.
        if (validPaths.isEmpty()) {
            mainHandler.post { callback.invoke() }
            isBusy = false
            return
        }

        // Segments go through in the order of segmentPaths.
        audioMixer.h = AudioMixer.MixingType.SEQUENTIAL

        audioMixer.p = object : AudioMixer.a_2 {

            override fun a(d: Double) { }

            // Every path in segmentPaths is deleted, not only those that were mixed. isBusy is
            // cleared right after callback is queued.
            override fun b() {

                // Delete all segment files after mixing
                segmentPaths.forEach { path ->
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }

                mainHandler.post {
                    debugLog { strings.StringDecoder.decode(-2039700124003279L) }
                    Tracker.logEvent(strings.StringDecoder.decode(-2039893397531599L), strings.StringDecoder.decode(-2039966411975631L))
                    callback.invoke()
                }
                isBusy = false
            }

        }

        // d() runs on the calling thread and c() on the IO scope. A throw from either is reported,
        // callback is posted and isBusy is cleared, so the caller is not left waiting.
        try {
            audioMixer.d()
            scope.launch {
                try {
                    audioMixer.c()
                } catch (e: Exception) {
                    crash.CrashReporter.getInstance().recordException(e)
                    mainHandler.post { callback.invoke() }
                    isBusy = false
                }
            }
        } catch (e: Exception) {
            crash.CrashReporter.getInstance().recordException(e)
            mainHandler.post { callback.invoke() }
            isBusy = false
        }

    }

    companion object {
        /** The recorder's busy state as an observer hands it over (true while recording or mixing). */
        @JvmStatic
        fun onStateChanged(recorder: AudioRecorder, busy: Boolean) {
            recorder.isBusy = busy
        }
    }

    /** The end of a mixing as DispatchRunnable kind 4 reports it: [onFinished] runs, then the caller's function. */
    class AudioRecorderMixingCallback(val onFinished: () -> Unit) {
        companion object {
            @JvmStatic
            fun notifyFinished(callback: AudioRecorderMixingCallback, function: () -> Any?) {
                callback.onFinished()
                function()
            }
        }
    }
}
