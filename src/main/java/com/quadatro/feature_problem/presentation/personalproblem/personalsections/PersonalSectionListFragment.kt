/*
 * Shows the personal sections as a vertical list under the BaseHeaderFragment header. The tap
 * callback takes no argument, so every section row opens the same article list screen, and back
 * navigates up.
 */
package com.quadatro.feature_problem.presentation.personalproblem.personalsections

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animators.ItemAnimatorFactory
import articles.SectionAdapter
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.orgovik.R
import strings.StringDecoder

class PersonalSectionListFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-45211801021391L)
    override fun getLayoutId(): Int =
        R.layout.fragment_personal_sectionlist
    override val backAction: (android.view.View) -> Unit = {
        findNavController().navigateUp()
    }


    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The lambda does not receive the tapped row, so SectionAdapter can only trigger this one
        // navigation.
        var onItemClick: () -> Unit =
            { findNavController().navigate(R.id.action_personalSectionListFragment_to_articleListFragment) }


        val adapter = SectionAdapter(onItemClick)



        with(requireView().findViewById<RecyclerView>(R.id.rvSections)) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rvSections).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvSections).itemAnimator = ItemAnimatorFactory.create()

        // The full refresh is posted so it runs after onViewCreated returns, when the layout
        // manager, adapter and animator are set.
        requireView().findViewById<RecyclerView>(R.id.rvSections).post {
            adapter.notifyDataSetChanged()
        }
    }
}
