/*
 * Sets up the application process. It builds the core component lazily, maps each worker class to
 * a provider, and initializes WorkManager by hand with a factory built from that map. It then
 * starts the debugging, map, search, SIP and tracking libraries and tags the tracker with three
 * stored user properties. The companion holds the instance assigned in onCreate, so reading
 * App.instance or its accessors before onCreate throws. Process lifecycle callbacks keep
 * inForeground current, and onTerminate tears down the tracker and SIP core.
 */
package com.quadatro.orgovik

import android.app.Application
import android.media.AudioManager
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.ListenableWorker
import javax.inject.Provider
import crash.CrashReporter
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import app.data.requests.ChangesHistoryDatabase
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.quadatro.core.DI.CoreComponentImpl
import com.quadatro.core.DI.CoreComponentProvider
import com.quadatro.core.DI.CoreModule
import com.quadatro.orgovik.features.dialer.SIPDialer
import com.quadatro.orgovik.features.global.presentation.TokenUIHandler
import com.quadatro.orgovik.features.locations.data.LocationsModuleProvider
import com.quadatro.orgovik.features.requests.domain.RequestsProviderFactory
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.FileUploadWorkerFactoryProvider
import com.quadatro.orgovik.workers.MapWorkerFactory
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.SyncWorkerFactoryProvider
import com.quadatro.orgovik.workers.TaskUpdaterWorker
import com.quadatro.orgovik.workers.UploadWorker
import com.quadatro.orgovik.workers.UploadWorkerFactoryProvider
import com.test.viewtracker.api.Tracker
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.search.SearchFactory
import app.di.ApplicationProvider
import app.di.ChangesHistoryProvider
import app.di.CoreDataProvider
import app.di.DatabaseProvider
import app.di.PreferencesProvider
import app.di.SyncStateProvider
import app.di.TaskUpdaterProvider
import java.util.Collections
import l5.DerivedProvider
import m1.ProviderMapBuilder
import appcontext.AppContextHolder
import pe.RepositoryProviderFactory
import strings.StringDecoder
import app.dispatch2.MultiFunctionAdapter

/**
 * Observes the whole process's lifecycle once onCreate registers it, and serves the core component
 * to callers through CoreComponentProvider.
 */
class App : Application(), LifecycleObserver, CoreComponentProvider {

    companion object {
        /**
         * Assigned once in onCreate; the private setter stops other code from replacing it. The
         * JvmName below keeps the getInstance function from clashing with this property's
         * generated getter.
         */
        lateinit var instance: App
            private set

        // Callers read the application as App.instance, App.getInstance() and App.instance().
        @JvmName("appInstance")
        fun getInstance(): App = instance

        fun instance(): App = instance

        /** The application context, as the screens read it. */
        val appContext: android.content.Context get() = instance.applicationContext

        /** The application as a Context (the workers' enqueue calls take its application context). */
        fun getContext(): android.content.Context = instance
    }

    /**
     * Filled by getComponent on its first call, so other code should go through getComponent
     * rather than read this field directly.
     */
    lateinit var coreComponent: ChangesHistoryDatabase
    lateinit var workerFactory: MapWorkerFactory
    /**
     * Starts true and is flipped only by the process ON_START and ON_STOP callbacks below.
     */
    var inForeground = true
    /**
     * Both core callbacks built in getComponent call this one handler, so an expired token and a
     * logout lead to the same onMaxRetryFail reaction.
     */
    val tokenUiHandler = TokenUIHandler()

    override fun getComponent(): ChangesHistoryDatabase {
        // The first call builds the component and stores it; every later call returns that same
        // object.
        if (!::coreComponent.isInitialized) {
            val coreModule = CoreModule(this,
                onTokenExpired = {
                    tokenUiHandler.onMaxRetryFail()
                },
                onLogout = {
                    tokenUiHandler.onMaxRetryFail()
                }
            )
            coreComponent = CoreComponentImpl(coreModule, null)
        }
        return coreComponent
    }

