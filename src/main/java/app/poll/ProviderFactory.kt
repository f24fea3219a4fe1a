/*
 * Serves as one Provider type for several dependencies: an integer kind fixed at construction
 * picks what get builds from an untyped source.
 */
package app.poll

import android.content.Context
import android.content.SharedPreferences
import app.calendar.mapping.VoterRepository
import javax.inject.Provider
import app.locations.LocationRepository
import com.quadatro.core.DI.CoreModule
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.orgovik.features.polls.data.PollDataDependencies
import com.quadatro.orgovik.features.supporters.data.SupRepository
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase

internal class ProviderFactory(
    private val source: Any,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any {
        // Kinds 0 to 3 read source as a Provider and wrap its value in a new object on every call,
        // with no caching; any other kind reads source as a CoreModule.
        return when (kind) {
            0 -> SettingsStore((source as Provider<SharedPreferences>).get())
            1 -> VoterRepository((source as Provider<AppDatabase>).get())
            2 -> LocationRepository((source as Provider<PollDataDependencies>).get())
            3 -> SupporterListUseCase((source as Provider<SupRepository>).get())
            else -> {
                val application = (source as CoreModule).application
                val context: Context = application.applicationContext
                context
            }
        }
    }
}
