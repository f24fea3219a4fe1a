/*
 * Shows a full-screen dialog of expert opinions. onCreate picks a theme without an action bar,
 * onCreateView removes the dialog title and inflates the layout, and onViewCreated stretches the
 * window, paints it white, sets up the header and fills a vertical list with four rows.
 */
package com.quadatro.feature_polls.presentation.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.core.system.extensions.hide
import com.quadatro.orgovik.R

class PollExpertFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied after the view exists so the window fills the screen instead of wrapping its
        // content; the white background covers the dialog's default window background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.setBackgroundColor(context!!.getColor(android.R.color.white))

        // The header's drawer button is hidden on this screen; the back button routes through
        // ClickHandler with this fragment and a fixed code.
        view.findViewById<ImageView?>(R.id.btnHeaderOpenDrawer)?.hide()
        view.findViewById<TextView?>(R.id.tvHeaderTitle)?.text = strings.StringDecoder.decode(-128053130226639L)
        view.findViewById<ImageView?>(R.id.btnHeaderBack)?.apply {
            setOnClickListener(ClickHandler(this@PollExpertFragment, 5))
        }

        requireView().findViewById<RecyclerView>(R.id.rvExperts).apply {
            this.layoutManager = LinearLayoutManager(this@PollExpertFragment.context!!, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.rvExperts).apply {
            this.adapter = ExpertAdapter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Before the dialog gets its content (the fragment sets it once this view exists).
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_poll_expert, container, false)
    }

    /**
     * The rows are just the indices 0 to 3, each inflated from the same item layout, so the list
     * always shows exactly four rows.
     */
    private class ExpertAdapter : BaseSimpleAdapter<Int>() {
        init {
            items = listOf(0, 1, 2, 3)
        }

        override fun getLayoutId(): Int = R.layout.item_expert_opinion
    }
}
