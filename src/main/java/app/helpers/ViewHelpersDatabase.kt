package app.helpers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.orgovik.MainActivity

import io.reactivex.functions.Consumer

/**
 * ViewHelpers' database consumer, kept apart so ViewHelpers compiles before the database and the
 * shell do: it reads the shell's sync state, then clears every table.
 */
object ViewHelpersDatabase : Consumer<AppDatabase> {

    override fun accept(database: AppDatabase) {
        MainActivity.state
        database.clearAllTables()
    }
}
