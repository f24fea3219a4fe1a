/*
 * Shows a full-screen camera scanner, passes scanned text to the suspend verifier and closes the
 * dialog when the verifier returns true. onResume opens a camera on a handler thread held by the
 * scanner view. onPause stops the preview, releases the camera and quits that thread, so each
 * resume reopens the camera. The scanHandled flag lets only one verification run at a time, and a
 * failed check clears it and restarts the preview.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import barcode.ScanResult
import camera.CameraHandlerThread
import camera.OpenCameraTask
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.show
import kotlinx.android.synthetic.main.fragment_qr.*
import kotlinx.coroutines.launch
import scanner.ScannerView

class QRFragment : DialogFragment(), ScannerView.ResultHandler {
    /**
     * Lazy, so requireContext is first called in onViewCreated, once the fragment is attached.
     */
    val scannerView: ScannerView by lazy { ScannerView(requireContext()) }
    var scanHandled = false
    /**
     * Must be assigned before the first scan arrives, or reading this lateinit throws; returning
     * true dismisses the dialog.
     */
    lateinit var verifier: suspend (String) -> Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scannerView.setResultHandler(this)
        // Index 0 places the scanner before the container's other children, so they draw above it.
        container.addView(scannerView, 0)
    }

    override fun handleResult(result: ScanResult?) {
        // A null result or null text returns at once and leaves scanHandled unchanged.
        val scanned = result?.text as String? ?: return
        debugLog { strings.StringDecoder.decode(-1238967896173519L) + scanned }
        if (!scanHandled) {
            pb.show()
            tvqrLabel.text = strings.StringDecoder.decode(-1254270864649167L)
            scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            requireView().viewCoroutineScope().launch {
                val unlocked = verifier(scanned)

                if (unlocked) {
                    dismiss()
                } else {
                    tvqrLabel.text = strings.StringDecoder.decode(-1249078249188303L)
                    hideProgressBars(-1249284407618511L, pb, pb)
                    // The reset is posted, so it runs after the assignment at the end of
                    // handleResult even if the coroutine finishes without suspending; otherwise
                    // that assignment could set the flag back to true and block further scans.
                    requireView().post {
                        scanHandled = false
                        scannerView.resultHandler = this@QRFragment
                        scannerView.preview?.startPreview()
                    }
                }
            }
        }
        // This also runs on the path that starts verification, which blocks new results until the
        // posted reset or the next onResume.
        scanHandled = true
    }

    override fun onPause() {
        // Stops the preview and releases the camera together with its handler thread
        scannerView.apply {
            if (cameraHolder != null) {
                preview.stopPreview()
                preview.cameraHolder = null
                preview.callback = null
                cameraHolder.camera.release()
                cameraHolder = null
            }
            // The local copy allows the null check to smart-cast; clearing cameraThread makes
            // setScanMode create a new thread on resume.
            val thread: HandlerThread? = cameraThread
            if (thread != null) {
                thread.quit()
                cameraThread = null
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The camera was released in onPause, so it is reopened on every resume.
        setScanMode()
        scanHandled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflateLayout(-1254167785434063L, inflater, R.layout.fragment_qr, container, false)
    }

    /**
     * Chooses the first back-facing camera, for example index 1 when camera 0 faces front and
     * camera 1 faces back; with no cameras the index stays -1 when it is passed to OpenCameraTask.
     */
    private fun setScanMode() {
        var backCameraIndex = -1
        val cameraCount = Camera.getNumberOfCameras()

        val cameraInfo = Camera.CameraInfo()
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, cameraInfo)

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraIndex = i
                break
            }
            // Without a back camera the last one checked is used
            backCameraIndex = i
        }

        scannerView.apply {
            if (cameraThread == null) cameraThread = CameraHandlerThread(this)
            // Opening the camera is posted to the handler thread's looper rather than run on the
            // main thread.
            Handler(cameraThread!!.looper).post(OpenCameraTask(cameraThread!!, backCameraIndex))
        }
    }

}
