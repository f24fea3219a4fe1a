package converter

/** What a dialog holds while it is open and frees when it closes: [release] runs the release action once. */
open class ResultConverter(private val onRelease: () -> Unit = {}) {
    private var released = false

    fun release() {
        if (!released) {
            released = true
            onRelease()
        }
    }
}
