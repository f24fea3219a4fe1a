package com.test.viewtracker.internal.process

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.R
import com.test.viewtracker.api.TrackerManager
import com.test.viewtracker.internal.model.Event
import com.test.viewtracker.internal.model.InternalAction
import com.test.viewtracker.internal.model.UIEventData
import com.test.viewtracker.internal.model.UIEventType
import com.test.viewtracker.policy.Permissions
import androidx.core.content.ContextCompat
import app.ApplicationHolder
import strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal object UIEventHandler {
    fun toBitmap(view: View): Bitmap {
        val bitmap =
            Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        // The bitmap starts transparent and JPEG has no alpha channel, so a white fill keeps
        // undrawn areas from turning black.
        canvas.drawColor(
            ContextCompat.getColor(
                ApplicationHolder.instance,
                android.R.color.white
            )
        )

        // the view is drawn on the main thread while this thread waits
        runBlocking {
            TrackerManager.scope.launch(Dispatchers.Main) {
                view.draw(canvas)
            }.join()
        }

        return bitmap
    }

    fun handleOpenActivityEvent(activity: Activity) {
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            val fullName = activity.javaClass.canonicalName
            // canonicalName is null for anonymous and local classes, and toString() then makes the
            // name "null".
            val id = fullName
                ?.substringAfterLast(StringDecoder.decode(-1015857230048207L))
                .toString()
            val name = id
            var imgPath: String? = null
            // No screenshot is taken of an activity that is finishing or destroyed; the event is
            // still logged with a null imgPath.
            if (Permissions.SCREENSHOT.isGranted() &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                imgPath = System.currentTimeMillis()
                    .toString() + StringDecoder.decode(-1015865819982799L) + name +
                        StringDecoder.decode(-1015904474688463L)
                val callback: suspend (Bitmap) -> Unit = { bitmap ->
                    var img = bitmap
                    img = Bitmap.createScaledBitmap(
                        img,
                        (640 / img.height.toFloat() * img.width).toInt(),
                        640,
                        false
                    )
                    val directory =
                        "${TrackerManager.getAccountId()}${File.separator}$imgPath"
                    val file = File("$directory")
                    try {
                        val fileOutputStream = FileOutputStream(file)
                        // Quality 30 of 100 keeps files small at the cost of visible artifacts.
                        img.compress(
                            Bitmap.CompressFormat.JPEG,
                            30,
                            fileOutputStream
                        )
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                getBitmapFromView(
                    activity.window.decorView.rootView,
                    activity,
                    callback
                )
            }

            //log event
            TrackerManager.logEvent(
                action = InternalAction.KEY_EVENT_UI.actionId,
                value = UIEventData(name, UIEventType.OPEN_ACTIVITY, imgPath),
                type = Event.EventType.INTERNAL
            )
        }
    }

    fun handleOpenFragmentEvent(fragment: Fragment, activity: Activity) {
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            val fullName = fragment.javaClass.canonicalName
            val id = fullName
                ?.substringAfterLast(StringDecoder.decode(-1016544424815567L))
                .toString()
            val name = id
            var imgPath: String? = null
            // The screenshot is skipped when the host activity is finishing or destroyed.
            if (Permissions.SCREENSHOT.isGranted() &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                imgPath = System.currentTimeMillis()
                    .toString() + StringDecoder.decode(-1016553014750159L) + name +
                        StringDecoder.decode(-1016591669455823L)
                val callback: suspend (Bitmap) -> Unit = { bitmap ->
                    val img =
                        Bitmap.createScaledBitmap(
                            bitmap,
                            (640 / bitmap.height.toFloat() * bitmap.width).toInt(),
                            640,
                            false
                        )
                    val file = File(
                        "${TrackerManager.getAccountId()}${File.separator}$imgPath"
                    )
                    try {
                        val fileOutputStream = FileOutputStream(file)
                        img.compress(
                            Bitmap.CompressFormat.JPEG,
                            30,
                            fileOutputStream
                        )
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // A DialogFragment with no view yet gets no screenshot, though imgPath stays set.
                if (fragment is DialogFragment) {
                    fragment.view?.let {
                        getBitmapFromDialogView(it, fragment, callback)
                    }
                } else {
                    activity.window.decorView
                        .rootView.let {
                            getBitmapFromView(it, activity, callback)
                        }
                }
            }

            //log event
            TrackerManager.logEvent(
                action = InternalAction.KEY_EVENT_UI.actionId,
                value = UIEventData(name, UIEventType.OPEN_FRAGMENT, imgPath),
                type = Event.EventType.INTERNAL
            )
        }
    }

    private suspend fun getBitmapFromView(
        view: View,
        activity: Activity,
        callback: suspend (Bitmap) -> Unit
    ) {
        // Without a window nothing is captured and the callback is never called.
        val window = activity.window ?: return
        if (view.width == 0) {
            // A zero-width view gets a 1x1 placeholder so the callback still runs once and never
            // reaches createBitmap with a zero size.
            callback(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            return
        }
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // PixelCopy returns at once and delivers the pixels later through the listener on
                // TrackerManager.handler, so the event can be logged before the file exists.
                PixelCopy.request(
                    window,
                    Rect(
                        locationOfViewInWindow[0],
                        locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + view.width,
                        locationOfViewInWindow[1] + view.height
                    ), bitmap, BitmapCopyListener(callback, bitmap), TrackerManager.handler
                )
            } else {
                // PixelCopy needs API 26, so older devices fall back to drawing the view onto a
                // canvas.
                val image = toBitmap(view)
                callback(image)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // On failure a 1x1 placeholder is passed on so the callback still runs once.
            callback(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
    }

    private suspend fun getBitmapFromDialogView(
        view: View,
        dialogFragment: DialogFragment,
        callback: suspend (Bitmap) -> Unit
    ) {
        // The callback is never called when the fragment has no view.
        dialogFragment.view ?: return
        if (view.width == 0) {
            callback(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            return
        }
        try {
            // The dialog has its own window, not the activity's, so its view is drawn directly
            // instead of copied from activity.window.
            val image = toBitmap(view)
            callback(image)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            callback(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
    }

    /**
     * invoke event UI event processing
     *
     * @param eventType event type
     */
    fun handleUIEvent(
        eventType: UIEventType,
        event: MotionEvent,
        currentActivity: Activity,
        currentView: View?,
        currentFragment: DialogFragment?
    ) {
        if (!Permissions.UI_GESTURE_EVENT.isGranted()) return
        // Coordinates are read before launching because the MotionEvent may be recycled once
        // dispatch returns.
        val xPos = event.x
        val yPos = event.y
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            // When there is no view or no name, toString() on null yields the text "null" as the
            // event name.
            val eventName = (if (currentView == null) null
            else formButtonEventUtil(currentView)?.toString()).toString()
            var imgPath: String? = null
            if (Permissions.SCREENSHOT.isGranted() &&
                !currentActivity.isFinishing &&
                !currentActivity.isDestroyed
            ) {
                // The path is set before the capture starts and is logged even when the capture
                // later fails.
                imgPath = System.currentTimeMillis()
                    .toString() + StringDecoder.decode(-1017231619582927L) +
                    when (eventType) {
                        UIEventType.LONG_CLICK -> StringDecoder.decode(-1017248799452111L)
                        UIEventType.CLICK -> StringDecoder.decode(-1017296044092367L)
                        UIEventType.TEXT -> StringDecoder.decode(-1017321813896143L)
                        else -> StringDecoder.decode(-1017343288732623L)
                    } + ' ' + eventName +
                        StringDecoder.decode(-1017369058536399L)
                val callback: suspend (Bitmap) -> Unit = { bitmap ->
                    val canvas =
                        Canvas(bitmap)
                    val paint = Paint()
                    paint.color =
                        ContextCompat.getColor(
                            ApplicationHolder.instance.applicationContext,
                            R.color.red
                        )
                    paint.style = Paint.Style.FILL
                    canvas.drawCircle(xPos, yPos, 30f, paint)
                    var img = bitmap
                    img = Bitmap.createScaledBitmap(
                        img,
                        (640 / img.height.toFloat() * img.width).toInt(),
                        640,
                        false
                    )
                    val file = File(
                        "${TrackerManager.getAccountId()}${File.separator}$imgPath"
                    )
                    try {
                        val fileOutputStream = FileOutputStream(file)
                        img.compress(
                            Bitmap.CompressFormat.JPEG,
                            30,
                            fileOutputStream
                        )
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (currentFragment == null) {
                    currentActivity.window.decorView
                        .rootView.let {
                            getBitmapFromView(it, currentActivity, callback)
                        }
                } else {
                    getBitmapFromDialogView(
                        currentFragment.view!!,
                        currentFragment,
                        callback
                    )
                }
            }
            TrackerManager.logEvent(
                action = InternalAction.KEY_EVENT_UI.actionId,
                value = UIEventData(eventName, eventType, imgPath),
                type = Event.EventType.INTERNAL
            )
        }
    }

    private fun formButtonEventUtil(view: View): String? {
        val eventName = extractEventNameFromView(view)
        // An empty name is turned into null so callers see one "no name" value.
        return if (TextUtils.isEmpty(eventName)) {
            null
        } else {
            eventName
        }
    }

    private fun extractEventNameFromView(
        view: View,
        actionInput: String? = StringDecoder.decode(-1043533999303631L)
    ): String? {
        var action = actionInput
        // The view's resource entry name is looked up only when actionInput is empty.
        if (TextUtils.isEmpty(action)) {
            val id = view.id
            val currentTimeMillis = System.currentTimeMillis()
            action = StringDecoder.decode(-1043538294270927L)
            try {
                val resources = ApplicationHolder.instance.resources
                // getResourceEntryName throws for a view without an id such as View.NO_ID; the
                // catch keeps the earlier fallback text.
                val entryName = resources.getResourceEntryName(id)
                action = entryName.toString()
            } catch (e: Throwable) {
                StringDecoder.decode(-1043542589238223L)
                e.message
            }
            // elapsed time of the resource lookup
            StringDecoder.decode(-1043654258387919L)
            System.currentTimeMillis() - currentTimeMillis
            StringDecoder.decode(-1043787402374095L)
        }
        // Always returns a non-null string, the fallback text when the lookup fails.
        return action.toString()
    }
}
