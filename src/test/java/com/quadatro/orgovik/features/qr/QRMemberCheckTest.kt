package com.quadatro.orgovik.features.qr

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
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

/**
 * From the drawer: the member-code check. The code's mask is a hidden string here (the
 * field then holds the mask's own characters whatever is typed), so the check stops at its length
 * rule (22 characters) before any request: the test follows it that far.
 */
@RunWith(AppTestRunner::class)
class QRMemberCheckTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val context = MainStart.answer("api/organizer/member", 404) { requests += it.requestMethod + " " + it.requestURI; null }

    @After
    fun tearDown() = AppTestRunner.organizerServer.removeContext(context)

    @Test
    fun aTypedCodeOfTheWrongLengthIsRefusedBeforeAnyRequest() {
        val main = MainStart.startOn(R.id.flowQRFragment)
        val code = main.findViewById<EditText>(R.id.etCode)!!
        val check = main.findViewById<OutlineButton>(R.id.btnCheck)!!
        val field = main.findViewById<TextInputLayout>(R.id.tilCode)!!
        assertFalse(check.isEnabled)

        // The mask is satisfied: the check turns on and the helper counts the characters.
        code.setText("1234567890123456789012")
        assertTrue(check.isEnabled)
        assertEquals("${code.text.length}${decode(-1611483294657487L)}", field.helperText.toString())

        check.performClick()
        Thread.sleep(500)
        MainStart.idle()
        assertEquals(decode(-1603284202089423L), field.error.toString())
        assertTrue(requests.isEmpty())
    }
}
