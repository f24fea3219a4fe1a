/*
 * Dispatches a view click to one of eleven branches chosen by the integer action code given at
 * construction, with first and second carrying the objects that branch needs. The objects are cast
 * only when the click arrives. Codes 0–9 each expect a fixed pair of types, for example a
 * FilterListAdapter and a Poll for 0, or a Dialog and a ResultConverter for 8. Every other code
 * goes to WareConfirmFragment.beginConfirmation. No state is kept between clicks; the listener
 * reads only its three constructor values and the clicked view.
 */
package com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.VersionBoundAction
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_problem.presentation.problemcard.view.ProblemCardFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.DeprecatedActivity
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.polls.presentation.view.BasePollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.FlatDeliveryFragment
import com.quadatro.orgovik.features.polls.presentation.view.adapters.FlatBtnState
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.VoterTableAdapter2
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardFragment
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.MiddleLevelNodeViewBinder
import com.quadatro.orgovik.features.ware.presentation.view.WareConfirmFragment
import converter.ResultConverter
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.poll.Poll
import app.tree.TreeNode

/** Click handler shared by several screens; [action] selects which handler runs. */
class ActionClickListener(
    private val first: Any,
    private val second: Any?,
    private val action: Int
) : View.OnClickListener {

    /**
     * The casts run only here, so a wrong pairing of action and arguments constructs without error
     * but throws ClassCastException on the first click.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Has the same effect as tapping the row container in FilterListAdapter: the poll's
            // subtitle, not its title, is passed to onItemClick.
            0 -> {
                (first as FilterListAdapter).onItemClick(
                    (second as Poll).subtitle
                )
            }
            // Opens the media viewer at index 3 from the fragment's third icon, and passes second
            // on as the media list. The icon's transition name is set to a decoded prefix followed
            // by 3 just before the call. The fragment must have a view and an Activity context, or
            // requireView or the cast throws.
            1 -> {
                (first as ProblemCardFragment).let { fragment ->
                    MediaViewerActivity.startViewer(
                        fragment.context as Activity,
                        3,
                        fragment.requireView().findViewById<ImageView>(R.id.ivIcon3).also { view ->
                            view.transitionName = StringDecoder.decode(-50464546024399L) + 3
                        },
                        second as List<Any>
                    )
                }
            }
            2 -> {
                (first as DeprecatedActivity).let { activity ->
                    val versionAction = second as VersionBoundAction
                    // Uses target when it is non-null. Otherwise the URI is OrganizerApi's
                    // contents string with its first character dropped, followed by
                    // relativeTarget. The intent's action is a decoded string.
                    activity.startActivity(
                        Intent(
                            StringDecoder.decode(-1328066992729039L),
                            Uri.parse(
                                versionAction.target
                                    ?: (OrganizerApi.instance.contents.drop(1) +
                                            versionAction.relativeTarget)
                            )
                        )
                    )
                }
            }
            3 -> {
                (first as AddressListAdapter.FlatItem).let { flatItem ->
                    (second as AddressListAdapter).let {
                        // Sends the flat's id, number and local id together with the block id and
                        // title from the adapter's location. Residents is left null, and a null
                        // location title is replaced by a decoded fallback string.
                        LocationsFragment.reportTableEvents.reportData(
                            ReportTableDto(
                                entityId = flatItem.flat.id,
                                flatId = flatItem.flat.number,
                                blockId = it.location.id,
                                blockName = it.location.title ?: StringDecoder.decode(-1817830703426511L),
                                floorName = it.locationName,
                                residents = null,
                                flatLocalId = flatItem.flat.localId
                            )
                        )
                    }
                }
            }
            4 -> {
                (first as Ref.BooleanRef).let { flag ->
                    (second as BasePollCardFragment<*>).also {
                        // The shared flag is set to false before the pager is moved, so it already
                        // holds false when the page changes.
                        flag.element = false
                        // Steps back one page but never below page 0: from page 2 it goes to 1,
                        // and page 0 stays at 0.
                        it.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                            it.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem +
                                    if (it.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem > 0) -1 else 0
                        )
                    }
                }
            }
            5 -> {
                (first as FlatDeliveryFragment).let { fragment ->
                    val column = second as ColumnStructure
                    // Reads the subject's current list and emits the rewritten copy on the same
                    // subject.
                    fragment.viewModel.flatsSubject.let { subject ->
                        subject.onNext(
                            (fragment.viewModel.flatsSubject.value ?: emptyList())
                                .map { flatUI ->
                                    flatUI.copy().apply {
                                        // Every row gets a YES answer for this column, its other
                                        // answers kept. Rows are copied first, so the objects in
                                        // the list emitted earlier keep their answers.
                                        // A null value emits an empty list.
                                        answers = answers.filter { it.id != column.id } + Answer(
                                                id = column.id,
                                                value = FlatBtnState.YES.text
                                            )
                                    }
                                }
                        )
                    }
                }
            }
            6 -> {
                // Forwards the supporter's id and phone, in that order, to the adapter's phone
                // callback.
                val onPhoneClick = (first as VoterTableAdapter2).onPhoneClick
                val entry = second as SupporterEntry
                onPhoneClick.invoke(entry.id, entry.phone)
            }
            7 -> {
                (first as Ref.BooleanRef).let { flag ->
                    (second as TaskCardFragment).also {
                        // This mirrors action 4 but sets the flag to true and steps forward. The
                        // pager advances one page only while currentItem is below the card count,
                        // which is taken as 0 when taskCardsAdapter is null. For example, with 5
                        // cards, page 2 goes to 3, and with no adapter it stays where it is.
                        flag.element = true
                        it.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                            it.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem +
                                    if (it.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem < (
                                                it.taskCardsAdapter?.itemCount ?: 0
                                                )
                                    ) 1 else 0
                        )
                    }
                }
            }
            8 -> {
                (first as Dialog).also { dialog ->
                    (second as ResultConverter).also {
                        // The dialog is dismissed before the converter is released.
                        dialog.dismiss()
                        it.release()
                    }
                }
            }
            9 -> {
                // Only nodes whose data is a Location reach onLocationClick. Any other data, or
                // null, makes the click do nothing.
                val node = first as TreeNode
                val binder = second as MiddleLevelNodeViewBinder
                (node.data as? Location)
                    ?.also {
                        binder.onLocationClick(it)
                    }
            }
            else -> {
                // Every action code outside 0–9 ends up here. This is the only branch that passes
                // the clicked view on, and it casts first to WareConfirmFragment and second to
                // CoroutineScope.
                WareConfirmFragment.beginConfirmation(
                    (first as WareConfirmFragment),
                    (second as CoroutineScope),
                    v
                )
            }
        }
    }
}
