/*
 * Shows supporters as swipeable cards in a ViewPager2. In onCreate the view model is created from
 * viewModelFactory, and the factory must already be assigned by then. onViewCreated hides the
 * activity's table buttons, loads the supporters and shows a progress bar until the first result
 * or an error arrives. On each result it fills the adapter, sets up the pager, the arrow listeners
 * and a PageChangeCallback, and then jumps to the remembered page or to the requested card.
 */
package com.quadatro.orgovik.features.supporters.presentation.cards.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.calendar.views.ArrowClickListener
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.RxStepHandler
import com.quadatro.orgovik.features.qr.presentation.view.ViewClickDispatcher
import com.quadatro.orgovik.features.supporters.presentation.cards.view.adapter.SupViewPagerAdapter
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.fragmentDpToPx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.uikit.pager.setupCardPager
import app.content.list.ContentViewModelFactory
import io.reactivex.internal.operators.flowable.FlowableMap
import kotlin.jvm.internal.Ref
import com.quadatro.orgovik.features.supporters.data.SupporterUI
import ui.viewmodel.TableStateViewModel

class SupCardsFragment : Fragment() {
    /**
     * This is lateinit, so it must be set before onCreate reaches the ViewModelProvider call, or
     * that call throws.
     */
    lateinit var viewModelFactory: ContentViewModelFactory
    lateinit var viewModel: TableStateViewModel

    /**
     * The adapter is lazy, so one instance is created per fragment and reused if the view is
     * recreated. It is tied to the child fragment manager and the fragment's lifecycle.
     */
    private val pagerAdapter by lazy {
        SupViewPagerAdapter(childFragmentManager, lifecycle)
    }

    private val navArgs by navArgs<SupporterCardFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.visitor?.visitSupCardsFragment(this)

        // The view model is scoped to this fragment, so lastPosition outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TableStateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not attached here (false); the fragment system adds the returned view
        // itself.
        return inflateLayout(
            -1203207998467023L,
            inflater,
            R.layout.fragment_sup_cards,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These table controls do not apply to the card view. The safe calls skip the hiding when
        // there is no activity or the button is missing.
        activity?.findViewById<ImageView>(R.id.btnTableSettings)?.hide()
        activity?.findViewById<ImageView>(R.id.btnTableSort)?.hide()
        activity?.findViewById<ImageView>(R.id.btnTableFilter)?.hide()

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = pagerAdapter

        // An id of -1 means no particular employee, so null is passed on to getSupporters.
        val currentEmployeeId =
            navArgs.supporterId.takeIf { it != -1L }

        val pbWait = requireView().findViewById<ProgressBar>(R.id.pbWait)
        pbWait.show2()
        // The supporters are mapped through RxStepHandler, scheduling is applied, and the stream
        // is bound to the view so it stops when the view goes away.
        val observable = FlowableMap(
            viewModel.repository.getSupporters(currentEmployeeId),
            RxStepHandler(viewModel, 5) as io.reactivex.functions.Function<List<SupporterUI>, List<SupporterUI>>
        )
            .applySchedulersSingle()
            .bindToLifecycle(view)

        // Both callbacks hide pbWait. isForwardDirection starts true and is one shared Ref:
        // PageChangeCallback writes it during drags, both arrow listeners receive it, and
        // setupCardPager reads it through isActivePredicate. A stored
        // viewModel.lastPosition wins over cardId, so a recreated view keeps its page.
        observable.subscribeObservableAndTrace(
            onError = {
                hideProgressBars(-1202370479844303L, pbWait, pbWait)
            },
            onNext = { emissions ->
                hideProgressBars(-1202031177427919L, pbWait, pbWait)
                pagerAdapter.supporters = emissions
                val isForwardDirection = Ref.BooleanRef().apply { element = true }

                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                viewPager.setupCardPager(
                    spacing = fragmentDpToPx(0),
                    pagerPadding = fragmentDpToPx(0),
                    activeCallback = { s ->
                        val ivArrowNext = requireView().findViewById<ImageView>(R.id.ivArrowNext)
                        ivArrowNext.scaleX = s
                        ivArrowNext.scaleY = s
                    },
                    inactiveCallback = { s ->
                        val ivArrowBack = requireView().findViewById<ImageView>(R.id.ivArrowBack)
                        ivArrowBack.scaleX = s
                        ivArrowBack.scaleY = s
                    },
                    isActivePredicate = { isForwardDirection.element }
                )

                viewPager.offscreenPageLimit = 5
                viewPager.registerOnPageChangeCallback(
                    PageChangeCallback(
                        isForwardDirection,
                        this@SupCardsFragment
                    )
                )

                val ivNextClickListener = ArrowClickListener(
                    isForwardDirection,
                    this@SupCardsFragment,
                    4
                )
                requireView().findViewById<ImageView>(R.id.ivArrowNext)
                    .setOnClickListener(ivNextClickListener)
                val ivBackClickListener = ViewClickDispatcher(
                    isForwardDirection,
                    this@SupCardsFragment,
                    2
                )
                requireView().findViewById<ImageView>(R.id.ivArrowBack)
                    .setOnClickListener(ivBackClickListener)

                if (viewModel.lastPosition != null)
                    viewPager.setCurrentItem(viewModel.lastPosition!!, false)
                else {
                    // indexOfFirst yields -1 when no supporter matches cardId.
                    val targetIndex = emissions.indexOfFirst { it.id == navArgs.cardId }
                    viewPager.setCurrentItem(targetIndex, false)
                }
            }
        )
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
