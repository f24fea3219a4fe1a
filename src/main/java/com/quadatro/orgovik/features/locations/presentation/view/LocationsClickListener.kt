/*
 * Routes clicks from several screens through one View.OnClickListener whose three untyped slots
 * are cast according to mode. Mode 0 starts a download of the selected location or organization
 * node and wires up the progress UI and the completion handlers. Mode 1 forwards to
 * GeopointManuallyBinder, and mode 2 validates a date or instant question and then opens a picker
 * or stamps the current time. Any other mode toggles a supporter's voted flag. The slots must hold
 * exactly the types each mode casts to, or onClick throws ClassCastException.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.HousePageRequest
import com.quadatro.core.data.PageCounter
import com.quadatro.core.data.PageItemsFunction
import com.quadatro.core.data.PageStopCondition
import com.quadatro.core.data.mapper.compactDateFormat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.viewmodel.HouseCompletableFunction
import com.quadatro.orgovik.features.locations.presentation.viewmodel.HouseDownloadFunction
import com.quadatro.orgovik.features.locations.presentation.viewmodel.OrganizationCompletableFunction
import com.quadatro.orgovik.features.locations.presentation.viewmodel.OrganizationDownloadFunction
import com.quadatro.orgovik.features.locations.presentation.viewmodel.OrganizationLeafDownloadFunction
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.DateInstantQuestionBinder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.DateRangeSelectableValidator
import com.quadatro.orgovik.features.polls.presentation.view.adapters.DateSelectionListener
import com.quadatro.orgovik.features.polls.presentation.view.adapters.GeopointManuallyBinder
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterTableAdapter
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.gone
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.visible
import com.quadatro.uikit.multilineChips.MultilineChip

import io.reactivex.Completable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableFlatMapCompletableCompletable
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.internal.operators.flowable.FlowableRepeatUntil
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.internal.Ref
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

// Shared click listener; mode selects which screen's action is performed
class LocationsClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int
) : View.OnClickListener {

    /**
     * Stores holder in second and ref in third with mode 1, matching the casts in the mode 1
     * branch of onClick.
     */
    constructor(binder: GeopointManuallyBinder, ref: Ref.ObjectRef<*>, holder: NodeStructureHolder) :
        this(binder, holder, ref, 1)

    override fun onClick(view: View) {
        when (mode) {
            0 -> onDownloadClick()
            1 -> GeopointManuallyBinder.onGeopointClick(
                first as GeopointManuallyBinder,
                third as Ref.ObjectRef<*>,
                second as NodeStructureHolder,
                view
            )
            2 -> onDateChipClick()
            else -> onSupporterCheckClick()
        }
    }

    /**
     * Disables the download button and swaps the title for a spinner, then builds one Completable
     * for the selected node and subscribes to it. The progressHud and isBatch refs are filled
     * inside the branch and then handed to the completion and failure actions.
     */
    private fun onDownloadClick() {
        val fragment = first as TaskTreesFragment
        val view = second as View
        val sharedRef = third as Ref.ObjectRef<*>
        fragment.requireView().findViewById<ConstraintLayout>(R.id.btnDownload).isEnabled = false
        val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.pbDownload)
        progressBar.visible()
        val title = fragment.requireView().findViewById<TextView>(R.id.tvDownloadTitle)
        title.gone()
        val progressHud = Ref.ObjectRef<KProgressHUD>()
        // A null selection, or a node type not matched below, falls through to an empty
        // Completable, which completes at once and runs the completion action.
        val treeObj: TreeDataObj? = fragment.viewModel.selectedTree.value?.treeObj
        val isBatch = Ref.BooleanRef()
        val download: Completable = when {
            treeObj is LocationsTreeObj && treeObj.type == Location.Type.HOUSE -> {
                val viewModel = fragment.viewModel
                val taskId = fragment.args.task.id
                val houseId = treeObj.id
                val repository = viewModel.repository
                // These counters are shared across pages: HousePageRequest and PageStopCondition
                // both receive loadedCount, and PageCounter runs on each successful page with
                // totalCount.
                val loadedCount = AtomicInteger(0)
                val totalCount = AtomicLong(0L)
                // The page request is repeated until the stop condition holds
                val page = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                    SingleCreate(HousePageRequest(repository, taskId, houseId, loadedCount)),
                    PageCounter(totalCount, 0)
                )
                // FlowableRepeatUntil resubscribes to the single-page source after each
                // completion, so HousePageRequest runs again for every page until
                // PageStopCondition returns true; each page is then mapped to its items.
                val pages = FlowableRepeatUntil(page.toFlowable(), PageStopCondition(totalCount, loadedCount, 0))
                    .map(PageItemsFunction.INSTANCE)
                val saved = DataRepository.persistPages(pages, repository.database, taskId, houseId)
                    .map(HouseDownloadFunction(viewModel))
                // FlowableToListSingle waits for every saved page before HouseCompletableFunction
                // gets the list, so an error in any page fails the whole download.
                SingleFlatMapCompletable(
                    io.reactivex.internal.operators.flowable.FlowableToListSingle<Any, MutableList<Any>>(saved),
                    HouseCompletableFunction(viewModel)
                )
            }
            treeObj is OrganizationsTreeObj && treeObj.type == Organization.Type.LEAF -> {
                val viewModel = fragment.viewModel
                val taskId = fragment.args.task.id
                val organizationId = treeObj.id
                val downloaded = viewModel.repository.downloadOrganization(taskId, organizationId)
                    .map(OrganizationDownloadFunction(viewModel))
                // As with houses, all downloaded results are gathered into one list before
                // OrganizationCompletableFunction receives them.
                SingleFlatMapCompletable(
                    io.reactivex.internal.operators.flowable.FlowableToListSingle<Any, MutableList<Any>>(downloaded),
                    OrganizationCompletableFunction(viewModel)
                )
            }
            treeObj is OrganizationsTreeObj && treeObj.type == Organization.Type.MIDDLE_DOWNLOADABLE -> {
                val viewModel = fragment.viewModel
                val taskId = fragment.args.task.id
                val progressListener = DownloadProgressListener(view, progressHud)
                // The LinkedHashSet drops duplicate leaves and keeps the insertion order of
                // collectDownloadable, which is the order in which FlowableFromIterable emits
                // them.
                val leaves = LinkedHashSet<OrganizationsTreeObj>()
                viewModel.collectDownloadable(treeObj, leaves)
                val downloadLeaf = OrganizationLeafDownloadFunction(viewModel, taskId, leaves, progressListener)
                ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
                // Leaves are downloaded with no concurrency cap (Int.MAX_VALUE) and delayErrors
                // false, so the first failing leaf ends the batch and cancels the leaves still
                // running.
                val completable = FlowableFlatMapCompletableCompletable(
                    FlowableFromIterable(leaves),
                    downloadLeaf,
                    false,
                    Int.MAX_VALUE
                )
                // isBatch becomes true only in this branch; the other branches leave it false when
                // DownloadFailedAction receives it.
                isBatch.element = true
                // The HUD appears while the chain is assembled, before subscription, and the user
                // cannot dismiss it. Its determinate ring runs from 0 to 1000, so a progress of
                // 500 fills half of it.
                progressHud.element = KProgressHUD.create(fragment.activity)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                    .setLabel(strings.StringDecoder.decode(-1846113063070671L))
                    .setMaxProgress(1000)
                    .setDimAmount(0.5f)
                    .setCancellable(false)
                    .show()
                completable
            }
            else -> io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
        }
        // bindToLifecycle disposes the subscription when the view detaches, and both actions share
        // the progressHud ref filled above.
        download.applySchedulersCompletable().bindToLifecycle(view)
            .subscribeCompletableAndTrace(
                onComplete = DownloadCompletedAction(progressHud, fragment),
                onError = DownloadFailedAction(isBatch, sharedRef, progressHud, fragment)
            )
    }

    /**
     * Validates the question first. On failure it shows the message in tvError and sets hasError;
     * otherwise it hides the error and acts according to the binder's date type.
     */
    private fun onDateChipClick() {
        val binder = first as DateInstantQuestionBinder
        val holder = second as NodeStructureHolder
        val chip = third as MultilineChip
        val (isValid, message) = binder.validate(holder.column)
        if (!isValid) {
            val errorView = binder.container.findViewById<TextView>(R.id.tvError)
            errorView.visible()
            binder.container.findViewById<TextView>(R.id.tvError).text = message
            binder.hasError = true
        } else {
            val errorView = binder.container.findViewById<TextView>(R.id.tvError)
            errorView.gone()
            when (binder.dateType) {
                ColumnStructure.Type.DATE -> {
                    val builder = MaterialDatePicker.Builder.datePicker()
                    // Text mode lets the user type the date, and when the column has a validator,
                    // the allowed days are limited to its timestampRange.
                    builder.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                    // Preselect the stored date shifted by one day (in milliseconds), or now when nothing is stored
                    val selection = holder.value.takeIf { it.isNotBlank() }
                        ?.let { compactDateFormat.parse(it) }
                        ?.let { it.time + 86400000L }
                    // For example, a stored value that parses to 1,000,000,000,000 ms opens the
                    // picker at 1,000,086,400,000, while a blank or whitespace-only value opens it
                    // at the current time.
                    builder.setSelection(selection ?: System.currentTimeMillis())
                    val constraintsBuilder = CalendarConstraints.Builder()
                    val validator = holder.column.validator
                    if (validator != null) {
                        val (from, to) = validator.timestampRange
                        constraintsBuilder.setValidator(DateRangeSelectableValidator(from, to))
                    }
                    builder.setCalendarConstraints(constraintsBuilder.build())
                    builder.setTitleText(strings.StringDecoder.decode(-1491460433570767L))
                    val picker = builder.build()
                    // DateSelectionListener receives the chip, binder and holder and handles the
                    // confirmed date; showNow commits the dialog immediately.
                    picker.addOnPositiveButtonClickListener(DateSelectionListener(chip, binder, holder))
                    picker.showNow(binder.fragment.childFragmentManager, strings.StringDecoder.decode(-1491791146052559L))
                    // This check uses isNotEmpty while the selection above uses isNotBlank, so a
                    // whitespace-only value still relabels and checks the chip.
                    if (holder.value.isNotEmpty()) {
                        chip.setText(strings.StringDecoder.decode(-1492332311931855L) + holder.value)
                        chip.setChecked(true)
                    }
                }
                ColumnStructure.Type.INSTANT -> {
                    // The current time in milliseconds is shown on the chip and saved as its
                    // decimal string through saveValue.
                    val now = System.currentTimeMillis()
                    chip.setText(strings.StringDecoder.decode(-1491812620889039L) + binder.formatInstant(now))
                    chip.setChecked(true)
                    binder.saveValue(holder, now.toString())
                    // When holder.value is non-empty at this point, the chip is relabeled from it.
                    // A value that parses as a Long is formatted as an instant, and anything else
                    // shows the decoded fallback text.
                    if (holder.value.isNotEmpty()) {
                        val timestamp = holder.value.toLongOrNull()
                        chip.setText(
                            strings.StringDecoder.decode(-1492362376702927L) +
                                (timestamp?.let { binder.formatInstant(it) } ?: strings.StringDecoder.decode(-1492452571016143L))
                        )
                        chip.setChecked(true)
                    }
                }
                else -> error(strings.StringDecoder.decode(-1492456865983439L))
            }
        }
    }

    /**
     * Passes the supporter's id and the opposite of the checkbox's current state to
     * onVotedChanged; the checkbox itself is not changed here.
     */
    private fun onSupporterCheckClick() {
        val adapter = first as SupporterTableAdapter
        val item = second
        val holder = third as SupporterTableAdapter.CheckBoxCellViewHolder
        adapter.onVotedChanged.invoke((item as SupporterEntry).id, !holder.checkBox.isChecked)
    }
}
