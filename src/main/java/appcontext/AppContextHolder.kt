package appcontext

import android.content.Context

/**
 * The application context for code that has no Context of its own (preferences of the API and the
 * database callback). App sets it first thing in onCreate.
 */
object AppContextHolder {
    lateinit var context: Context
}
