/*
 * Shows one subject's poll as a horizontally paged card and saves edits to it. onCreate injects
 * dependencies, builds the view model, connects its stream to the base class and gives it the
 * navigation task. onViewInit then attaches the pager adapter and loads the columns, passing the
 * editable ones to configurePoll. The pager adapter and the per-view question factory both send
 * save clicks and column checks to that one view model, so it must exist before either is built.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.orgovik.system.widget.ViewHolderFactory
import app.helpers.ClickDispatcher

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.OtherUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.domain.LocationsDispatcher
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.CardQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.QuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import kotlinx.android.synthetic.main.fragment_voter_poll_card.*
import androidx.navigation.fragment.NavHostFragment
import sql.SqlPlaceholders
import strings.StringDecoder
import app.tree.TreeNode

class OtherPollCardFragment : BasePollCardFragment<OtherUI>() {

	companion object {
		const val DEFAULT_INDEX = 0
	}

	/**
	 * Set through visitOtherPollCardFragment in onCreate. It must be assigned before
	 * ViewModelProvider reads it, or the lateinit access throws.
	 */
	lateinit var viewModelFactory: OtherPollViewModelFactory
	lateinit var viewModel: OtherPollViewModel

	/** Id of the subject whose poll the card shows. */
	var viewModelId: Long = 0L

	override val layoutId get() = R.layout.fragment_voter_poll_card
	override val pageCount get() = adapter.itemCount

	val args by navArgs<VoterPollFragmentArgs>()
	/**
	 * Lazy, so it is built on first use and reads viewModel then. Touching it, or pageCount,
	 * before onCreate assigns viewModel throws.
	 */
	val adapter by lazy {
		CardQuestionAdapter(
			this,
			::onSaveClick,
			this,
			audioControl,
			viewModel::fetchMedia,
			onValueChanged = viewModel::findMaxGeoValue,
			validator = viewModel::validateColumn,
			subject = viewModel.updates
		)
	}
	/**
	 * This needs voterPollContainer and viewLifecycleOwner, so it must first be used only after
	 * the view exists. It is built again for each new view.
	 */
	private var pollNodeFactoryCache: QuestionAdapter? = null
	private var pollNodeFactoryView: View? = null
	/**
	 * The cache is kept only while the stored view is the same instance (===) as the current view,
	 * so a recreated view gets a new factory bound to its own container and lifecycle owner.
	 */
	private val pollNodeFactory: QuestionAdapter
		get() = pollNodeFactoryCache?.takeIf { pollNodeFactoryView === view } ?: QuestionAdapter(
			voterPollContainer,
			viewLifecycleOwner,
			this,
			::onSaveClick,
			viewModel::fetchMedia,
			viewModel::validateColumn,
			viewModel.updates
		).also { pollNodeFactoryCache = it; pollNodeFactoryView = view }

	override val widgetConfig: ViewHolderFactory get() = pollNodeFactory
	override fun saveAnswer(structure: ColumnStructure, value: String) =
		viewModel.setAnswer(structure, value)

	override fun onCreate(arguments: Bundle?) {
		super.onCreate(arguments)
		(activity as? MainActivity)?.let {
			it.activityComponent?.visitOtherPollCardFragment(this)
		}
		// Runs after injection so the factory is set. taskId and taskType are copied from the same
		// args task that is then handed to the view model.
		viewModel = ViewModelProvider(this, viewModelFactory)[OtherPollViewModel::class.java]
		setSubjectStream(viewModel.stream)
		taskId = args.task.id
		taskType = args.task.type
		viewModel.setTask(args.task)
	}

	override fun populateTree(nodes: List<TreeNode>) {
		super.populateTree(nodes)
		adapter.setItems(nodes)
	}

	override fun onSaveClick() {
		// If the subject or its answers are null, the chain yields null and a click does nothing,
		// with no message. The !! below assumes the subject is still non-null; missing subject
		// columns are validated as an empty list.
		viewModel.stream.getSubject()?.answers?.let { answers ->
			val task = viewModel.getTask()
			validateEditConditions(
				answers,
				task.getSubjectColumns(viewModel.stream.getSubject()!!) ?: emptyList()
			)
		}?.let { conditions ->
			val (isSavable, invalidQuestions) = conditions
			if (isSavable) {
				// The save runs inside whenEditable and is bound to the view. On success it
				// navigates up; on failure it logs the error with a fixed code.
				SqlPlaceholders.bindCompletableToView(
					whenEditable {
						viewModel.saveChanges(taskId)
					}
						.applySchedulersCompletable(),
					requireView()
				)
					.subscribeCompletableAndTrace(
						{ ClickDispatcher.printError(-1410345681218511L, it) },
						{
							NavHostFragment.findNavController(this).navigateUp()
						}
					)
			} else {
				// Shows the invalid questions in an attention-type sneak instead of saving.
				showSneakOnFragment(
					StringDecoder.decode(-1512295319923663L),
					invalidQuestions,
					2000,
					SneakType.ATTENTION
				)
			}
		}
	}

	override fun onViewInit(view: View) {
		voterPollVoterName.text = args.subjectName
		viewPager.apply {
			orientation = ViewPager2.ORIENTATION_HORIZONTAL
			// The label is needed because inside apply a bare adapter would be ViewPager2's own
			// property, not the fragment's lazy adapter.
			adapter = this@OtherPollCardFragment.adapter
		}
		SqlPlaceholders.bindMaybeToView(
			viewModel
				.loadColumns()
				.map { LocationsDispatcher(this@OtherPollCardFragment, 2).apply(it) as List<ColumnStructure> }
				.applySchedulersMaybe(),
			view
		)
			.subscribeMaybeAndTrace(
				{
					ClickDispatcher.printError(-1503224348994511L, it)
				},
				{ columns: List<ColumnStructure> ->
					configurePoll(
						columns.filter { column ->
							column.readonly != true
						},
						viewModel.getTask()
					)
				}
			)
	}
}
