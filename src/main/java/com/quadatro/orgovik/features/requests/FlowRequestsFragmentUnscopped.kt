package com.quadatro.orgovik.features.requests

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PostedReceiverAction
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.NavDestinationListener
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_flow_requests.*

/**
 * Fragment used as a host to perform requests flow
 */
class FlowRequestsFragmentUnscopped : BaseFlowFragmentUnscopped() {
  companion object {
    private const val DEFAULT_TAB_INDEX: Int = 0
  }

  @Inject
  lateinit var dataRepository: DataRepository

  @Inject
  lateinit var contentRepository: ContentRepository

  // The lambda reads the lateinit field only when invoked, after injection has set it. Reading it
  // earlier would throw.
  override val repositoryProvider: () -> DataRepository
    get() = { dataRepository }

  override val counterSupplier: () -> ContentRepository
    get() = { contentRepository }

  override val navHostId: Int
    get() = R.id.requests_host

  override val layoutId: Int
    get() = R.layout.fragment_flow_requests

  // Lazy because requireContext throws until the fragment is attached.
  val accentColor by lazy {
    ContextCompat.getColor(requireContext(), R.color.accent)
  }
  val primaryTextColor by lazy {
    ContextCompat.getColor(requireContext(), R.color.primary_text)
  }
  val secondaryTextColor by lazy {
    ContextCompat.getColor(requireContext(), R.color.secondary_text)
  }
  // Read on each access because the synthetic views belong to the current inflated layout.
  val tabButtons get() =
    listOf(
      tabButtonToRequestList,
      tabButtonToRequestCard,
      tabButtonToRequestMember,
      tabButtonToRequestSteps
    )
  // One tab can own several destinations: the member tab covers both the members list and the
  // voter screen.
  val tabFragmentIds = mapOf<Int, List<Int>>(
    R.id.tabButtonToRequestList to listOf(R.id.requestListFragment),
    R.id.tabButtonToRequestCard to listOf(R.id.requestCardFragment),
    R.id.tabButtonToRequestMember to listOf(R.id.requestMembersFragment, R.id.voterFragment),
    R.id.tabButtonToRequestSteps to listOf(R.id.requestStepFragment)
  )
  var tabVisibility = listOf(1, 1, 1, 0)

  val destinationChangedListener: NavController.OnDestinationChangedListener =
      NavDestinationListener(this, 1)
  val tabSelectionSubject = PublishSubject.create<Int>()
  // The tab buttons' taps (ClickHandler kind 16 pushes the tapped view's id here).
  val navigationClicks: PublishSubject<Int> get() = tabSelectionSubject

  // Read by NavDestinationListener (mode 1) and the post that registers it: passed tabs in primary
  // text, the current one in accent, the next one in secondary text.
  val passedTabColor: Int get() = primaryTextColor
  val currentTabColor: Int get() = accentColor
  val nextTabColor: Int get() = secondaryTextColor
  val navigationListener: NavController.OnDestinationChangedListener get() = destinationChangedListener
  // NavDestinationListener (mode 1) reads the tab buttons and their destinations under these names.
  val tabs get() = tabButtons
  val tabDestinations get() = tabFragmentIds

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity as? MainActivity)?.fragmentVisitor?.visitFlowRequestsFragmentUnscopped(
        this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The synthetic view cache is cleared here by the Kotlin Android Extensions plugin.
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Posted so it runs on a later main-thread pass, after view creation has finished.
    view.post(PostedReceiverAction(this, 17))
  }
}
