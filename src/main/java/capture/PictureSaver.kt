package capture

import android.os.Handler
import hc.f_2
import java.io.File

/** Writes the picture's bytes to the file, then posts the callback with the file on the handler. */
class PictureSaver(
    private val data: ByteArray,
    private val file: File,
    private val handler: Handler,
    private val callback: f_2
) : Runnable {
    override fun run() {
        file.writeBytes(data)
        handler.post { callback.c(file) }
    }
}
