/*
 * Binds a poll question whose answer is the list of voters for the report's flat, shown in a
 * RecyclerView with an optional add-member item. bindNode sets up the list, then launches one
 * coroutine per question id that watches the repository, sorts voters by absolute id, drops the
 * entry whose id equals the fragment's start time, writes the ids as JSON into the node holder and
 * refreshes the adapter. onTreeNodeBound shows or hides the validator's error text. All collectors
 * share one main-thread scope, which is cancelled when the fragment view is destroyed or the
 * binder is finalized. Tapping a member or the add item opens the voter screen with the report
 * attached.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates.MemberNewItem
import com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates.pollMemberDelegate
import com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates.pollMemberNewDelegate
import com.quadatro.orgovik.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.hide
import strings.StringDecoder
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.tree.TreeNode

class MembersListQuestionBinder(
    val containerView: View,
    val fragment: BasePollFragment<*>,
    private val validator: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>,
) : BaseLifecycleNodeBinder(
    fragment, containerView, subject
) {

    /**
     * Injection runs here so dataRepository is set before bindNode starts collecting; if the
     * activity is not MainActivity nothing is injected and the lateinit field stays unset.
     */
    init {
        (fragment.requireActivity() as? MainActivity)?.injector?.visitMembersListQuestionBinder(this)

        // The member list collectors end together with the fragment view they update.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * Every collector shares this scope; once cancelled it starts no new ones, so a bind after
     * ON_DESTROY shows no members.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds one collector job per question structure id.
     */
    private var coroutineJobs = mutableMapOf<String, Job>()

    override fun onTreeNodeBound(node: TreeNode) {
        // Node data of any other type returns early and leaves the error view unchanged.
        val nodeHolderStructure = node.data as? NodeStructureHolder ?: return

        val structure = nodeHolderStructure.structure
        // The first value says whether the answer is valid; when it is false, the second value is
        // shown as the error text.
        val (success, error) = validator(structure)
        if (!success) {
            containerView.findViewById<TextView>(R.id.tvError)?.show()
            containerView.findViewById<TextView>(R.id.tvError)?.text = error
        } else containerView.findViewById<TextView>(R.id.tvError)?.hide()
    }

    /**
     * Also releases the base binder's node lifecycle and stops all collectors in the shared scope.
     */
    override fun finalize() {
        super.finalize()
        nodeLifecycle.destroy()
        scope.cancel()
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)

        // Keeps layout change animations inside this container instead of also animating its
        // parents.
        containerView.findViewById<ConstraintLayout>(R.id.container).layoutTransition?.setAnimateParentHierarchy(
            false
        )

        // Unlike onTreeNodeBound, this cast has no fallback for other node data.
        val nodeHolderStructure = node.data as NodeStructureHolder

        containerView.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(
            containerView.context, RecyclerView.VERTICAL, false
        )

        // Only the bottom padding changes, to 16 dp; the other sides keep their current values.
        containerView.findViewById<RecyclerView>(R.id.rv)
            .setPadding(containerView.findViewById<RecyclerView>(R.id.rv).paddingLeft,
                containerView.findViewById<RecyclerView>(R.id.rv).paddingTop,
                containerView.findViewById<RecyclerView>(R.id.rv).paddingRight,
                dpToPx(containerView.context, 16))

        val adapter = SectionedDiffAdapter(
            listOf(
                pollMemberDelegate { selectedVoter ->
                    fragment.report?.let { report ->
                        fragment.findNavController().navigate(
                            R.id.voterFragment,
                            bundleOf(
                                StringDecoder.decode(-1475770918038479L) to selectedVoter,
                                StringDecoder.decode(-1475796687842255L) to report,
                            ),
                        )
                    }
                },
                pollMemberNewDelegate {
                    fragment.report?.let {
                        // The add item passes no selected voter and instead a copy of the report,
                        // tied to this task row (the fragment's start time) and to this question's
                        // column.
                        val voter = it.copy()
                        voter.taskRowId = fragment.startTime
                        voter.taskColumnId = nodeHolderStructure.structure.id
                        fragment.findNavController().navigate(
                            R.id.voterFragment,
                            bundleOf(
                                StringDecoder.decode(-1499638051302351L) to null,
                                StringDecoder.decode(-1499663821106127L) to voter,
                            ),
                        )
                    }
                },
            )
        )
        containerView.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Rebinding the same question cancels its previous collector, so only one collector keeps
        // writing the result.
        coroutineJobs[nodeHolderStructure.structure.id]?.cancel()
        coroutineJobs[nodeHolderStructure.structure.id] = scope.launch {
            // Without a report or a flat name nothing is collected, and the list stays empty.
            val report = fragment.report ?: return@launch
            val houseId = report.houseId
            val flatName = fragment.report?.flatName ?: return@launch
            dataRepository
                .watchVoterListForFlat(fragment.taskId, houseId, flatName)
                .map { list ->
                    list.sortedWith(VoterIdComparator()).filterNot { item ->
                        item.id == fragment.startTime
                    }
                }
                .flowOn(Dispatchers.IO)
                .collectAndTrace { voterList ->
                    val resultSelectedArray = voterList.map { it.id }
                    // The stored answer is the JSON array of the remaining ids, such as "[3,-5]",
                    // followed by a change notification.
                    nodeHolderStructure.text = Gson().toJson(resultSelectedArray)
                    nodeHolderStructure.onResultChanged()

                    // Editable questions get an extra item for adding a new member
                    if (
                        nodeHolderStructure.structure.readonly != true &&
                        fragment.report?.readonlyMode != true
                    ) {
                        // With displayResidents true and two voters the list has three items, with
                        // the add item last; otherwise it holds only the add item.
                        adapter.items = if (nodeHolderStructure.structure.displayResidents == true) {
                            voterList + listOf(MemberNewItem())
                        } else {
                            listOf(MemberNewItem())
                        }
                    } else {
                        // When the question or the report is read-only, residents are shown only
                        // if displayResidents is true, and there is no add item.
                        adapter.updateItems(
                            if (nodeHolderStructure.structure.displayResidents == true) {
                                voterList
                            } else {
                                listOf()
                            }
                        )
                    }
                }
        }

        // The description view is hidden when the description is null or empty.
        containerView.findViewById<TextView>(R.id.tvDescription).visibility =
            if (nodeHolderStructure.structure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<TextView>(R.id.tvDescription).text =
            nodeHolderStructure.structure.description
    }

    override fun getLayoutId(): Int {
        return R.layout.item_question_chip_rv
    }
}
