package com.quadatro.orgovik.features.ware

import android.view.View
import android.widget.TextView
import barcode.ScanResult
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.presentation.table.view.QRFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * From the drawer: the ware screen's scanner reads a transaction code and looks it up on the
 * server. A transaction the server finds opens the confirm screen, whose arguments are read under
 * other hidden keys than they are written (README): the test takes the server's "not found", after
 * which the scanner says so and scans on.
 */
@RunWith(AppTestRunner::class)
class WareScanTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val context = MainStart.answer("api/organizer/transaction", 404) { requests += it.requestMethod + " " + it.requestURI.query; null }

    @After
    fun tearDown() = AppTestRunner.organizerServer.removeContext(context)

    @Test
    fun aScannedCodeIsLookedUpAndAnUnknownOneKeepsTheScannerOpen() {
        val main = MainStart.startOn(R.id.flowWareFragment)
        main.findViewById<View>(R.id.btnScan)!!.performClick()
        MainStart.idle()
        val scanner = MainStart.find<QRFragment>(main)!!

        // The camera reads a code of the app's form: its prefix, its separator, the transaction id.
        scanner.handleResult(ScanResult(decode(-1847276999207887L) + decode(-1847345718684623L) + "123456789012"))
        repeat(50) { if (requests.isEmpty()) Thread.sleep(100) }
        // the answer comes back on an io thread; the scanner resumes (scanHandled cleared) after showing it
        MainStart.idleUntil { !scanner.scanHandled }

        assertEquals(listOf("GET id=123456789012&uid="), requests)
        assertEquals(decode(-1249078249188303L), scanner.requireView().findViewById<TextView>(R.id.tvqrLabel)!!.text.toString())
        assertFalse(scanner.scanHandled)
        assertFalse(scanner.isRemoving)
    }
}
