/*
 * Shows a poll for one voter as cards, one question per page of a horizontal ViewPager2, backed by
 * a view model created in onCreate from the navigation arguments. onCreate binds the voter and
 * report to the view model and copies the report's task, ids and read-only flag into inherited
 * state. onViewInit wires the pager, the speech button and predefined results, and
 * onViewNewLifecycle redraws the poll on each task-data emission. Answers reach the view model
 * through saveAnswer, and onSaveClick checks edit conditions before saving and returning to the
 * voters table.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.orgovik.system.widget.ViewHolderFactory
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import binding.bindToViewMaybe
import binding.bindToViewObservable
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.ViewUtils
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.CardQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.QuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.uikit.OutlineButton
import kotlinx.android.synthetic.main.fragment_voter_poll_card.*
import strings.StringDecoder.decode
import app.tree.TreeNode
import app.helpers.AppUtils

class VoterPollCardFragment : BasePollCardFragment<VoterUI>() {
	val args: VoterPollCardFragmentArgs by navArgs()

	/**
	 * Replaced by the task title when getTaskTitle emits; the speech button is wired only if that
	 * title is not blank.
	 */
	var speechText: String = decode(-1510414124248015L)

	lateinit var viewModelFactory: VoterPollViewModelFactory

	/**
	 * Lazy because it reads viewModel, which is lateinit and assigned only in onCreate; reading
	 * the adapter before then would fail.
	 */
	val adapter: CardQuestionAdapter<VoterPollCardFragment> by lazy {
		CardQuestionAdapter(
			this,
			::onSaveClick,
			this,
			onTitleChanged = viewModel::fetchMedia,
			validator = viewModel::validateColumn,
			subject = viewModel.updates,
		)
	}

	lateinit var viewModel: VoterPollViewModel

	/**
	 * Set at construction, so card mode is already on before any lifecycle callback runs.
	 */
	init {
		isCardMode = true
	}

	override fun saveAnswer(
		structure: ColumnStructure,
		data: String,
	) {
		viewModel.setAnswer(structure, data)
	}

	/**
	 * Also needs viewPager and viewLifecycleOwner, so it must not be first read before the view
	 * exists. It is built again for each new view.
	 */
	private var widgetConfigCache: ViewHolderFactory? = null
	/**
	 * The getter compares this with the current view by identity, so after the view is recreated a
	 * new QuestionAdapter is built for the new viewPager and lifecycle owner.
	 */
	private var widgetConfigView: View? = null
	override val widgetConfig: ViewHolderFactory
		get() = widgetConfigCache?.takeIf { widgetConfigView === view } ?: QuestionAdapter(
			viewPager,
			viewLifecycleOwner,
			this,
			::onSaveClick,
			viewModel::fetchMedia,
			viewModel::validateColumn,
			viewModel.updates,
		).also { widgetConfigCache = it; widgetConfigView = view }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(activity as? MainActivity)?.run {
			// Runs before the ViewModelProvider line, which reads the lateinit viewModelFactory,
			// so the factory has to be assigned by then.
			fragmentVisitor?.visitVoterPollCardFragment(this@VoterPollCardFragment)
		}
		viewModel = ViewModelProvider(this, viewModelFactory)[VoterPollViewModel::class.java]

		args.voter?.let {
			viewModel.bindVoter(it, args.report)
		}

		subjectStream = viewModel.subjectHolder
		// Falls back to 0 when there is no voter; taskId below falls back to 0 the same way.
		startTime = args.voter?.id ?: 0L
		taskId = args.report.taskId ?: 0L
		report = args.report
		// The report's task must be non-null when this fragment is created.
		viewModel.setTask(args.report.task!!)
		viewModel.readOnly = args.report.readonlyMode
	}

	/**
	 * Nodes go to the base class and then into the card adapter, whose item count becomes
	 * pageCount.
	 */
	override fun populateTree(treeNodes: List<TreeNode>) {
		super.populateTree(treeNodes)
		adapter.setItems(treeNodes)
	}

	@SuppressLint("CheckResult")
	override fun onSaveClick() {
		(requireActivity() as? MainActivity)?.prepareForSave()

		// If there is no subject value or no answers, the method returns without saving or showing
		// a message.
		val answers = viewModel.subjectHolder.value?.answers
		val editConditions =
			answers?.let {
				validateEditConditions(it, viewModel.getTask().getSubjectColumns(viewModel.subjectHolder.value!!) ?: emptyList())
			} ?: return
		// The first value of the pair is the pass flag and the second is the message. A failed
		// check still saves in read-only mode; otherwise the message shows as an attention sneak
		// for 2000 ms.
		if (editConditions.first || viewModel.readOnly) {
			// After the save completes, the navigation pops back to votersTableFragment and keeps
			// that destination, because inclusive is false.
			whenEditable {
				viewModel.saveVoter()
			}.applySchedulersCompletable()
				.subscribeCompletableAndTrace(
					onComplete = {
						findNavController().popBackStack(R.id.votersTableFragment, false)
					},
				)
		} else {
			showSneakOnFragment(
				this,
				decode(-1511401966726095L),
				editConditions.second,
				2000,
				sneakType = SneakType.ATTENTION,
			)
		}
	}

	@SuppressLint("CheckResult")
	override fun onViewInit(rootView: View) {
		voterPollVoterName.text =
			args.voter?.run { "$firstName $middleName" ?: decode(-1511303182478287L) } ?: decode(-1511298887510991L)
		viewPager.run {
			orientation = ViewPager2.ORIENTATION_HORIZONTAL
			adapter = this@VoterPollCardFragment.adapter
		}
		viewModel
			.getTaskTitle()
			.applySchedulersMaybe()
			.bindToViewMaybe(rootView)
			.subscribeMaybeAndTrace(
				onError = { },
				onSuccess = {
					speechText = it
					if (speechText.isNotBlank()) {
						btnSpeech.setOnClickListener {
							// Shows the speech text in a dialog
							Dialog(requireContext()).apply {
								setContentView(R.layout.dialog_speech)
								findViewById<TextView>(R.id.tvMessage).text = speechText
								findViewById<OutlineButton>(R.id.btnAccept).setOnClickListener { dismiss() }
								window?.let { AppUtils.setWindowColor(0, it) }
							}.show()
						}
						ViewUtils.showSecondText(-1437034607995855L, btnSpeech, btnSpeech)
					}
				},
			)
		getFieldToNodeMapper()
			.apply {
				// Each predefined result is forwarded to the view model together with its column
				// name.
				onResult = { columnName, result ->
					viewModel.onPredefinedResult(columnName, result)
				}
			}
	}

	/**
	 * The subscription is tied to rootView, and each emitted pair configures the poll and then
	 * refreshes the page number, in that order.
	 */
	override fun onViewNewLifecycle(rootView: View) {
		viewModel
			.observeTaskData()
			.toObservable()
			.applySchedulersSingle()
			.bindToViewObservable(rootView)
			.subscribeObservableAndTrace(
				onError = { AppUtils.printError(-1438396112628687L, it) },
				onNext = {
					configurePoll(it.first, it.second)
					updatePageNumber()
				},
			)

		// The label depends on readOnly, which is already set in onCreate before the view exists.
		btnSave.setText(if (viewModel.readOnly) decode(-1511174333459407L) else decode(-1511200103263183L))
	}

	override val layoutId = R.layout.fragment_voter_poll_card
	/**
	 * Follows the card adapter, so it stays 0 until populateTree supplies nodes.
	 */
	override val pageCount: Int
		get() = adapter.itemCount

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
