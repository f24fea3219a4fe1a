/*
 * Shows a full-screen camera preview in a dialog and saves the photo it takes. When a picture
 * arrives, the listener detaches itself from the camera, makes sure the capture directory exists
 * and picks a file name, then hands the image bytes, the file and the onCaptured callback (wrapped
 * with this fragment in an AvailabilityUpdater) to a PictureSaver run through TaskRunner.
 * getCaptureDir builds the directory path from the app id plus two fixed segments and creates the
 * directory if it is missing.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import capture.PictureSaver
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.AppHelpers as AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.domain.AvailabilityUpdater
import com.quadatro.orgovik.features.territories.presentation.card.view.ActionClickListener
import com.quadatro.orgovik.features.user.presentation.view.MultiActionClickListener
import app.analytics.functions.PathUtils
import strings.StringDecoder
import tasks.TaskRunner
import java.io.File

// The framework makes it again with no voter and no callback.
class CameraFragment(
    voter: VoterUI? = null,
    onCaptured: () -> Unit = {}
) : DialogFragment() {

    // Built on first access; a Handler with no arguments binds to the Looper of the thread that
    // creates it.
    private val captureAnimationHandler by lazy { Handler() }

    /** The handler the saved-picture callback posts on. */
    val handler: Handler get() = captureAnimationHandler

    // Writes the taken picture into the capture directory, then passes on to the callback
    val captureListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            // Detaching first means one picture result is handled once per registration; view!!
            // throws if the view is already gone.
            view!!.findViewById<CameraView>(R.id.camera).removeCameraListener(this)
            if (!File(getCaptureDir()).exists()) File(getCaptureDir()).mkdirs()
            // With a voter, the file name wraps the voter id between two fixed parts; without one,
            // every capture gets the same fixed name.
            val resultFile = File(
                getCaptureDir() + File.separator +
                    (voter?.let { StringDecoder.decode(-1873042508016591L) + it.id + StringDecoder.decode(-1873072572787663L) }
                        ?: StringDecoder.decode(-1873094047624143L))
            )
            // The extra Handler binds to the thread running onPictureTaken.
            TaskRunner.execute(PictureSaver(result.data, resultFile, Handler(), AvailabilityUpdater(this@CameraFragment, onCaptured)))
        }
    }

    companion object {
        @JvmStatic
        fun getCaptureDir(): String {
            val builder = StringBuilder()
            appendAppId(builder)
            val separator = File.separator
            // Path is app id, separator, first segment, separator, second segment, with no
            // trailing separator, so callers add File.separator themselves.
            val path = builder.append(separator).append(StringDecoder.decode(-1872475572333519L)).append(separator)
                .append(StringDecoder.decode(-1872548586777551L)).toString()
            if (!PathUtils.exists(path)) {
                AppUtils.createDirectory(path)
            }
            return path
        }
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme gives a regular, titled dialog window rather than a bare
        // one.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateLayout(-1891068485757903L, inflater, R.layout.fragment_camera, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CameraView>(R.id.camera).mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        // Tying the camera to the view's lifecycle opens and closes it along with this fragment's
        // view.
        view.findViewById<CameraView>(R.id.camera).setLifecycleOwner(viewLifecycleOwner)
        view.findViewById<ImageView>(R.id.captureButton).setOnClickListener(ActionClickListener(this, 3))
        view.findViewById<ImageView>(R.id.btnBack).setOnClickListener(MultiActionClickListener(this, 1))
        view.findViewById<ImageView>(R.id.cameraButton).setOnClickListener(VoterMiscClickListener(this, 2))
    }
}
