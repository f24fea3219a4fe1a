package com.quadatro.orgovik.features.settings.presentation.view

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import base.BaseFragment
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.presentation.table.view.PhoneCallRecorder
import com.quadatro.uikit.OutlineButton
import java.io.File
import strings.StringDecoder

/**
 * Test of call recording: the call button dials a test call that is recorded into
 * [getRecordsPath]; after the call the next button leads to the result.
 */
class RecordTestFragment : BaseFragment() {

    companion object {
        private const val RECORDS_DIR = "record_test"

        /** Folder the test calls are recorded into; made when missing. */
        @JvmStatic
        fun getRecordsPath(): String {
            val dir = File(AppContextHolder.appContext.filesDir, RECORDS_DIR)
            if (!dir.exists()) dir.mkdirs()
            return dir.path
        }
    }

    private val phoneCallRecorder = PhoneCallRecorder()

    // The test call's phone-state changes reach the recorder as in VotersTableFragment.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilters = IntentFilter().also {
            it.addAction(StringDecoder.decode(-1944708332317647L))
            it.addAction(StringDecoder.decode(-1944854361205711L))
        }
        activity?.applicationContext?.registerReceiver(phoneCallRecorder, intentFilters)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.applicationContext?.unregisterReceiver(phoneCallRecorder)
    }

    override fun getLayoutId(): Int = R.layout.fragment_record_test

    override fun onViewInit(view: View) {
        view.findViewById<ConstraintLayout>(R.id.btnCall).setOnClickListener(ClickActionDispatcher(this, 22))
        view.findViewById<OutlineButton>(R.id.btnNext).setOnClickListener(ClickDispatcher(this, 24))
    }
}
