package capture

import android.os.Handler
import hc.PictureSavedListener
import java.io.File

/** Writes the picture's bytes to the file, then posts the callback with the file on the handler. */
class PictureSaver(
    private val data: ByteArray,
    private val file: File,
    private val handler: Handler,
    private val callback: PictureSavedListener
) : Runnable {
    override fun run() {
        file.writeBytes(data)
        handler.post { callback.onPictureSaved(file) }
    }
}
