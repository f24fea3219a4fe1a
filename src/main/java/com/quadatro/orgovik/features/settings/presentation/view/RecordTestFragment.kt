package com.quadatro.orgovik.features.settings.presentation.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import base.BaseFragment
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import java.io.File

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

    override fun getLayoutId(): Int = R.layout.fragment_record_test

    override fun onViewInit(view: View) {
        view.findViewById<ConstraintLayout>(R.id.btnCall).setOnClickListener(ClickActionDispatcher(this, 22))
        view.findViewById<OutlineButton>(R.id.btnNext).setOnClickListener(ClickDispatcher(this, 24))
    }
}
