/*
 * Binds a poll question whose answer is a list of requests: it shows the validation state, a
 * description and a two-column list of request items. Each bind launches a coroutine in the
 * main-thread scope. It watches either the current voter's requests or the requests whose ids are
 * stored in the holder's text. Each emission writes the ids back to the holder, notifies it and
 * submits items to a sectioned adapter. One job is kept per structure id, so rebinding replaces
 * the earlier collector; the whole scope ends when the fragment view is destroyed or on finalize.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates.pollMemberRequestDelegate
import com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates.pollMemberRequestNewDelegate
import com.quadatro.orgovik.features.requests.domain.DefaultListItem
import com.quadatro.orgovik.features.requests.domain.RequestItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog
import com.quadatro.orgovik.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.hide
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_question_chip_rv.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import strings.StringDecoder
import app.tree.TreeNode

class MemberRequestsBinder(val view: View,
                           val fragment: BasePollFragment<*>,
                           val validator: (ColumnStructure) -> Pair<Boolean, String>,
                           subject: PublishSubject<Unit>): BaseLifecycleNodeBinder(fragment, view, subject) {

    /**
     * Once cancelled, later launches in this scope start already cancelled, so nothing new is
     * collected after the view is destroyed.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds at most one collector per structure id; bindNode cancels the stored job before putting
     * a new one in its place.
     */
    var requestJobs: MutableMap<String, Job> = LinkedHashMap()

	// ==== Initialization ============================================================================================

    init {
        // Hosts that are not MainActivity skip the visitor registration.
        val activity = fragment.requireActivity() as? MainActivity
        activity?.fragmentVisitor?.visitMemberRequestsBinder(this)

        // The request collectors end together with the fragment view they update.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }

    /**
     * Must be set before the first collector started in bindNode runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var interactor: RequestsInterator

	// ==== Lifecycle =================================================================================================

    override fun onTreeNodeBound(node: TreeNode) {

        // Nodes without a NodeStructureHolder leave the error view as it is.
        val holder = node.data as? NodeStructureHolder ?: return

        // The validator returns (isValid, message); valid hides the error, invalid shows it with
        // the message as its text.
        with(validator(holder.structure)) {
            if (first) {
                view.tvError?.let { it.hide() }
            } else {
                view.tvError?.let { it.show() }
                view.tvError?.text = second
            }
        }
    }

	/**
	 * A second path that ends the collectors, in case the lifecycle observer never saw ON_DESTROY.
	 */
	override fun finalize() {
        super.finalize()
		scope.cancel()
	}

	// ==== Bind view =================================================================================================

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)


        view.container.layoutTransition?.apply {
            setAnimateParentHierarchy(false)
        }

        // Unlike onTreeNodeBound, this is a hard cast, so the node must carry a
        // NodeStructureHolder.
        val holder = node.data as NodeStructureHolder

        val layoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false)
        val padding16dp = view.context.dpToPx(16)

        view.rv.apply {
            this.layoutManager = layoutManager
            // Only the bottom padding is set; the other sides keep their current values on every
            // rebind.
            setPadding(paddingLeft, paddingTop, paddingRight, padding16dp)

            // Two delegates: one for an existing request and one for the leading add-new item.
            val adapter = SectionedDiffAdapter(
                listOf(
                    pollMemberRequestDelegate {
                        // Opens the request card with the tapped request's localId, a null entry
                        // and the fragment's task id.
                        fragment.findNavController().navigate(
                            R.id.requestCardFragment,
                            bundleOf(
                                StringDecoder.decode(-1475848227449807L) to it.request.localId,
                                StringDecoder.decode(-1475891177122767L) to null,
                                StringDecoder.decode(-1475959896599503L) to fragment.taskId
                            ),
                            null,
                            null
                        )
                    },
                    pollMemberRequestNewDelegate {
                        // After a type is chosen, opens the request card with that category, the
                        // task id and the current voter's localId, which may be null.
                        RequestTypesDialog.show(fragment.childFragmentManager, null) { category ->
                            fragment.findNavController().navigate(
                                R.id.requestCardFragment,
                                bundleOf(
                                    StringDecoder.decode(-1494320881789903L) to StringDecoder.decode(-1494363831462863L),
                                    StringDecoder.decode(-1494368126430159L) to category.requestCategory,
                                    StringDecoder.decode(-1494436845906895L) to fragment.taskId,
                                    StringDecoder.decode(-1494466910677967L) to (fragment.subjectStream.getFirst() as VoterUI?)?.localId
                                ),
                                null,
                                null
                            )
                        }
                    }
                )
            )

			this.adapter = adapter

            // Cancelling first stops an older collector from writing to holder.text or to the
            // adapter it replaced.
            val requestJob = requestJobs[holder.structure.id]
            requestJob?.cancel()

            requestJobs[holder.structure.id] = scope.launch {
                // The voter is read once per launch; a later voter change takes effect only on the
                // next bind.
                val voterId = (fragment.subjectStream.getFirst() as VoterUI?)?.localId

                // without a current voter, fall back to the requests whose ids are stored in the node's text
                val requestsFlow = voterId?.let { interactor.repository.observe(fragment.taskId, it) } ?: run {
                    val text = holder.text
                    // For example, text "[3,7]" yields ids 3 and 7; null, empty text or malformed
                    // JSON yields an empty list, and JSON "null" falls back to empty through the
                    // elvis.
                    val selectedItems: List<Long> = when (text.isNullOrEmpty()) {
                        true -> emptyList()
                        false -> try {
                            Gson().fromJson<List<Long>>(text, object : TypeToken<List<Long>>() {}.type) ?: emptyList()
                        } catch (e: JsonSyntaxException) {
                            //there is nothing to filter out
                            emptyList()
                        }
                    }
                    interactor.watchRequestsByIds(selectedItems)
                }

                // Upstream work runs on IO, while this block runs in the Main scope, so adapter
                // updates stay on the main thread.
                requestsFlow.flowOn(Dispatchers.IO).collectAndTrace { requests ->
                    holder.text = Gson().toJson(requests.map { it.id })
                    // Called after text is rewritten (ids 3 and 7 give "[3,7]"), so the holder
                    // sees the new ids.
                    holder.onResultChanged()

                    // an editable node gets a leading item for adding a new request
                    if (holder.structure.readonly != true && fragment.report?.readonlyMode != true) {
                        // A null readonly counts as editable; the add item comes first, so even
                        // zero requests give one visible item.
                        adapter.differ.submitList(listOf(DefaultListItem()) + requests.map { RequestItem(it) }, null)
                    } else {
                        // In read-only mode only existing requests appear, so an empty result
                        // shows an empty list.
                        adapter.differ.submitList(
                            requests.map { RequestItem(it) },
                            null
                        )
                    }
                }
            }

            val description = holder.structure.description

            view.tvDescription.apply {
                // Null or empty descriptions hide the view entirely instead of leaving a blank
                // line.
                visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = holder.structure.description
            }
        }

	}

	/**
	 * The layout whose rv, container, tvError and tvDescription views are used above.
	 */
	override fun getLayoutId() = R.layout.item_question_chip_rv
}
