package com.quadatro.orgovik

import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.quadatro.core.data.OrganizerApi
import com.test.viewtracker.api.ConfigApi
import org.junit.runners.model.FrameworkMethod
import strings.StringDecoder
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * RobolectricTestRunner, except that the app's own classes under kotlin.* (the short-named helper
 * in kotlin.reflect.full, a_2) load inside the Android sandbox like the rest
 * of the app. Robolectric leaves every kotlin.* class to the outer class loader, where android.*
 * types are other classes, so a call such as OutlineButton's a_2.dpToPx(context, dp) fails with a
 * LinkageError when the login screen is inflated.
 *
 * App.onCreate runs before every test, so two more things are set up for it: ViewTracker's config
 * server is one on this machine (ConfigApi reads it from viewtracker.config.url; it answers 404,
 * a tracker without remote config), so is the organizer server (organizer.base.url; tests add what
 * it answers to [organizerServer]), the manifest's content providers are installed before App starts
 * (Robolectric leaves them out unless asked; Firebase's builds the default FirebaseApp), and WorkManager's process-wide instance, which App
 * initializes, is cleared before each test (one process would initialize it once), so is Stetho's
 * activity tracker.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        AppClassesConfiguration(InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)))

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // the manifest's content providers start before App.onCreate, as on a device (Firebase's among them)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val workManager = sandbox.bootstrappedClass<Any>(Class.forName("androidx.work.impl.WorkManagerImpl"))
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // and its constraint trackers (network, battery, storage), made once per process over the first app's context
        sandbox.bootstrappedClass<Any>(Class.forName("androidx.work.impl.constraints.trackers.Trackers"))
            .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Stetho's activity tracker (App starts it; the token dialog finds the top activity by it)
        // follows the first App only: it starts empty for each test's App, as in a new process.
        val tracker = sandbox.bootstrappedClass<Any>(Class.forName("com.facebook.stetho.inspector.elements.android.ActivityTracker"))
        val instance = tracker.getMethod("get").invoke(null)
        tracker.getDeclaredField("mAutomaticTracker").apply { isAccessible = true }.set(instance, null)
        val activities = tracker.getDeclaredField("mActivities").apply { isAccessible = true }.get(instance) as MutableList<*>
        // The earlier test's screens are never destroyed: their coroutines end with their test, as with its process
        // (else each shell still collecting the database's process-wide wipe signal wipes again at a later logout).
        val scopeOf = sandbox.bootstrappedClass<Any>(Class.forName("androidx.lifecycle.LifecycleOwnerKt")).getMethod("getLifecycleScope",
            sandbox.bootstrappedClass<Any>(Class.forName("androidx.lifecycle.LifecycleOwner")))
        val cancel = sandbox.bootstrappedClass<Any>(Class.forName("kotlinx.coroutines.CoroutineScopeKt")).getMethod("cancel",
            sandbox.bootstrappedClass<Any>(Class.forName("kotlinx.coroutines.CoroutineScope")), java.util.concurrent.CancellationException::class.java)
        for (activity in activities.mapNotNull { (it as java.lang.ref.WeakReference<*>).get() }) {
            if (scopeOf.parameterTypes[0].isInstance(activity)) cancel.invoke(null, scopeOf.invoke(null, activity), null)
        }
        activities.clear()
        // ViewTracker's event store is process-wide too: each test's App starts with it empty, as a new process
        // (otherwise every flush rewrites all earlier tests' events, and the suite slows to a crawl)
        val trackerManager = sandbox.bootstrappedClass<Any>(Class.forName("com.test.viewtracker.api.TrackerManager"))
        val store = trackerManager.getMethod("getStore").invoke(trackerManager.getField("INSTANCE").get(null))
        (store.javaClass.getMethod("getEvents").invoke(store) as MutableList<*>).clear()
        // So is the default uncaught-exception handler: each test's App (the tracker, the crash reporter) wraps the one it
        // finds, so each test starts from the process's own (else a late error passes through every earlier test's
        // handlers, each logging and writing out all its events under the tracker's lock, and the suite stalls).
        Thread.setDefaultUncaughtExceptionHandler(processHandler)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    private class AppClassesConfiguration(b: Builder) : InstrumentationConfiguration(
        b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
        b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
        b.classesToNotInstrumentRegex
    ) {
        override fun shouldAcquire(name: String): Boolean =
            (name.startsWith("kotlin.") && isAppClass(name)) || super.shouldAcquire(name)
    }

    /**
     * App.onCreate asks for the audio service under its hidden name and casts the answer to
     * AudioManager (PushService likewise the notification service, LoginActivity the input method): this host serves the service under that name too (robolectric.properties
     * names this shadow for every test).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    class AudioAliasContextImpl : ShadowContextImpl() {
        @Implementation
        override fun getSystemService(name: String): Any? =
            super.getSystemService(hiddenServiceNames[name] ?: name)

        /**
         * The services the code asks for by hidden names: App's audio, PushService's notifications,
         * LoginActivity's input method (the PIN pads' keyboard), SIPDialer's notifications,
         * DialerActivity's telecom service and the voters table's audio (its call button's busy check).
         */
        private val hiddenServiceNames = mapOf(
            StringDecoder.decode(-2112697388166095L) to Context.AUDIO_SERVICE,
            StringDecoder.decode(-1140406986664911L) to Context.NOTIFICATION_SERVICE,
            StringDecoder.decode(-1334685537332175L) to Context.INPUT_METHOD_SERVICE,
            StringDecoder.decode(-1334084241910735L) to Context.INPUT_METHOD_SERVICE,
            StringDecoder.decode(-1715954079165391L) to Context.NOTIFICATION_SERVICE,
            StringDecoder.decode(-1721889723968463L) to Context.TELECOM_SERVICE,
            StringDecoder.decode(-1946164326230991L) to Context.AUDIO_SERVICE
        )
    }

    /**
     * GIF decoding is native code built for Android (android-gif-drawable's libpl_droidsonroids_gif),
     * which the JVM can't load: this host gives each GIF one transparent pixel as its frame, so a
     * GifImageView holds a GifDrawable as on a device (the flows' toolbar animation while a worker
     * runs). robolectric.properties instruments the package and names this shadow.
     */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    class GifInfoHandleShadow {
        @Implementation
        fun __constructor__(descriptor: android.content.res.AssetFileDescriptor) {} // left open: closing needs java.io opened on JDK 17

        @Implementation
        fun getWidth(): Int = 1

        @Implementation
        fun getHeight(): Int = 1

        companion object {
            @JvmStatic
            @Implementation
            fun __staticInitializer__() {} // no native library to load
        }
    }

    companion object {
        /**
         * The organizer server the app talks to in tests; a test adds the contexts (paths) it answers.
         * One per process: the runner's copy of this class and the sandbox's (the test's) share it.
         */
        @JvmStatic
        val organizerServer: HttpServer = System.getProperties().getOrPut("organizer.server") {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { it.start() }
        } as HttpServer

        init {
            if (System.getProperty(ConfigApi.CONFIG_URL_PROPERTY) == null) {
                val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
                server.start()
                System.setProperty(ConfigApi.CONFIG_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
            }
            // the organizer server: one on this machine (no answers unless a test gives them)
            if (System.getProperty(OrganizerApi.BASE_URL_PROPERTY) == null) {
                System.setProperty(OrganizerApi.BASE_URL_PROPERTY, "http://127.0.0.1:${organizerServer.address.port}/")
            }
        }

        private val appClasses = ConcurrentHashMap<String, Boolean>()

        /** The default uncaught-exception handler as the process starts, before any App. */
        private val processHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

        /** A class compiled from the app's sources (target/classes), not one of a library jar. */
        private fun isAppClass(name: String): Boolean = appClasses.getOrPut(name.substringBefore('$')) {
            val url = AppTestRunner::class.java.classLoader
                .getResource(name.substringBefore('$').replace('.', '/') + ".class")
            url != null && url.protocol == "file" && url.path.contains("/target/classes/")
        }
    }
}
