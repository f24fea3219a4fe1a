package com.quadatro.orgovik.features.settings.presentation.view

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import base.BaseFragment
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import java.io.File

/**
 * Result of the call recording test: the latest record of [RecordTestFragment.getRecordsPath]
 * with its size, or a message that nothing was recorded. Done returns to the settings list.
 */
class RecordTestResultFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_record_test_result

    override fun onViewInit(view: View) {
        val record = File(RecordTestFragment.getRecordsPath()).listFiles()
            ?.filter { it.isFile && it.length() > 0 }
            ?.maxByOrNull { it.lastModified() }
        view.findViewById<TextView>(R.id.tvResult).text = if (record != null) {
            getString(R.string.fm_record_test_ok, record.name, Formatter.formatShortFileSize(requireContext(), record.length()))
        } else {
            getString(R.string.fm_record_test_failed)
        }
        view.findViewById<OutlineButton>(R.id.btnDone).setOnClickListener(ScreenClickListener(this, 20))
    }
}
