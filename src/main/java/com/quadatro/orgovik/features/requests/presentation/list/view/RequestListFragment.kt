/*
 * Shows the requests screen: a horizontal two-page pager, tabs bound to it, and an add button
 * visible only on the first page. onCreate hands the fragment to the activity's fragment visitor
 * and then builds the view model, which onViewInit later reads for each page's paged data and
 * query. Tapping a request opens its card, and the add button opens a request type dialog whose
 * choice opens a new card for that category.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import base.BaseFragment

import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestListPageItem
import com.quadatro.orgovik.features.requests.presentation.list.view.delegates.requestListPageDelegate
import com.quadatro.orgovik.features.requests.presentation.list.viewmodel.RequestListViewModel
import com.quadatro.orgovik.features.requests.presentation.list.viewmodel.RequestListViewModelFactory
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog

import kotlinx.android.synthetic.main.fragment_request_list.*

import strings.StringDecoder

import app.analytics.functions.MultiFunction.Companion.REQUEST_TAB_CONFIGURER

class RequestListFragment : BaseFragment() {

    companion object {

        const val DEFAULT_PAGE = 0

        /** The add button's action (ActionClickListener2 id 24): the request type picker. */
        @JvmStatic
        fun showRequestTypesDialog(fragment: RequestListFragment, view: View) = fragment.showRequestTypesDialog()
    }

    override fun getLayoutId(): Int = R.layout.fragment_request_list

    /**
     * Must be assigned before onCreate reaches the ViewModelProvider call, otherwise reading this
     * lateinit throws.
     */
    lateinit var viewModelFactory: RequestListViewModelFactory
    lateinit var viewModel: RequestListViewModel
    init {
        keepView = true
    }


    override fun onViewInit(view: View) {
        vpRequests.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A single page delegate renders both pages, which differ only in the RequestListPageItem
        // each receives.
        val viewPagerAdapter = SectionedDiffAdapter(
            listOf(
                requestListPageDelegate {
                    // Both branches open the same card with timestamp -1 and no category or title.
                    // Only urgent differs, being true for items in exec context.
                    if (it.isExecContext)
                        findNavController().navigate(
                            RequestListToRequestCardAction(
                                requestNumber = it.request.localId,
                                category = null,
                                timestamp = -1L,
                                title = null,
                                urgent = true
                            )
                        )
                    else
                        findNavController().navigate(
                            RequestListToRequestCardAction(
                                requestNumber = it.request.localId,
                                category = null,
                                timestamp = -1L,
                                title = null,
                                urgent = false
                            )
                        )
                }
            )
        )
        // This has to come before the adapter is attached, because RecyclerView throws if stable
        // ids change while observers are registered.
        viewPagerAdapter.setHasStableIds(true)
        vpRequests.adapter = viewPagerAdapter
        fabAdd3.setOnClickListener { showRequestTypesDialog() }
        // Attached after the pager has its adapter, since the mediator throws when there is none.
        TabLayoutMediator(tabsRequest, vpRequests, REQUEST_TAB_CONFIGURER).attach()
        viewModel.run {
            // Page 0 gets the request stream with the search query and false. Page 1 gets the
            // section stream with the section query and true. The order matters because the
            // add-button logic below keys on index 0.
            viewPagerAdapter.setItems(
                listOf(
                    RequestListPageItem(
                        StringDecoder.decode(-1699319670827983L),
                        pagedRequests,
                        searchQuery,
                        false
                    ),
                    RequestListPageItem(
                        StringDecoder.decode(-1699328260762575L),
                        pagedSections,
                        sectionQuery,
                        true
                    ),
                )
            )
        }
        vpRequests.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The add button is shown only on the first page
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    fabAdd3.run {
                        // If the button is already visible, any running fade is cancelled and the
                        // alpha is reset. Otherwise it fades in from 0 over 300 ms.
                        if (visibility == View.VISIBLE) {
                            animate().cancel()
                            alpha = 1F
                        } else {
                            // Alpha goes to 0 before show so the fade starts from transparent
                            // instead of flashing at full opacity.
                            alpha = 0F
                            show()
                            animate().apply {
                                interpolator = LinearInterpolator()
                                duration = 300L
                                alpha(1F)
                                withEndAction { alpha = 1F }
                                start()
                            }
                        }
                    }
                } else {
                    fabAdd3.run {
                        // A button already GONE is left alone. One that is visible or mid fade-out
                        // restarts its fade from alpha 1.
                        if (visibility != View.GONE) {
                            alpha = 1F
                            animate().apply {
                                interpolator = LinearInterpolator()
                                duration = 300L
                                alpha(0F)
                                // Runs only if the fade finishes. If page 0 is picked within the
                                // 300 ms, the button is still VISIBLE, so the cancel above skips
                                // this and restores alpha 1.
                                withEndAction {
                                    visibility = View.GONE
                                    alpha = 0F
                                }
                                start()
                            }
                        }
                    }
                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)
            ?.fragmentVisitor
            ?.visitRequestListFragment(this)
        // Reading viewModelFactory here relies on it being set by now, typically during the
        // visitor call just above.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RequestListViewModel::class.java)
    }


    /**
     * Opens a cancellable type picker with no preselected category as a child fragment.
     */
    private fun showRequestTypesDialog() {
        val fragmentManager = childFragmentManager
        RequestTypesDialog().run {
            isCancelable = true
            categoryItem = null
            // A choice navigates to the card with a decoded request number, the chosen category,
            // timestamp -1 and urgent false.
            onSelected = { item ->
                this@RequestListFragment.findNavController().navigate(
                    RequestListToRequestCardAction(
                        requestNumber = StringDecoder.decode(-1700221613960143L),
                        category = item.requestCategory,
                        timestamp = -1L,
                        title = null,
                        urgent = false
                    )
                )
            }
            // commitAllowingStateLoss avoids a throw if state is already saved, at the cost that
            // the dialog may not be restored.
            fragmentManager.beginTransaction()
                .add(this, RequestTypesDialog::class.java.name)
                .commitAllowingStateLoss()
        }
    }
}
