/*
 * Runs LoginActivity through create, start, resume and visible with native graphics, draws its
 * decor view into a bitmap, and writes that bitmap as a PNG under the working directory. The test
 * checks only that the file is not empty.
 */
package com.quadatro.orgovik

import android.graphics.Bitmap
import android.graphics.Canvas
import com.quadatro.orgovik.features.auth.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program as Android does (App.onCreate, then the launcher LoginActivity) and leaves
 * target/screenshots/login.png, the first screen as drawn.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshotTest {
    @Test
    fun firstScreenPng() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        // A view that has not been laid out reports 0, and createBitmap rejects sizes of zero, so
        // 480 by 800 is used in that case.
        val bmp = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: 480, root.height.takeIf { it > 0 } ?: 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screenshots/login.png")
        out.parentFile!!.mkdirs()
        // use closes the stream before the file length is read, and PNG ignores the quality value
        // of 100.
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }
}
