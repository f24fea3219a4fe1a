package app.progress

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

/**
 * The YouTube button of [controller]'s player: opens video [videoId] in the YouTube app (or the
 * browser) at the seek bar's position. [listener] is the player listener that bound it.
 */
class ContentClickListener(
    val videoId: String,
    val controller: YouTubePlayerController,
    val listener: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.youtube.com/watch?v=" + videoId + "#t=" + controller.seekBar.seekBar.progress)
        )
        try {
            controller.panel.context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.message ?: "", e)
        }
    }
}
