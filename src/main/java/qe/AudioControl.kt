package qe

/**
 * The poll screens' hold on the answer recording (the AUDIO question): the exit poll starts it when
 * the poll opens and stops it before sending; the audio question's button toggles it.
 */
interface AudioControl {

    /** True while a recording runs. */
    val isPlaying: Boolean

    /** Starts recording the answer of [columnId]; with [resume] a stopped recording goes on. */
    fun startRecording(columnId: String, resume: Boolean)

    /** Ends the recording; [onStopped] runs once the file is complete (at once with none). */
    fun stopRecording(onStopped: () -> Unit)

    fun setPlaying(columnId: String, playing: Boolean) {
        if (playing) startRecording(columnId, true) else stopRecording { }
    }

    /** The audio question's button: starts the recording (startRecording). */
    fun play(columnId: String, resume: Boolean) = startRecording(columnId, resume)

    /** The audio question's button: ends the recording (stopRecording). */
    fun stopWith(onStopped: () -> Unit) = stopRecording(onStopped)
}
