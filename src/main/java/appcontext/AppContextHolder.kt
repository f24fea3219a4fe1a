package appcontext

import android.app.Application
import android.content.Context

/**
 * Base of the screens' components and presenters (the FragmentVisitor the flows create), and the
 * holder of the application for code that has no Context of its own. App sets [application] first
 * thing in onCreate; [context] and [appContext] read it.
 */
abstract class AppContextHolder {

    companion object {
        @JvmStatic
        lateinit var application: Application

        @JvmStatic
        val context: Context
            get() = application

        @JvmStatic
        val appContext: Context
            get() = application
    }
}
