package com.test.viewtracker.internal.process

import android.graphics.Bitmap
import android.view.PixelCopy
import com.test.viewtracker.api.TrackerManager
import kotlinx.coroutines.launch

/** Hands the copied window content to [callback] once PixelCopy is done (an empty image on failure). */
internal class BitmapCopyListener(
    private val callback: suspend (Bitmap) -> Unit,
    private val bitmap: Bitmap
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        val image = if (copyResult == PixelCopy.SUCCESS) bitmap else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) { callback(image) }
    }
}
