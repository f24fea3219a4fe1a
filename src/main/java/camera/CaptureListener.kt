package camera

/** What a camera screen runs once its picture is saved. */
typealias CaptureListener = () -> Unit
