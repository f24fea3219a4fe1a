package util

/** MIME type checks of media tracks (ExoPlayer's MimeTypes). */
object MimeTypes {
    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = com.google.android.exoplayer2.util.MimeTypes.isAudio(mimeType)

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = com.google.android.exoplayer2.util.MimeTypes.isVideo(mimeType)
}
