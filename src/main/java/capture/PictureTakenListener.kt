package capture

/** The camera view's listener, whose onPictureTaken the camera screens override. */
typealias PictureTakenListener = com.otaliastudios.cameraview.CameraListener
