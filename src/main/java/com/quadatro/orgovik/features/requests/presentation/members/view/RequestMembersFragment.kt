/*
 * Shows a searchable list of request members. A tapped member is either returned to the caller or
 * opened on the voter screen, depending on the arguments. onCreate injects dependencies through
 * the activity's component, then builds and starts the view model. onViewInit connects the
 * RecyclerView adapter to the memberPages flow and sends search text into searchQuery. A result
 * key in the arguments turns on picker mode, which also hides the add button.
 */
package com.quadatro.orgovik.features.requests.presentation.members.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.base.baseAdapter.DiffableListAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.watchTextIn
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.requests.presentation.members.view.delegates.memberDelegate
import com.quadatro.orgovik.features.requests.presentation.members.viewmodel.RequestMembersViewModel
import com.quadatro.orgovik.system.extensions.setNavResult
import base.BaseFragment
import mappers.toVoterUI
import strings.StringDecoder

class RequestMembersFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RequestMembersViewModel
    override fun getLayoutId(): Int = R.layout.fragment_request_members

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.component?.visitRequestMembersFragment(this)

        // viewModelFactory is lateinit, so reading it here throws if the component call above did
        // not assign it. That call is skipped entirely when the activity is not a MainActivity.
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestMembersViewModel::class.java]
        // loaded is true whenever this argument is present, even as an empty string. It is set
        // before init() is called.
        viewModel.loaded = arguments?.getString(StringDecoder.decode(-1709155145935823L)) != null
        viewModel.init()
    }

    override fun onViewInit(view: View) {
        // A non-null key means picker mode. The click lambda and the button visibility below both
        // use this value.
        val customSetResultKey = arguments?.getString(StringDecoder.decode(-1709258225150927L))

        val rv = requireView().findViewById<RecyclerView>(R.id.rvMembers)
        rv.layoutManager = LinearLayoutManager(requireContext())

        val adapter = DiffableListAdapter(listOf(memberDelegate { item ->
            if (customSetResultKey != null) {
                // Picker mode: hand the chosen voter back to the caller and leave
                setNavResult(customSetResultKey, item.voter.toVoterUI(null))
                // This runs after the result is set, so the calling screen can read it on return.
                findNavController().navigateUp()
            } else {
                // Browsing mode opens the voter screen. It passes the voter, a ReportTableDto with
                // zero ids and a null field, a true flag, and the id of requestCardFragment.
                findNavController().navigate(
                    R.id.voterFragment,
                    bundleOf(
                        StringDecoder.decode(-1707359849606095L) to item.voter.toVoterUI(null),
                        StringDecoder.decode(-1707385619409871L) to ReportTableDto(
                            0L,
                            null,
                            0L,
                            StringDecoder.decode(-1707424274115535L),
                            StringDecoder.decode(-1707428569082831L),
                            0L
                        ),
                        StringDecoder.decode(-1707432864050127L) to true,
                        StringDecoder.decode(-1707505878494159L) to R.id.requestCardFragment
                    ),
                    null,
                    null
                )
            }
        }))
        rv.adapter = adapter

        // Collection is tied to the fragment's lifecycle, and each emitted list is passed to
        // submitList.
        launchOnLifecycle(this) {
            viewModel.memberPages.collectAndTrace {
                adapter.submitList(it)
            }
        }

        val etSearch = requireView().findViewById<TextInputEditText>(R.id.etSearch)

        // Every text change reported by watchTextIn is written into searchQuery.
        etSearch.watchTextIn(this, true) { viewModel.searchQuery.value = it }

        val fabAdd2 = requireView().findViewById<FloatingActionButton>(R.id.fabAdd2)
        fabAdd2.setOnClickListener {
            // The button only shows a short toast; it neither navigates nor changes data.
            Toast.makeText(requireContext(), "Dodavanje u tijeku", Toast.LENGTH_SHORT).show()
        }
        // Adding is not offered while a member is being picked for a result
        fabAdd2.isVisible = customSetResultKey == null
    }

    init {
        // This runs at construction, so keepState is set before any lifecycle callback.
        keepState = true
    }

    companion object {
        const val ZERO = 0
    }
}