    /**
     * Drops the null entries that getExternalFilesDirs returns for unavailable volumes and sorts
     * the rest by path. It then takes the first directory whose storage state equals the decoded
     * state string, falling back to internal filesDir when none match. Sorting keeps the choice
     * stable when several volumes qualify.
     */
    fun getStoragePath(): String {
        return getExternalFilesDirs(null)
            .filterNotNull()
            .sortedBy { it.path }
            .find { Environment.getExternalStorageState(it) == StringDecoder.decode(-2111675185949647L) }
            ?.absolutePath
            ?: filesDir.absolutePath
    }

    override fun onCreate() {
        super.onCreate()
        // Both static holders are set before the component and providers below are built, so
        // anything they run that reads them sees this instance.
        AppContextHolder.application = this
        instance = this
        // Every provider below is constructed around this same component.
        val appComponent = getComponent()
        val userRepoModule = DatabaseProvider(appComponent)
        val coreModule = CoreDataProvider(appComponent)
        val preferencesProvider = PreferencesProvider(appComponent)
        val prefsHolder = DerivedProvider(preferencesProvider, 1)
        val changesHistoryProvider = ChangesHistoryProvider(appComponent)
        val repositoryProvider =
            RepositoryProviderFactory(
                userRepoModule,
                coreModule,
                prefsHolder,
                changesHistoryProvider
            )
        val applicationProvider = ApplicationProvider(appComponent)
        val requestsProviderFactory = RequestsProviderFactory(
            applicationProvider,
            userRepoModule,
            preferencesProvider,
            changesHistoryProvider,
            1
        )
        val synchronizationDataProvider = SyncStateProvider(appComponent)
        val applicationContextProvider = TaskUpdaterProvider(appComponent)
        val provider = SyncWorkerFactoryProvider(
            userRepoModule,
            coreModule,
            repositoryProvider,
            prefsHolder,
            requestsProviderFactory as Provider<com.quadatro.orgovik.features.user.data.UserRepository>,
            synchronizationDataProvider,
            applicationContextProvider
        )
        val fileUploadWorkerFactoryProvider = FileUploadWorkerFactoryProvider(
            userRepoModule,
            coreModule,
            preferencesProvider,
            repositoryProvider,
            prefsHolder,
            changesHistoryProvider
        )
        val uploadWorkerFactoryProvider = UploadWorkerFactoryProvider(
            userRepoModule,
            coreModule,
            changesHistoryProvider,
            preferencesProvider,
            prefsHolder,
            applicationContextProvider
        )
        val taskUpdaterFactory = LocationsModuleProvider(
            repositoryProvider,
            applicationContextProvider,
            4)
        // The worker factory looks up the provider for whichever worker class WorkManager asks it
        // to create; a class missing from this map gets no provider here.
        val mapOfClassOfAndProviderOf2 = ProviderMapBuilder(4)
        (mapOfClassOfAndProviderOf2.map as MutableMap<Any, Any>)[SyncWorker::class.java] = provider
        (mapOfClassOfAndProviderOf2.map as MutableMap<Any, Any>)[FileUploadWorker::class.java] = fileUploadWorkerFactoryProvider
        (mapOfClassOfAndProviderOf2.map as MutableMap<Any, Any>)[UploadWorker::class.java] = uploadWorkerFactoryProvider
        (mapOfClassOfAndProviderOf2.map as MutableMap<Any, Any>)[TaskUpdaterWorker::class.java] = taskUpdaterFactory
        // With four entries just added, the empty branch is not taken here; the other branch hands
        // on a read-only view of the builder's map.
        val mapFactory: Map<Any, Any> =
            if ((mapOfClassOfAndProviderOf2.map as Map<Any, Any>).isEmpty()) Collections.emptyMap()
            else Collections.unmodifiableMap(mapOfClassOfAndProviderOf2.map as Map<Any, Any>)
        @Suppress("UNCHECKED_CAST")
        val workerFactory2 = MapWorkerFactory(
            mapFactory as Map<Class<out ListenableWorker>, Provider<com.quadatro.orgovik.workers.WorkerFactory>>
        )
        workerFactory = workerFactory2
        val applicationContext = instance.applicationContext
        // WorkManager.initialize throws if WorkManager is already initialized, so this
        // configuration must be applied before any getInstance call.
        val c = Configuration.Builder().apply {
            setWorkerFactory(workerFactory)
        }.build()
        WorkManager.initialize(
            applicationContext,
            c
        )
        // With the custom factory in place, work left under the decoded tag is cancelled, and
        // pruneWork then deletes records of finished work.
        WorkManager.getInstance(instance.applicationContext)
            .cancelAllWorkByTag(StringDecoder.decode(-2112061733006287L))
        WorkManager.getInstance(instance.applicationContext).pruneWork()
        // Registers the annotated callbacks below for process-wide start and stop events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Stetho.initializeWithDefaults(this)
        // The API key has to be set before MapKitFactory.initialize, and search is initialized
        // after the map library.
        MapKitFactory.setApiKey(StringDecoder.decode(-2112100387711951L))
        MapKitFactory.initialize(this)
        SearchFactory.initialize(this)
        // Each of the three values comes from a named preferences file opened in private mode (0).
        // getString returns the decoded default when the key is absent, and the elvis fallback
        // covers a null.
        val prefs = getSharedPreferences(StringDecoder.decode(-2112259301501903L), 0)
        var userId = prefs.getString(StringDecoder.decode(-2112302251174863L), StringDecoder.decode(-2112340905880527L))
            ?: StringDecoder.decode(-2112345200847823L)
        val prefs2 = getSharedPreferences(StringDecoder.decode(-2112349495815119L), 0)
        var extraUserProperty = prefs2.getString(StringDecoder.decode(-2112392445488079L), StringDecoder.decode(-2112431100193743L))
            ?: StringDecoder.decode(-2112435395161039L)
        val prefs3 = getSharedPreferences(StringDecoder.decode(-2112439690128335L), 0)
        var secondExtraUserProperty = prefs3.getString(StringDecoder.decode(-2112482639801295L), StringDecoder.decode(-2112521294506959L))
            ?: StringDecoder.decode(-2112525589474255L)
        // Configured once per process here; onTerminate clears and stops the same SIP core.
        SIPDialer.configureCore()
        // The trailing callback receives the events the tracker reports. It writes the name, a
        // decoded separator and the value to the crash reporter's log, then logs the event to
        // Firebase Analytics with the value under one decoded parameter key.
        Tracker.init(
            this,
            StringDecoder.decode(-2112529884441551L),
            StringDecoder.decode(-2112602898885583L),
            22021721,
            false
        ) { eventName: String, eventValue: String ->
            CrashReporter.get().log(
                StringBuilder().append(eventName)
                    .append(StringDecoder.decode(-2013556658072527L))
                    .append(eventValue).toString()
            )
            FirebaseAnalytics.getInstance(this)
                .logEvent(
                    eventName,
                    bundleOf(Pair(StringDecoder.decode(-2013573837941711L), eventValue))
                )
        }
        // Set after init, using the three preference values read above.
        Tracker.setUserProperty(Tracker.USER_ID, userId)
        Tracker.setUserProperty(StringDecoder.decode(-2112637258623951L), extraUserProperty)
        Tracker.setUserProperty(StringDecoder.decode(-2112658733460431L), secondExtraUserProperty)

        // The lookup is asynchronous; the shared listener receives the instance token once it
        // completes.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(MultiFunctionAdapter.TOKEN_LISTENER)
        val audioManager: Any? = getSystemService(StringDecoder.decode(-2112697388166095L))
        audioManager as AudioManager
    }

    /**
     * For the process lifecycle, ON_STOP arrives after the app's last visible activity stops, and
     * ON_START arrives when one becomes visible again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        inForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        inForeground = true
    }

    /**
     * The tracker is shut down first. Auth info, proxy config and the listener are then cleared
     * before the core stops, and each ?. call is skipped when the core or timer is null. Android
     * calls onTerminate only in emulated processes, never on production devices.
     */
    override fun onTerminate() {
        Tracker.onTerminate()
        SIPDialer.core?.clearAllAuthInfo()
        SIPDialer.core?.clearProxyConfig()
        SIPDialer.core?.removeListener(SIPDialer.coreListener)
        SIPDialer.timer?.cancel()
        SIPDialer.core?.stop()
        super.onTerminate()
    }
}
