package crash

import android.util.Log

/**
 * The app's crash log. It keeps the id of the signed-in user and writes each message and each
 * recorded error, tagged with that id, to the device log; no report leaves the device.
 */
class CrashReporter private constructor() {

    @Volatile
    var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserIdentifier(id: String?) = setUserId(id)

    fun log(message: String?) {
        Log.i(TAG, "[$userId] $message")
    }

    fun recordException(error: Throwable) {
        Log.e(TAG, "[$userId] ${error.message}", error)
    }

    fun record(error: Throwable) = recordException(error)

    fun report(error: Throwable) = recordException(error)

    fun sendError(error: Throwable) = recordException(error)

    companion object {
        private const val TAG = "CrashReporter"

        @JvmField
        val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
