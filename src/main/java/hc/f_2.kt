package hc

import java.io.File

/** Told when a picture has been written to its file. */
interface f_2 {
    fun c(file: File)
}
