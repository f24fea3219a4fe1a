package hc

import java.io.File

/** Told when a picture has been written to its file. */
interface PictureSavedListener {
    fun onPictureSaved(file: File)
}
