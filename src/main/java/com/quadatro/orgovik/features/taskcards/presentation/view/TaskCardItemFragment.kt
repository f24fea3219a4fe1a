/*
 * Shows one task as a card inside a pager and lets the user act on it. onCreate reads the task
 * from the arguments, onViewCreated installs the comments adapter and list layout, and
 * onActivityCreated injects, builds the view model and calls bindTask. bindTask renders the card
 * with initCard and then re-renders it on every database emission for that task id, so initCard
 * may run many times on the same views. initCard fills texts, icon, tint and labels by type,
 * status and priority, wires the next button to a per-type navigation target, and sets up the
 * attachment, link and comment lists. Attachment clicks download the file into storagePath and
 * open it through FileProvider; expanded carries the comment view mode across re-renders.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationHelper
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.extensions.subscribeAndTraceObservable
import com.quadatro.core.system.extensions.subscribeAndTraceSingle
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateTint
import com.quadatro.orgovik.features.taskcards.presentation.view.adapters.AttachmentsAdapter
import com.quadatro.orgovik.features.taskcards.presentation.view.adapters.CommentsAdapter
import com.quadatro.orgovik.features.taskcards.presentation.view.adapters.LinkAdapter
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardFragmentViewModel
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.fragmentDpToPx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.QuestionDialog
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.uikit.OutlineButton
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableMap
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import strings.StringDecoder
import androidx.core.content.ContextCompat

/**
 * Lifecycle order matters here: onViewCreated must install the CommentsAdapter before
 * onActivityCreated reaches bindTask, because initCard casts the comments adapter to
 * CommentsAdapter.
 */
class TaskCardItemFragment : Fragment() {
    /** Looks a view of this fragment up by id (the listeners of this screen call it). */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Read once in onActivityCreated to build viewModel; reading it while still unset throws.
     */
    @Inject
    lateinit var viewModelFactory: TaskCardViewModelFactory
    /**
     * Assigned in onActivityCreated before bindTask runs; bindTask, the comment callback and
     * attachment downloads all read it.
     */
    lateinit var viewModel: TaskCardFragmentViewModel

    /**
     * Starts as the task from the arguments bundle and is replaced by each mapped database
     * emission in bindTask; it stays null when the fragment has no arguments, in which case
     * bindTask renders nothing.
     */
    var task: FullTask? = null
    /**
     * Subscription to the ancestor's click stream made in onViewCreated and disposed in onDestroy;
     * it stays null when no such ancestor is found.
     */
    var disposable: Disposable? = null
    /**
     * True while the comment list shows every comment, false while it shows only the last one; as
     * a field it outlives each initCard call, so a database refresh keeps the user's choice.
     */
    var expanded = false
    /**
     * Receives each value posted to updateSignal while this card's view is alive.
     */
    var pendingId: Int? = null
    /** The card's page in the pager; set by TaskCardPagerAdapter, outside the arguments bundle. */
    var position: Int = 0

    /**
     * Members here are shared by every card fragment in the process.
     */
    companion object {
        /**
         * One LiveData for all cards; every card that observes it gets the same posted value in
         * pendingId.
         */
        val updateSignal = MutableLiveData<Int>()

        // Directory where downloaded attachments are stored
        val storagePath = StringBuilder().also { appendAppId(it) }
            .append(File.separator)
            .append(StringDecoder.decode(-1984411010001871L))
            .append(File.separator)
            .append(StringDecoder.decode(-1984484024445903L))
            .toString()
    }

