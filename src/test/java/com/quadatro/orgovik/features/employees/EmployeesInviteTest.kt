package com.quadatro.orgovik.features.employees

import android.view.View
import android.widget.EditText
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode
import java.util.concurrent.CopyOnWriteArrayList

/** From the drawer: the employees screen invites the phone number typed into its mask. */
@RunWith(AppTestRunner::class)
class EmployeesInviteTest {
    private val requests = CopyOnWriteArrayList<String>()
    private var context = ""

    @After
    fun tearDown() = AppTestRunner.organizerServer.removeContext(context)

    private fun answer(code: Int) {
        context = MainStart.answer("api/organizer/user/invite", code) { requests += it.requestMethod + " " + it.requestBody.reader().readText(); null }
    }

    private fun inviteFromTheDrawer(): OutlineButton {
        val main = MainStart.startOn(R.id.flowEmployeesFragment)
        main.findViewById<EditText>(R.id.etPhone)!!.setText("9161234567")
        return main.findViewById<OutlineButton>(R.id.btnCheck)!!.also { it.performClick() }
    }

    /** The invite reached the server; then its answer, read on an Rx io thread, is shown ([shown] holds). */
    private fun awaitRequest(shown: () -> Boolean) = MainStart.idleUntil(done = shown)

    @Test
    fun aCompletePhoneIsInvitedAndTheScreenSaysSo() {
        answer(204)
        val main = MainStart.startOn(R.id.flowEmployeesFragment)
        val phone = main.findViewById<EditText>(R.id.etPhone)!!
        val invite = main.findViewById<OutlineButton>(R.id.btnCheck)!!
        assertFalse(invite.isEnabled)

        // The mask (a hidden string here) reports the number complete: the button turns on.
        phone.setText("9161234567")
        assertTrue(invite.isEnabled)
        val masked = phone.text.toString()
        invite.performClick()
        awaitRequest { invite.text.toString() == decode(-2000478482656207L) }

        // One invite with the masked number; the server's 204 is shown as success.
        assertEquals(listOf("POST {\"phone\":\"$masked\"}"), requests)
        assertEquals(decode(-2000478482656207L), invite.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.pb)!!.visibility)
    }

    /** The server's refusal (a 400 without a readable message) is shown as a failed invite. */
    @Test
    fun aRefusedInviteIsShownAsFailed() {
        answer(400)
        val invite = inviteFromTheDrawer()
        awaitRequest { invite.text.toString() == decode(-2001049713306575L) }
        assertEquals(1, requests.size)
        assertEquals(decode(-2001049713306575L), invite.text.toString())
    }
}
