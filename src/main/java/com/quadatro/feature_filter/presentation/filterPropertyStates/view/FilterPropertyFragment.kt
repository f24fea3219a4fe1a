/*
 * Shows the options of one request type, picked by the typeId navigation argument, as a vertical
 * list. onCreate first gets dependencies injected through the grandparent fragment's router, then
 * builds the view model from the injected factory. onViewCreated reads that view model to fill the
 * title and the list, and both buttons simply pop the back stack.
 */
package com.quadatro.feature_filter.presentation.filterPropertyStates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.feature_filter.presentation.filterPropertyStates.view.adapters.StateListAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton

import host.Dismissible
import navargs.FilterPropertyFragmentArgs
import app.poll.PollOption
import requests.RequestTypeSearchViewModel
import requests.RequestsViewModelFactory

import javax.inject.Inject
import com.quadatro.feature_filter.presentation.router

class FilterPropertyFragment : Fragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    @Inject lateinit var viewModelFactory: RequestsViewModelFactory
    private lateinit var viewModel: RequestTypeSearchViewModel
    private val args: FilterPropertyFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment?.parentFragment as? Dismissible)?.router?.inject(this)

        // The view model is scoped to this fragment, so a configuration change gets back the same
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RequestTypeSearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_filter_property, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Листенеры на кнопки "Готово" и "Назад"
        requireView().findViewById<StyledButton>(R.id.btnDone)
            .setOnClickListener { findNavController().popBackStack() }
        requireView().findViewById<ImageView>(R.id.btnBack)
            .setOnClickListener { findNavController().popBackStack() }
        requireView().findViewById<TextView>(R.id.tvTitle)
            .text = viewModel.findRequestType(args.typeId)?.title

        // Вешаем адаптер на список
        val mFilterPropertyStatesListAdapter = StateListAdapter(context!!)
        requireView().findViewById<RecyclerView>(R.id.rvStateList).apply {
            layoutManager = LinearLayoutManager(
                this@FilterPropertyFragment.context!!,
                RecyclerView.VERTICAL,
                false
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rvStateList).adapter = mFilterPropertyStatesListAdapter

        // An unknown typeId gives an empty list, so the screen shows no rows instead of failing.
        val options : List<PollOption> = viewModel.findRequestType(args.typeId)?.let { it.options } ?: emptyList()
        mFilterPropertyStatesListAdapter.propertyList = options
    }
}
