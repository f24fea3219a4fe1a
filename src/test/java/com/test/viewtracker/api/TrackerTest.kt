package com.test.viewtracker.api

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.test.viewtracker.internal.model.NonFatalException
import com.test.viewtracker.policy.Permissions
import java.net.InetSocketAddress
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import strings.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the SDK alone: App's own start comes with the start part
class TrackerTest {

    private lateinit var server: HttpServer
    private var configBody: ByteArray = ByteArray(0)
    private val requestedPaths: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList() // the server thread adds, the test reads
    private val processConfigUrl: String? = System.getProperty(ConfigApi.CONFIG_URL_PROPERTY) // the test host's, when set

    @Before
    fun startConfigServer() {
        // the config server is this machine: ConfigApi reads its address from viewtracker.config.url
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/config") { exchange ->
            requestedPaths += exchange.requestURI.toString()
            exchange.sendResponseHeaders(200, configBody.size.toLong())
            exchange.responseBody.use { it.write(configBody) }
        }
        server.start()
        System.setProperty(ConfigApi.CONFIG_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        ConfigApi.retrofit = null
        TrackerManager.store.events.clear()
        Permissions.values().forEach { it.setGranted(it != Permissions.SCREENSHOT && it != Permissions.UI_GESTURE_EVENT) }
    }

    @After
    fun stopConfigServer() {
        // each test's init fetches the config (io thread): it is answered here before the server stops,
        // so no test's late answer lands in the next test (where it would set the default config)
        waitFor("the config request") { requestedPaths.isNotEmpty() }
        server.stop(0)
        // the address the process had comes back (App's tests, in any order, start their tracker on the host's server)
        processConfigUrl?.let { System.setProperty(ConfigApi.CONFIG_URL_PROPERTY, it) } ?: System.clearProperty(ConfigApi.CONFIG_URL_PROPERTY)
        Tracker.setOnExpiredVersionListener(null)
    }

    /** What the config server sends: AES/CBC with the IV in front, as RemoteConfigDecoder reads it. */
    private fun encrypted(json: String): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = StringDecoder.decode(-985161098783695L).toByteArray().copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(json.toByteArray())
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun init(fallback: (String, String) -> Unit = { _, _ -> }) =
        Tracker.init(RuntimeEnvironment.getApplication(), "account", "key", 3, false, fallback)

    @Test
    fun eventLoggedAfterInitReachesTheFallbackAndTheReport() {
        val forwarded = mutableListOf<Pair<String, String>>()
        init { id, json -> forwarded += id to json }

        Tracker.logEvent(NonFatalException("boom", "trace"))

        assertEquals(1, forwarded.size)
        assertTrue(forwarded[0].second.contains("boom"))
        // the report's list is filled on another thread (under TrackerManager's lock)
        waitFor("the event in the report") { synchronized(TrackerManager) { TrackerManager.store.events.any { it.value is NonFatalException } } }
    }

    @Test
    fun aNamedEventReachesTheFallbackOnceUnderItsName() {
        val forwarded = mutableListOf<String>()
        init { id, _ -> forwarded += id }

        // as the audio recorder logs its steps: a name and a text
        Tracker.logEvent("recorder", "segment started")

        assertEquals(listOf("recorder"), forwarded)
    }

    @Test
    fun customEventsAreKeptOutOfTheReportWithoutTheirPermission() {
        val forwarded = mutableListOf<String>()
        init { id, _ -> forwarded += id }
        Permissions.CUSTOM_EVENT.setGranted(false)

        Tracker.logEvent(NonFatalException("kept out", "trace"))
        Thread.sleep(200)

        // the fallback still hears of it; the report does not
        assertEquals(1, forwarded.size)
        assertTrue(TrackerManager.store.events.none { it.value is NonFatalException })
    }

    @Test
    fun fetchedConfigAboveTheAppVersionBlocksIt() {
        configBody = encrypted("""{"blockingVersionCode": 7, "warningVersionCode": 5}""")
        val blocked = mutableListOf<Int>()
        val warned = mutableListOf<Int>()
        Tracker.setOnExpiredVersionListener(object : OnExpiredVersionListener {
            override fun onWarningVersion(version: Int) { warned += version }
            override fun onBlockingVersion(version: Int) { blocked += version }
        })

        init()

        waitFor("the blocking version") { blocked.isNotEmpty() }
        assertEquals(listOf(7), blocked)
        assertTrue(warned.isEmpty())
        assertEquals("/config?appid=account", requestedPaths.single())
        assertEquals(7, TrackerManager.remoteConfig.blockingVersionCode)
    }

    @Test
    fun warningVersionOnlyWarns() {
        configBody = encrypted("""{"blockingVersionCode": 2, "warningVersionCode": 5}""")
        val warned = mutableListOf<Int>()
        Tracker.setOnExpiredVersionListener(object : OnExpiredVersionListener {
            override fun onWarningVersion(version: Int) { warned += version }
            override fun onBlockingVersion(version: Int) = throw AssertionError("version 3 is not blocked")
        })

        init()

        waitFor("the warning") { warned.isNotEmpty() }
        assertEquals(listOf(5), warned)
    }

    @Test
    fun unreadableConfigFallsBackToTheDefault() {
        configBody = "not encrypted".toByteArray()
        Tracker.setOnExpiredVersionListener(object : OnExpiredVersionListener {
            override fun onWarningVersion(version: Int) = throw AssertionError("no config, no warning")
            override fun onBlockingVersion(version: Int) = throw AssertionError("no config, no block")
        })
        TrackerManager.remoteConfig = TrackerManager.remoteConfig.copy(blockingVersionCode = 99)

        init()

        waitFor("the default config") { TrackerManager.remoteConfig.blockingVersionCode == null && requestedPaths.isNotEmpty() }
        assertEquals(1, requestedPaths.size)
    }
}
