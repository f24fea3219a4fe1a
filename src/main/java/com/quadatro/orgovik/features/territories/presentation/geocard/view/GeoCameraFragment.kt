/*
 * Full-screen dialog that takes a photo for the geo point held in the shared geo card view model.
 * Tapping the preview focuses the camera, and the capture, back and camera buttons hand their
 * clicks to listener objects built with this fragment and a numeric code. When captureListener
 * receives a picture, it writes the image into a photo directory under the app id. It then adds a
 * matching Picture entry at the front of the point's list and re-emits the point through the
 * subject, so observers see the new photo.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.features.territories.presentation.card.view.CardClickListener
import com.quadatro.orgovik.features.territories.presentation.geocard.viewmodel.GeoCardViewModel
import java.io.File
import kotlin.random.Random
import kotlinx.android.synthetic.main.fragment_camera.*
import app.analytics.functions.PathUtils
import strings.StringDecoder

class GeoCameraFragment : DialogFragment() {

    /**
     * Scoped to the geoCardScope navigation graph, so this fragment shares one view model instance
     * with the other screens in that graph.
     */
    private val viewModel: GeoCardViewModel by navGraphViewModels(R.id.geoCardScope)
    val captureAnimationHandler by lazy { Handler() }

    /**
     * Handles one picture per registration: it removes itself first, so each further capture needs
     * it added again.
     */
    val captureListener = object : CameraListener() {

        override fun onPictureTaken(result: PictureResult) {
            camera.removeCameraListener(this)

            val geoPointSubject = viewModel.geoPointSubject
            // Negative random id marks a picture that exists only locally
            val randomId = (-1000000L..-1L).random(Random)
            val fileName = System.currentTimeMillis().toString() + StringDecoder.decode(-1301906346929103L)

            // Build the photo directory path and create it when missing
            val separator = File.separator
            val dirBuilder = StringBuilder()
            appendAppId(dirBuilder)
            PathUtils.appendSegments(dirBuilder, separator, -1259167127366607L, separator, -1259240141810639L, separator)
            val dir = AppUtils.buildPath(-1259257321679823L, dirBuilder, separator, -1259278796516303L)
            if (!PathUtils.exists(dir)) {
                AppUtils.makeDirs(dir)
            }

            // The name joins the point id, the random id and the timed name with dots, e.g. id 7
            // and random id -42 give 7.-42. followed by the timed name; with no current point the
            // id part becomes the text null.
            val file = File("$dir$separator${geoPointSubject.value?.id}.$randomId.$fileName")
            // The write runs through CameraUtils, which reports back through a DispatchingCallback
            // built with this fragment and code 5.
            CameraUtils.writeToFile(result.data, file, DispatchingCallback(this@GeoCameraFragment, 5))

            // Put the new picture first, or start the list if the point has none
            geoPointSubject.value?.pictures?.add(0, GeoPoint.Picture(randomId.toString(), null, fileName))
                ?: run {
                    // Reached when the point has no picture list, or when there is no point at
                    // all, in which case this assignment is skipped as well.
                    geoPointSubject.value?.pictures =
                        mutableListOf(GeoPoint.Picture(randomId.toString(), null, fileName))
                }
            // Emitting the same point object again passes the new picture to the subject's
            // subscribers; nothing is emitted without a point.
            geoPointSubject.value?.let { geoPointSubject.onNext(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        camera
            .mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)

        // Binding to the view lifecycle lets the camera open and close along with this fragment's
        // view.
        camera
            .setLifecycleOwner(viewLifecycleOwner)

        captureButton
            .setOnClickListener(ActionClickListener2(this, 28))

        btnBack
            .setOnClickListener(CardClickListener(this, 2))

        cameraButton
            .setOnClickListener(ViewClickListener(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style value 0 equals DialogFragment's normal style, and the fullscreen app theme is
        // applied on top of it.
        setStyle(DEFAULT_STYLE, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    private companion object {
        const val DEFAULT_STYLE = 0x0
    }
}
