package com.quadatro.core.data

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** Job 70: OrganizerApi's calls reach the organizer server and its answers map onto the models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizerApiServerTest {

    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/organizer/task") { exchange ->
            seen.add("${exchange.requestMethod} ${exchange.requestURI}")
            val body = """[{"id":7,"name":"Door to door","status":"active","type":null}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun getTasksReadsTheServersTaskList() {
        // The stored host can't be used here: its preference keys are encoded ids that decode to
        // digits (README), so the test server's address is handed to Retrofit directly.
        val api = Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OrganizerApi::class.java)
        val tasks = api.getTasks().execute().body()!!

        assertEquals(listOf("GET /api/organizer/task"), seen)
        assertEquals(1, tasks.size)
        assertEquals(7L, tasks[0].id)
        assertEquals("Door to door", tasks[0].name)
    }
}