    /**
     * Renders task into the current view. Each call overwrites texts and visibilities and replaces
     * the click listeners, so the latest task always drives the buttons. Any exception is caught
     * at the end, which leaves the views set before the failure in place and skips the rest.
     */
    fun initCard(task: FullTask) {
        try {
            val name = when (task.type) {
                TaskType.MEMBER_REQUEST -> task.name
                else -> task.name.toString()
            }
            // Returns quietly when the fragment has no view yet or any more, before the
            // requireView calls below would throw.
            val textViewCardName = view?.findViewById<TextView>(R.id.textViewCardName) ?: return
            textViewCardName.text = name

            requireView().findViewById<TextView>(R.id.textViewCardDescription).text = task.description

            // One formatter serves both the start and end times.
            val df = SimpleDateFormat(StringDecoder.decode(-1977358673701839L))

            // The creator line is a fixed prefix, then the last name, a space, and the first name.
            requireView().findViewById<TextView>(R.id.textViewCardCreator).text =
                StringDecoder.decode(-1977435983113167L) + task.creator.name.last + " " + task.creator.name.first

            // A start time of 0 means none was set, so a placeholder text is shown instead of the
            // epoch date.
            val startTime = if (task.startTime != 0L) {
                df.format(Date(task.startTime))
            } else {
                StringDecoder.decode(-1977483227753423L)
            }

            requireView().findViewById<TextView>(R.id.textViewCardStartTime).text = startTime

            // Same rule for the stop time: 0 gives the placeholder.
            val endTime = if (task.stopTime != 0L) {
                df.format(Date(task.stopTime))
            } else {
                StringDecoder.decode(-1977487522720719L)
            }

            requireView().findViewById<TextView>(R.id.textViewCardEndTime).text = endTime

            // Picks the icon by type. Most branches hide the requester block; MEMBER_REQUEST may
            // show it, while EXIT_POLL_TASK and the else branch leave its visibility as it was.
            when (task.type) {
                TaskType.CANVASSING_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_canvassing_task)
                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                TaskType.MEMBER_REQUEST -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_voter_request)
                    // The block is shown only when the member's first name is non-null and
                    // non-empty; otherwise this branch leaves its visibility unchanged.
                    if (task.member?.firstName.isNullOrEmpty().not())
                        requireView().findViewById<ConstraintLayout>(R.id.clRequester).show()

                    // A MEMBER_REQUEST task is expected to carry a member; when it is null this
                    // throws, and the catch at the end of initCard stops the rest of the
                    // rendering.
                    task.member!!.run {
                        // Last, first and middle name joined by single spaces; any missing part is
                        // replaced by its own fallback text, so the result always has three parts.
                        requireView().findViewById<TextView>(R.id.tvRequesterName).text =
                            (this.lastName ?: StringDecoder.decode(-1977852594940879L)) + " " +
                                    (this.firstName ?: StringDecoder.decode(-1977856889908175L)) + " " +
                                    (this.middleName ?: StringDecoder.decode(-1977861184875471L))

                        // The suffix is chosen from the last character of the age's decimal text:
                        // for 21 that character is "1", for 104 it is "4". One value picks the
                        // first suffix, three others the second, and anything else the default.
                        val age = this.age
                        if (age != null) {
                            requireView().findViewById<TextView>(R.id.tvRequesterAge).show()
                            requireView().findViewById<TextView>(R.id.tvRequesterAge).text =
                                when {
                                    age.toString().takeLast(1) == StringDecoder.decode(-1977929904352207L) -> age.toString() + StringDecoder.decode(
                                        -1977964264090575L
                                    )
                                    age.toString()
                                        .takeLast(1) == StringDecoder.decode(-1977938494286799L) || age.toString()
                                        .takeLast(1) == StringDecoder.decode(-1977947084221391L) || age.toString()
                                        .takeLast(1) == StringDecoder.decode(-1977955674155983L) -> age.toString() + StringDecoder.decode(
                                        -1977985738927055L
                                    )
                                    else -> age.toString() + StringDecoder.decode(-1978011508730831L)
                                }
                        } else {
                            // Hidden, not just left alone, because a re-render may follow one
                            // where the age was present.
                            requireView().findViewById<TextView>(R.id.tvRequesterAge).hide()
                        }

                        // Status and phone follow the same show-or-hide pattern as the age, so
                        // stale values from an earlier render never stay visible.
                        val socialStatus = this.socialStatus
                        if (socialStatus != null) {
                            requireView().findViewById<TextView>(R.id.tvRequesterStatus).show()
                            requireView().findViewById<TextView>(R.id.tvRequesterStatus).text =
                                socialStatus
                        } else
                            requireView().findViewById<TextView>(R.id.tvRequesterStatus).hide()

                        val phone = this.phone
                        if (phone != null) {
                            requireView().findViewById<TextView>(R.id.tvRequesterPhone).show()
                            requireView().findViewById<TextView>(R.id.tvRequesterPhone).text =
                                phone
                        } else
                            requireView().findViewById<TextView>(R.id.tvRequesterPhone).hide()

                        // Municipality (empty if null) followed by each present part with its own
                        // prefix. prependIndent puts the prefix before every line, so a one-line
                        // part such as street "Main" becomes prefix plus "Main", and a null part
                        // adds nothing.
                        requireView().findViewById<TextView>(R.id.tvRequesterAddress).text =
                            this.municipality.orEmpty() +
                                    (this.township?.prependIndent(StringDecoder.decode(-1978398055787471L)) ?: "") +
                                    (this.street?.prependIndent(StringDecoder.decode(-1978410940689359L)) ?: "") +
                                    (this.house?.prependIndent(StringDecoder.decode(-1978423825591247L)) ?: "") +
                                    (this.flat?.prependIndent(StringDecoder.decode(-1978453890362319L)) ?: "")

                        // Tapping the address asks LocationHelper for a location and passes a
                        // TaskCardActionListener bound to this fragment to receive the result.
                        requireView().findViewById<TextView>(R.id.tvRequesterAddress).setDebouncedClickListener {
                            LocationHelper.requestLocation(
                                requireContext(),
                                requireView(),
                                TaskCardActionListener(this@TaskCardItemFragment)
                            )
                        }

                        // The phone text is read when tapped, not when bound, and appended to a
                        // fixed prefix to build the URI for the started activity.
                        requireView().findViewById<TextView>(R.id.tvRequesterPhone).setDebouncedClickListener {
                            startActivity(
                                Intent(
                                    StringDecoder.decode(-1982624303606735L),
                                    Uri.parse(
                                        StringDecoder.decode(-1982740267723727L) + requireView().findViewById<TextView>(
                                            R.id.tvRequesterPhone
                                        ).text
                                    )
                                )
                            )
                        }
                    }
                }
                TaskType.CALL_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_phone_forwarded_white_18dp)
                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                TaskType.DELIVERING_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_markunread_mailbox_white_18dp)
                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                TaskType.PICKETING_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_bell_ring)
                    // Picketing and posting icons are drawn at 1.5 times their size on both axes;
                    // no other branch resets the scale.
                    requireView().findViewById<ImageView>(R.id.taskIcon).scaleX = 1.5f
                    requireView().findViewById<ImageView>(R.id.taskIcon).scaleY = 1.5f
                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                TaskType.POSTING_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_email_outline)
                    requireView().findViewById<ImageView>(R.id.taskIcon).scaleX = 1.5f
                    requireView().findViewById<ImageView>(R.id.taskIcon).scaleY = 1.5f
                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                TaskType.GROUP_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.ic_group_task)

                    requireView().findViewById<ConstraintLayout>(R.id.clRequester).hide()
                }
                // The requester block keeps its layout visibility for exit polls.
                TaskType.EXIT_POLL_TASK -> {
                    requireView().findViewById<ImageView>(R.id.taskIcon).setImageResource(R.drawable.baseline_checklist_rtl_24)
                }
                else -> {
                }
            }

            // The first status is red once a set stop time lies in the past (compareTo below 0
            // means earlier than now) and blue otherwise. Example: a stop time one hour ago gives
            // red, no stop time (0) gives blue. Unknown statuses get the same overdue test but
            // fall back to grey.
            val statusColor = when (task.status) {
                StringDecoder.decode(-1978638573956047L) -> if (task.stopTime != 0L && Date(task.stopTime).compareTo(
                        Date()
                    ) < 0
                ) R.color.red else R.color.blue
                StringDecoder.decode(-1978690113563599L) -> R.color.green
                StringDecoder.decode(-1978707293432783L) -> R.color.grey
                StringDecoder.decode(-1978737358203855L) -> R.color.green
                StringDecoder.decode(-1978767422974927L) -> R.color.grey
                StringDecoder.decode(-1978797487745999L) -> R.color.grey
                StringDecoder.decode(-1978836142451663L) -> R.color.grey
                StringDecoder.decode(-1978874797157327L) -> R.color.grey
                StringDecoder.decode(-1978913451862991L) -> R.color.orange
                else -> {
                    if (task.stopTime != 0L && Date(task.stopTime).compareTo(Date()) < 0) R.color.red else R.color.grey
                }
            }
            // Resolves the color resource to an ARGB int, which the tint list below needs.
            val colorInt = ContextCompat.getColor(requireContext(), statusColor)

            requireView().findViewById<ImageView>(R.id.taskIcon).imageTintList = ColorStateList.valueOf(
                colorInt
            )

            // Maps the status to its display label; any status not listed gets the default label.
            requireView().findViewById<TextView>(R.id.textViewCardState).text = when (task.status) {
                StringDecoder.decode(-1978952106568655L) -> StringDecoder.decode(-1979342948592591L)
                StringDecoder.decode(-1979003646176207L) -> StringDecoder.decode(-1979265639181263L)
                StringDecoder.decode(-1979020826045391L) -> StringDecoder.decode(-1979566286891983L)
                StringDecoder.decode(-1979050890816463L) -> StringDecoder.decode(-1979291408985039L)
                StringDecoder.decode(-1979080955587535L) -> StringDecoder.decode(-1979630711401423L)
                StringDecoder.decode(-1979111020358607L) -> StringDecoder.decode(-1979420258003919L)
                StringDecoder.decode(-1979149675064271L) -> StringDecoder.decode(-1979381603298255L)
                StringDecoder.decode(-1979188329769935L) -> StringDecoder.decode(-1979463207676879L)
                StringDecoder.decode(-1979226984475599L) -> StringDecoder.decode(-1979523337219023L)
                else -> StringDecoder.decode(-1979665071139791L)
            }

            // Priority label by the same pattern, with a default for unknown priorities.
            requireView().findViewById<TextView>(R.id.textViewCardPriority).text =
                when (task.priority) {
                    StringDecoder.decode(-1979712315780047L) -> StringDecoder.decode(-1979845459766223L)
                    StringDecoder.decode(-1979733790616527L) -> StringDecoder.decode(-1979781035256783L)
                    StringDecoder.decode(-1979750970485711L) -> StringDecoder.decode(-1979811100027855L)
                    else -> StringDecoder.decode(-1979879819504591L)
                }

            // Only bottom padding is set, 16 dp converted to pixels for this screen.
            requireView().findViewById<CardView>(R.id.taskCardView).setContentPadding(0, 0, 0, fragmentDpToPx(16))

            requireView().findViewById<ConstraintLayout>(R.id.cardLayoutState).show()
            requireView().findViewById<ConstraintLayout>(R.id.clComment).show()

            // Accept and reject are hidden for every task type shown on this card.
            requireView().findViewById<OutlineButton>(R.id.buttonCardAccept).hide()

            requireView().findViewById<OutlineButton>(R.id.buttonCardReject).hide()

            // This when has no else branch, so it must cover every value of task.type; adding a
            // type means adding a label here.
            requireView().findViewById<TextView>(R.id.tvBtnNext).text =
                when (task.type) {
                    TaskType.CANVASSING_TASK -> StringDecoder.decode(-1980184762182607L)
                    TaskType.MEMBER_REQUEST, TaskType.COMMON_TASK -> StringDecoder.decode(
                        -1980249186692047L
                    )
                    TaskType.CALL_TASK -> StringDecoder.decode(-1980184762182607L)
                    TaskType.DELIVERING_TASK -> StringDecoder.decode(-1980184762182607L)
                    TaskType.PICKETING_TASK -> StringDecoder.decode(-1980184762182607L)
                    TaskType.POSTING_TASK -> StringDecoder.decode(-1980184762182607L)
                    TaskType.GROUP_TASK -> StringDecoder.decode(-1980249186692047L)
                    TaskType.EXIT_POLL_TASK -> StringDecoder.decode(-1980249186692047L)
                }

            // The click target depends on the type. The lambda captures the task passed to this
            // initCard call, and a later call replaces the listener with one for the newer task.
            requireView().findViewById<ConstraintLayout>(R.id.btnNext).setDebouncedClickListener {
                when (task.type) {
                    TaskType.CALL_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_taskTreesFragment,
                                Bundle().apply {
                                    StringDecoder.decode(-1984557038889935L)
                                    // Whether the task goes in as Parcelable or Serializable
                                    // depends only on the FullTask class, so every call takes the
                                    // same branch; if the class is neither, navigation throws
                                    // UnsupportedOperationException.
                                    when {
                                        Parcelable::class.java.isAssignableFrom(FullTask::class.java) -> this.putParcelable(
                                            StringDecoder.decode(-1984578513726415L),
                                            task as Parcelable
                                        )
                                        Serializable::class.java.isAssignableFrom(FullTask::class.java) -> this.putSerializable(
                                            StringDecoder.decode(
                                                -1984599988562895L
                                            ), task
                                        )
                                        else -> throw UnsupportedOperationException(
                                            FullTask::class.java.name
                                                    + StringDecoder.decode(-1984621463399375L)
                                        )
                                    }
                                },
                                null,
                                null
                            )
                    }
                    // Canvassing and delivering open the same locations screen and pass only the
                    // task id, as a long, under the same key.
                    TaskType.CANVASSING_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_locationsFragment,
                                Bundle().apply {
                                    this.putLong(StringDecoder.decode(-1999409035799503L), task.id)
                                },
                                null,
                                null
                            )
                    }
                    TaskType.DELIVERING_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_locationsFragment,
                                Bundle().apply {
                                    this.putLong(StringDecoder.decode(-1999409035799503L), task.id)
                                },
                                null,
                                null
                            )
                    }
                    // A member request cannot continue without a member, so the click does nothing
                    // when it is null.
                    TaskType.MEMBER_REQUEST -> {
                        if (task.member == null) return@setDebouncedClickListener

                        NavHostFragment.findNavController(this)
                            .navigate(
                                TaskCardToOtherPollAction(
                                    task,
                                    task.name,
                                    task.member!!
                                )
                            )
                    }
                    // Picketing and posting share one destination and build identical bundles.
                    TaskType.PICKETING_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_geoTreeFragment,
                                Bundle().apply {
                                    StringDecoder.decode(-1998631646718927L)
                                    when {
                                        Parcelable::class.java.isAssignableFrom(FullTask::class.java) -> this.putParcelable(
                                            StringDecoder.decode(-1998653121555407L),
                                            task as Parcelable
                                        )
                                        Serializable::class.java.isAssignableFrom(FullTask::class.java) -> this.putSerializable(
                                            StringDecoder.decode(
                                                -1998674596391887L
                                            ), task
                                        )
                                        else -> throw UnsupportedOperationException(
                                            FullTask::class.java.name
                                                    + StringDecoder.decode(-1998696071228367L)
                                        )
                                    }
                                },
                                null,
                                null
                            )
                    }
                    TaskType.POSTING_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_geoTreeFragment,
                                Bundle().apply {
                                    StringDecoder.decode(-1998631646718927L)
                                    when {
                                        Parcelable::class.java.isAssignableFrom(FullTask::class.java) -> this.putParcelable(
                                            StringDecoder.decode(-1998653121555407L),
                                            task as Parcelable
                                        )
                                        Serializable::class.java.isAssignableFrom(FullTask::class.java) -> this.putSerializable(
                                            StringDecoder.decode(
                                                -1998674596391887L
                                            ), task
                                        )
                                        else -> throw UnsupportedOperationException(
                                            FullTask::class.java.name
                                                    + StringDecoder.decode(-1998696071228367L)
                                        )
                                    }
                                },
                                null,
                                null
                            )
                    }
                    // Group tasks choose between the one-question-per-page card flow and the
                    // regular poll screen; neither passes a member.
                    TaskType.GROUP_TASK -> {
                        if (task.oneQuestionPerPage) {
                            NavHostFragment.findNavController(this)
                                .navigate(
                                    TaskCardToOtherPollCardAction(
                                        task,
                                        task.name,
                                        null
                                    )
                                )
                        } else {
                            NavHostFragment.findNavController(this)
                                .navigate(
                                    TaskCardToOtherPollAction(
                                        task,
                                        task.name,
                                        null
                                    )
                                )
                        }
                    }
                    // Exit polls open their own card screen with the task in the bundle.
                    TaskType.EXIT_POLL_TASK -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.action_taskCardFragment_to_exitPollCardFragment,
                                Bundle().apply {
                                    StringDecoder.decode(-1986146176789455L)
                                    when {
                                        Parcelable::class.java.isAssignableFrom(FullTask::class.java) -> this.putParcelable(
                                            StringDecoder.decode(-1986167651625935L),
                                            task as Parcelable
                                        )
                                        Serializable::class.java.isAssignableFrom(FullTask::class.java) -> this.putSerializable(
                                            StringDecoder.decode(
                                                -1986189126462415L
                                            ), task
                                        )
                                        else -> throw UnsupportedOperationException(
                                            FullTask::class.java.name
                                                    + StringDecoder.decode(-1986210601298895L)
                                        )
                                    }
                                },
                                null,
                                null
                            )
                    }
                    // Common tasks only show the label; the button does nothing for them.
                    TaskType.COMMON_TASK -> return@setDebouncedClickListener
                }
            }

            // Attachments scroll horizontally; the layout manager is set even when there are no
            // files.
            requireView().findViewById<RecyclerView>(R.id.rvAttachments)
                .layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            // Null files hide the section, while an empty list keeps it shown with an empty
            // adapter. The lambda ends in an assignment and yields Unit, never null, so the hide
            // branch runs only for a null list.
            task.files?.let { files ->
                requireView().findViewById<ConstraintLayout>(R.id.clAttachments).show()

                requireView().findViewById<RecyclerView>(R.id.rvAttachments).adapter =
                    AttachmentsAdapter(requireContext()) {
                        // The adapter calls back with the index of the tapped file; the toast
                        // appears before the download starts.
                        Toast.makeText(
                            requireContext(),
                            StringDecoder.decode(-1985149744376783L) + files[it].filename,
                            Toast.LENGTH_SHORT
                        ).show()

                        val id = it

                        val cacheEntryId = files[id].id
                        // viewModel.lastUpdate was set to this card's task id in bindTask, so the
                        // request pairs that id with the tapped file's id.
                        val single = viewModel.repository.api.getTaskFile(
                            viewModel.lastUpdate,
                            cacheEntryId
                        ).applySchedulersMaybe()
                        val rootView = requireView()
                        // Ties the request to the card's root view so it ends once that view
                        // detaches.
                        val observable = single.bindToLifecycle(rootView)

                        // The first lambda builds a dialog with the error title; the second
                        // receives the response and writes and opens the file.
                        observable.subscribeAndTraceSingle({
                            val dialog = QuestionDialog()
                            dialog.titleResId = R.string.error_title
                            dialog.message = StringDecoder.decode(-1997265847118799L)
                            dialog.onCloseAction = null
                            parentFragmentManager.beginTransaction()
                                .add(dialog, QuestionDialog::class.java.name)
                                .commit()
                        }) { response ->
                            if (!File(storagePath).exists())
                                // The storage directory is created on the first download,
                                // including any missing parents.
                                File(storagePath).mkdirs()

                            // Task id and file id are both in the name, so equal filenames from
                            // different tasks or files don't overwrite each other. Example: task
                            // 12, file 7, "a.pdf" gives storagePath/12.7.a.pdf.
                            val path = storagePath + File.separator + task.id + "." + files[id].id + "." + files[id].filename

                            val file = File(path)

                            // The trailing separator stops a sibling such as storagePath plus "2"
                            // from passing the prefix test. A filename like "/../../x" resolves
                            // outside storagePath, so the download is dropped without writing or
                            // opening anything.
                            val baseDirPath = File(storagePath).canonicalPath + File.separator
                            if (!file.canonicalPath.startsWith(baseDirPath))
                                return@subscribeAndTraceSingle

                            // Creating the stream creates or truncates the file before any body is
                            // read.
                            val fileWriter = FileOutputStream(
                                file
                            )

                            // With a null body nothing is copied, so the file stays empty but is
                            // still opened below.
                            response.body()?.byteStream()?.copyTo(fileWriter)

                            // Closed before the file is handed to another app, so the bytes
                            // written are flushed first.
                            fileWriter.close()

                            // The authority must match a FileProvider declared in the manifest,
                            // and the file must lie under one of its configured paths, or this
                            // call throws IllegalArgumentException.
                            val intentFile = FileProvider.getUriForFile(
                                requireContext(),
                                StringDecoder.decode(-1999765518085071L),
                                file
                            )

                            val intent = Intent()

                            intent.action = StringDecoder.decode(-1999877187234767L)
                            // The MIME type comes from the server's contentType, which decides
                            // which apps can take the intent.
                            intent.setDataAndType(
                                intentFile,
                                files[id].contentType
                            )

                            // Without this grant the receiving app could not read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            startActivity(intent)
                        }
                    }.apply {
                        // The adapter receives its list after construction; the click lambda
                        // indexes into this same list.
                        this.files = files
                    }
            } ?: requireView().findViewById<ConstraintLayout>(R.id.clAttachments).hide()

            // Links show vertically, and each tap opens its URL through an intent with a fixed
            // action; a null list hides the section.
            task.links?.let {
                requireView().findViewById<RecyclerView>(R.id.rvLinks)
                    .layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )

                requireView().findViewById<RecyclerView>(R.id.rvLinks).adapter =
                    LinkAdapter(requireContext()) { url ->
                        startActivity(
                            Intent(
                                StringDecoder.decode(-1990037417159631L),
                                Uri.parse(url)
                            )
                        )
                    }

                (requireView().findViewById<RecyclerView>(R.id.rvLinks).adapter as LinkAdapter).links = (
                    it
                )
            } ?: requireView().findViewById<ConstraintLayout>(R.id.clLinks).hide()

            // Only a null list hides the comment section, which was shown earlier; an empty list
            // leaves it shown with the adapter and badge untouched.
            task.comments?.let { comments ->
                if (comments.isNotEmpty()) {
                    // The badge counts comments flagged as new, e.g. 2 of 5 gives "2"; none hides
                    // it.
                    val newCommentsCount = comments.filter { it.isNew }.size

                    if (newCommentsCount == 0)
                        requireView().findViewById<TextView>(R.id.tvCommentBadge).hide()
                    else {
                        requireView().findViewById<TextView>(R.id.tvCommentBadge).show()
                        requireView().findViewById<TextView>(R.id.tvCommentBadge).text =
                            newCommentsCount.toString()
                    }

                    // With exactly one comment there is nothing to expand, so the toggle is
                    // hidden.
                    if (comments.size == 1)
                        requireView().findViewById<TextView>(R.id.tvExpand).hide()
                    else
                        requireView().findViewById<TextView>(R.id.tvExpand).show()

                    requireView().findViewById<ConstraintLayout>(R.id.clComment).show()

                    // Collapsed mode shows only the last comment in list order; expanded shows the
                    // whole list.
                    if (expanded) {
                        (requireView().findViewById<RecyclerView>(R.id.rvComments).adapter as CommentsAdapter)
                            .comments = comments
                        requireView().findViewById<TextView>(R.id.tvExpand).text =
                            StringDecoder.decode(-1981838324591567L)
                    } else {
                        (requireView().findViewById<RecyclerView>(R.id.rvComments).adapter as CommentsAdapter)
                            .comments = listOf(comments.last())
                        requireView().findViewById<TextView>(R.id.tvExpand).text =
                            StringDecoder.decode(-1982375195503567L)
                    }

                    // Toggles between the whole comment list and the latest comment only
                    requireView().findViewById<TextView>(R.id.tvExpand)
                        .setOnClickListener {
                            // Flips the field, not a local, so the next initCard after a database
                            // update keeps this mode. The lambda uses the comment list from the
                            // render that installed it.
                            expanded = expanded.not()
                            val adapter =
                                requireView().findViewById<RecyclerView>(R.id.rvComments).adapter as CommentsAdapter
                            if (expanded) {
                                adapter.comments = comments
                                requireView().findViewById<TextView>(R.id.tvExpand).text =
                                    StringDecoder.decode(-1983133722038415L)
                            } else {
                                adapter.comments = listOf(comments.last())
                                requireView().findViewById<TextView>(R.id.tvExpand).text =
                                    StringDecoder.decode(-1983158178427023L)
                            }
                        }
                }
            } ?: requireView().findViewById<ConstraintLayout>(R.id.clComment).hide()
        } catch (ex: Exception) {
            // Rendering failures are printed and swallowed, so a bad task leaves a partly filled
            // card instead of crashing.
            ex.printStackTrace()
        }
    }


    /**
     * Renders the current task once, then follows the database row for its id and re-renders on
     * each change. It needs viewModel set and the view created, which onActivityCreated ensures by
     * calling it last.
     */
    @SuppressLint("SetTextI18n")
    fun bindTask() {
        ConstraintSet()
            .clone(requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutCardMain))

        task?.let { task ->
            initCard(task)

            // Attachment downloads later send this id with each file request.
            viewModel.lastUpdate = task.id
            // Each row emitted by the DAO for this id is passed through fullTaskMapper before it
            // reaches the LiveData.
            val taskFlow = FlowableMap(
                viewModel.repository.database.getColumnDao().observeExtById(task.id),
                GeoMapper.fullTaskMapper
            )
            // The LiveData subscribes to the Flowable only while it has an active observer, so
            // database updates arrive only while the view is at least started.
            val taskLiveData = LiveDataReactiveStreams.fromPublisher(taskFlow)

            taskLiveData.removeObservers(
                parentFragment ?: throw NullPointerException(StringDecoder.decode(-1976748788345807L))
            )
            // Observed with this fragment's view as owner, so updates stop once the view is
            // destroyed. Throws if the fragment has no parent.
            taskLiveData.observe(
                viewLifecycleOwner
            ) {
                (it as? FullTask)?.let { task ->
                    this@TaskCardItemFragment.task = task
                    // Stores the fresh task first, so the comment callback and later clicks use
                    // it, then redraws.
                    initCard(task)
                } ?: let {
                    // When the mapped value is null or not a FullTask, this fragment's manager
                    // pops its back stack instead of rendering.
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Sets up the parts that must exist before bindTask runs from onActivityCreated: the click
     * subscription, the comments adapter and its layout manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an ancestor three levels up of type FlowTaskFragmentUnscopped is used; each click
        // it emits animates the next button's tint. The callback looks the button up through
        // view?, so a click while the view is gone does nothing.
        disposable = (parentFragment?.parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject?.subscribeAndTraceObservable { _ ->
            this.view?.findViewById<ConstraintLayout>(R.id.btnNext)?.animateTint()
        }

        // Each comment the adapter reports as shown is passed to markCommentAsShown together with
        // the current task; nothing happens while task is null.
        requireView().findViewById<RecyclerView>(R.id.rvComments).adapter = CommentsAdapter(requireContext()
        ) {
            task?.let { task ->
                viewModel.markCommentAsShown(task, it)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvComments)
            .apply {
                // Reverse layout puts the first item at the bottom, and vertical scrolling is
                // turned off so this list never takes vertical scroll gestures itself.
                layoutManager =
                    object : LinearLayoutManager(
                            this@TaskCardItemFragment.context,
                            RecyclerView.VERTICAL, true
                        ) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
            }
    }

    /**
     * With arguments present, the task key must hold a FullTask or this throws
     * NullPointerException; with no arguments at all, task stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            task =
                it.getSerializable(StringDecoder.decode(-1976061593578447L)) as FullTask?
                    ?: throw NullPointerException(StringDecoder.decode(-1976091658349519L))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Delegates inflation of fragment_task_card_item to inflateLayout, passing the container
        // with false.
        return inflateLayout(
            -1976396601027535L,
            inflater,
            R.layout.fragment_task_card_item,
            container,
            false
        )
    }

    /**
     * The click subscription is ended here rather than when the view is destroyed, so it lasts the
     * whole fragment lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            it.dispose()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? MainActivity)?.component?.visitTaskCardItemFragment(this)

        // The component call above must come first, since this lateinit field is read here and
        // reading it unset throws.
        val factory = viewModelFactory

        // Scoped to this fragment, so each card in the pager gets its own view model and its own
        // lastUpdate.
        viewModel = ViewModelProviders.of(
            this,
            factory
        ).get(
            TaskCardFragmentViewModel::
            class.java
        )

        // Runs only after viewModel is assigned, since bindTask writes viewModel.lastUpdate and
        // reads its repository.
        bindTask()

        // A new LiveData observer gets the value already held, so pendingId can receive a value
        // posted before this card existed; observation ends with the view.
        updateSignal.observe(viewLifecycleOwner) {
            pendingId = it
        }
    }
}
