package com.quadatro.core.data

import android.content.Context
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder

/**
 * The organizer API as the app builds it (the core component's Retrofit with its
 * interceptors) sends the stored access token to the organizer server and maps its answer.
 */
@RunWith(AppTestRunner::class)
class OrganizerApiAppClientTest {

    private var context = ""

    @After
    fun tearDown() = AppTestRunner.organizerServer.removeContext(context)

    @Test
    fun theAppsClientSendsTheStoredTokenAndReadsTheTasks() {
        // Stored where getAccessToken reads it (setAccessToken writes under other hidden names, README).
        App.instance.getSharedPreferences(StringDecoder.decode(-160428593703887L), Context.MODE_PRIVATE).edit()
            .putString(StringDecoder.decode(-160471543376847L), "token-1").commit()
        var authorization: String? = null
        context = MainStart.answer("api/organizer/task") { exchange ->
            authorization = exchange.requestHeaders.getFirst(StringDecoder.decode(-155841568631759L))
            """[{"id":7,"name":"Door to door","status":"active","type":null}]"""
        }

        val tasks = App.instance.getComponent().getAppRepository().getTasks().execute().body()!!

        assertEquals(StringDecoder.decode(-155901698173903L) + "token-1", authorization)
        assertEquals(7L, tasks.single().id)
        assertEquals("Door to door", tasks.single().name)
    }
}
