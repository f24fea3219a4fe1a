/*
 * Shows the steps of one request as a list of typed input rows and closes the screen once they are
 * done. onCreate injects dependencies through the hosting activity, builds the view model from the
 * injected factory, gives it the id from the navigation arguments and starts loading. onViewInit
 * then attaches the adapter and collects the view model's item, state and title streams. The
 * footer's save action calls commit on the view model. The fragment pops itself off the back stack
 * when the state stream reports COMPLETED, and the footer's back action does the same.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.multiSelectInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.selectInputDelegate
import com.quadatro.core.data.model.RequestStep
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.dateInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.instantInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.longTextInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.numberInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.requestStepsFooter
import com.quadatro.orgovik.features.requests.presentation.steps.view.delegates.stringInputDelegate
import com.quadatro.orgovik.features.requests.presentation.steps.viewmodel.RequestStepState
import com.quadatro.orgovik.features.requests.presentation.steps.viewmodel.RequestStepViewModel
import com.quadatro.orgovik.features.requests.presentation.steps.viewmodel.RequestStepsViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_request_step.*
import app.animation.ElevationAnimator

class RequestStepFragment : BaseFragment() {

    init {
        updatesPaddingTop = true
    }

    @Inject
    lateinit var viewModelFactory: RequestStepsViewModelFactory
    /**
     * Assigned in onCreate, and everything that reads it, including the footer callbacks, runs
     * after that.
     */
    lateinit var viewModel: RequestStepViewModel

    private val navArgs: RequestStepFragmentArgs by navArgs()
    /**
     * This is built lazily, so it is first created in onViewInit, after onCreate has set
     * viewModel. The footer lambdas read viewModel only when tapped, not when the list is built.
     */
    private val adapter by lazy {
        SectionedDiffAdapter(
            delegates = listOf(
                stringInputDelegate<RequestStep>(),
                longTextInputDelegate<RequestStep>(),
                numberInputDelegate<RequestStep>(),
                dateInputDelegate<RequestStep>(),
                instantInputDelegate<RequestStep>(),
                selectInputDelegate<RequestStep>(),
                multiSelectInputDelegate<RequestStep>(),
                requestStepsFooter(
                    onSave = { viewModel.commit() },
                    onBack = { NavHostFragment.findNavController(this).popBackStack() }
                )
            )
        )
    }
    override fun onViewInit(view: View) {
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter

        launchWhenStarted {
            // Every emitted list is handed to the adapter as a whole.
            viewModel.stepItems.collectAndTrace { items ->
                adapter.submitList(items)
            }
        }

        launchWhenStarted {
            viewModel.state.collectAndTrace { state ->
                when (state) {
                    // Only COMPLETED is acted on. The qualified this names the fragment, because a
                    // bare this inside the lambda need not be it.
                    RequestStepState.COMPLETED -> NavHostFragment.findNavController(this@RequestStepFragment).popBackStack()
                    else -> {}
                }
            }
        }

        launchWhenStarted {
            viewModel.title.collectAndTrace { title ->
                label.text = title
            }
        }

        ElevationAnimator.attachScrollElevation(rv, arrayOf(label), 8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection through the hosting activity, if it is attached
        (activity as? MainActivity)?.flowHolder?.visitRequestStepFragment(
            this
        )
        // viewModelFactory is lateinit, so it must be injected above. If the activity is not a
        // MainActivity or has no flowHolder, nothing sets it and reading it here throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[RequestStepViewModel::class.java]
        // This is the first read of navArgs. The navArgs() delegate builds it with fromBundle,
        // which throws IllegalArgumentException when the step id argument is absent or null.
        viewModel.currentRequestId = navArgs.stepId
        viewModel.loadSteps()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_request_step
}
