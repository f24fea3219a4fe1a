/*
 * Performs one deferred action on a target object, with the action picked by an integer code that
 * is fixed when the object is created. Both values are stored once and are only read when run()
 * executes, so running the same instance again repeats the same work. Each branch first casts the
 * target to the one type it handles and then works on that object directly. The targets include
 * media sources, player controls, fragments and their bottom sheets, adapters given fixed lists, a
 * login screen, a photo viewer, an image pager and a web view. Most branches touch views, fragment
 * managers or a WebView, which Android allows only on the main thread, so run() has to execute
 * there.
 */
package androidx.room

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.base.BaseSystemComponent
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.feature_events.presentation.eventlist.EventMapListFragment
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_polls.presentation.FlowFragmentPolls
import com.quadatro.feature_polls.presentation.poll.PollResultFragment
import com.quadatro.feature_problem.data.PEventBlock
import com.quadatro.feature_problem.presentation.category.adapters.CategoryListAdapter
import com.quadatro.feature_problem.presentation.landing.HelpProblemDialogFragment
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.HelpDialogFragment
import com.quadatro.feature_problem.presentation.personalproblem.landing.PersonalLandingFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemMapListFragment
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemMapListAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.auth.LoginViewModelState
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.media.presentation.PhotoViewerActivity
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.uikit.ImagePageView
import com.quadatro.uikit.OutlineButton
import eventlist.EventListAdapter
import androidx.navigation.Navigation
import app.store.adapters.RollStoreAdapter
import strings.StringDecoder

/**
 * Runnable that performs one of several UI or player actions on [target], chosen by [kind].
 */
class DeferredTargetAction(@JvmField val target: Any?, @JvmField val kind: Int): Runnable {
    /**
     * Each value of kind expects target to be one fixed type, and the cast fails with an exception
     * when target is anything else. Only case 16 accepts a null target.
     */
    override fun run() {
        // The branch is chosen only by kind, and the target is never inspected first. A target
        // that does not match its kind therefore fails at the cast inside that branch instead of
        // falling through to another one.
        when (kind) {
            0 -> {
                val instance = target as s_2;
                // The target's own fields are read when the action runs, so the call uses whatever
                // values they hold at that moment, not the values they held when this runnable was
                // created.
                instance.q.a(instance.r, instance.s)
            }
            1 -> {
                val instance = target as DashMediaSource;
                instance.processManifest(false)
            }
            2 -> {
                val instance = target as SsMediaSource;
                instance.startLoadingManifest()
            }
            3 -> {
                val instance = target as PlayerControlView;
                instance.hide()
            }
            4 -> {
                val instance = target as EventMapListFragment;
                // requireView throws IllegalStateException when the fragment has no view.
                // BottomSheetBehavior.from throws IllegalArgumentException when the container's
                // layout params carry no BottomSheetBehavior, for example when the container is
                // not a child of a CoordinatorLayout.
                BottomSheetBehavior.from(instance.requireView().findViewById<LinearLayout>(R.id.aboutFragmentContainer))
                    ?.apply {
                        // Half-expanded is the middle stop of the sheet, and it only applies while
                        // fit-to-contents is off, which the last call in this block sets.
                        this.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                        // The same callback is removed before it is added again. Running this
                        // branch twice therefore does not leave it registered twice.
                        removeBottomSheetCallback(instance.bottomSheetCallback)
                        addBottomSheetCallback(instance.bottomSheetCallback)
                        // The peek height is 30 dp converted to pixels and is set without
                        // animation because the second argument is false. At a density of 3 that
                        // is 90 px.
                        setPeekHeight(instance.dpToPx(30), false)
                        // A fully expanded sheet stops 48 dp below the top of its parent, which is
                        // 144 px at a density of 3. This offset only counts while fit-to-contents
                        // is false.
                        setExpandedOffset(instance.dpToPx(48))
                        setFitToContents(false)
                    }
                // A new adapter is created on every run and replaces whatever adapter the list had
                // before, together with that adapter's items.
                val adapter = EventListAdapter();
                // context!! throws NullPointerException when the fragment is detached. The list
                // lays out vertically and is not reversed.
                instance.requireView()
                    .findViewById<RecyclerView>(R.id.rvMapEvents)
                    .setLayoutManager(
                        LinearLayoutManager(instance.context!!, RecyclerView.VERTICAL, false)
                    )
                instance.requireView()
                    .findViewById<RecyclerView>(R.id.rvMapEvents)
                    .setAdapter(adapter)
            }
            5 -> {
                // The cast of the host activity throws if the fragment has no activity or if the
                // activity does not implement BaseSystemComponent. The flag and the drawable id
                // are passed on as given.
                val instance = target as FlowFragmentPolls;
                (instance.activity as BaseSystemComponent).updateStatus(
                        true,
                        R.drawable.shape_primary
                    )
            }
            6 -> {
                val instance = target as PollResultFragment;
                // Progress 0 puts the motion layout at the start state of its current transition,
                // with no animation.
                instance.requireView().findViewById<MotionLayout>(R.id.motionLayout).setProgress(0F)
            }
            7 -> {
                val instance = target as CategoryListAdapter;
                // Assigns the five integers 0 to 4, in order, as the adapter's list.
                instance.problemTypeList = (0..4).toList()
            }
            8 -> {
                val instance = target as ProblemLandingFragment;
                // The commit extension builds one transaction and calls commit(), which throws if
                // the fragment manager has already saved its state. The dialog is added without a
                // container and is tagged with its class name. Nothing here checks for an existing
                // copy, so a repeat run adds another one.
                instance.childFragmentManager.commit {
                        add(HelpProblemDialogFragment(), HelpProblemDialogFragment::class.java.name)
                    }
            }
            9 -> {
                val instance = target as PersonalLandingFragment;
                // Unlike the previous branch, this one goes through the parent fragment manager,
                // so the dialog belongs to the landing fragment's parent rather than to the
                // landing fragment itself. The transaction otherwise works the same way.
                instance.parentFragmentManager.commit {
                        add(HelpDialogFragment(), HelpDialogFragment::class.java.name)
                    }
            }
            10 -> {
                val instance = target as SectionedDiffAdapter;
                // Submits a fixed list of ten blocks whose types run REGISTERED, EDITED, SENT,
                // EDITED, MESSAGE, PROPOSED_SOLUTION, DENIED, PERFORMER, PROPOSED_SOLUTION and
                // ACCEPTED. Every string is decoded again each time this branch runs. Only the
                // MESSAGE block passes a sixth argument. The two PROPOSED_SOLUTION blocks each
                // carry five photo items, each built with false as its third argument, and every
                // other block gets an empty photo list.
                instance.submitList(
                        listOf(
                            PEventBlock(
                                StringDecoder.decode(-50756603800527L),
                                StringDecoder.decode(-50889747786703L),
                                StringDecoder.decode(-51198985432015L),
                                PEventBlock.Type.REGISTERED,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-51271999876047L),
                                StringDecoder.decode(-51375079091151L),
                                StringDecoder.decode(-51692906671055L),
                                PEventBlock.Type.EDITED,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-51765921115087L),
                                StringDecoder.decode(-51924834905039L),
                                StringDecoder.decode(-52242662484943L),
                                PEventBlock.Type.SENT,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-52315676928975L),
                                StringDecoder.decode(-52418756144079L),
                                StringDecoder.decode(-52912677383119L),
                                PEventBlock.Type.EDITED,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-52985691827151L),
                                StringDecoder.decode(-53054411303887L),
                                StringDecoder.decode(-59818984795087L),
                                PEventBlock.Type.MESSAGE,
                                listOf(),
                                StringDecoder.decode(-59891999239119L)
                            ),
                            PEventBlock(
                                StringDecoder.decode(-59926358977487L),
                                StringDecoder.decode(-60007963356111L),
                                StringDecoder.decode(-63783239609295L),
                                PEventBlock.Type.PROPOSED_SOLUTION,
                                listOf(
                                    PhotoItem(
                                        StringDecoder.decode(-63856254053327L),
                                        StringDecoder.decode(-63933563464655L),
                                        false,
                                        StringDecoder.decode(-63937858431951L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-64500499147727L),
                                        StringDecoder.decode(-64577808559055L),
                                        false,
                                        StringDecoder.decode(-64582103526351L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-64899931106255L),
                                        StringDecoder.decode(-64977240517583L),
                                        false,
                                        StringDecoder.decode(-64981535484879L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-65389557377999L),
                                        StringDecoder.decode(-65466866789327L),
                                        false,
                                        StringDecoder.decode(-65471161756623L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-65947903126479L),
                                        StringDecoder.decode(-66025212537807L),
                                        false,
                                        StringDecoder.decode(-66029507505103L)
                                    )
                                )
                            ),
                            PEventBlock(
                                StringDecoder.decode(-66385989790671L),
                                StringDecoder.decode(-66596443188175L),
                                StringDecoder.decode(-67086069459919L),
                                PEventBlock.Type.DENIED,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-67159083903951L),
                                StringDecoder.decode(-67249278217167L),
                                StringDecoder.decode(-67571400764367L),
                                PEventBlock.Type.PERFORMER,
                                listOf()
                            ),
                            PEventBlock(
                                StringDecoder.decode(-67644415208399L),
                                StringDecoder.decode(-67726019587023L),
                                StringDecoder.decode(-71681684466639L),
                                PEventBlock.Type.PROPOSED_SOLUTION,
                                listOf(
                                    PhotoItem(
                                        StringDecoder.decode(-71754698910671L),
                                        StringDecoder.decode(-71832008321999L),
                                        false,
                                        StringDecoder.decode(-71836303289295L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-72398944005071L),
                                        StringDecoder.decode(-72476253416399L),
                                        false,
                                        StringDecoder.decode(-72480548383695L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-72798375963599L),
                                        StringDecoder.decode(-72875685374927L),
                                        false,
                                        StringDecoder.decode(-72879980342223L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-73288002235343L),
                                        StringDecoder.decode(-73365311646671L),
                                        false,
                                        StringDecoder.decode(-73369606613967L)
                                    ),
                                    PhotoItem(
                                        StringDecoder.decode(-73846347983823L),
                                        StringDecoder.decode(-73923657395151L),
                                        false,
                                        StringDecoder.decode(-73927952362447L)
                                    )
                                )
                            ),
                            PEventBlock(
                                StringDecoder.decode(-74284434648015L),
                                StringDecoder.decode(-74499183012815L),
                                StringDecoder.decode(-74812715625423L),
                                PEventBlock.Type.ACCEPTED,
                                listOf()
                            )
                        )
                    )
            }
            11 -> {
                val instance = target as ProblemMapListFragment;
                // Sets up the bottom sheet the same way as the event list branch: half-expanded
                // state, the callback registered once, a 30 dp peek height, a 48 dp expanded
                // offset and fit-to-contents off.
                BottomSheetBehavior.from(instance.requireView().findViewById<LinearLayout>(R.id.aboutFragmentContainer))
                    ?.apply {
                        this.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                        removeBottomSheetCallback(instance.bottomSheetCallback)
                        addBottomSheetCallback(instance.bottomSheetCallback)
                        setPeekHeight(instance.dpToPx(30), false)
                        setExpandedOffset(instance.dpToPx(48))
                        setFitToContents(false)
                    }

                // Only the adapter type differs from the event list branch, and the list is looked
                // up by the same view id.
                val adapter = ProblemMapListAdapter()
                instance.requireView()
                    .findViewById<RecyclerView>(R.id.rvMapEvents)
                    .setLayoutManager(
                        LinearLayoutManager(instance.context!!, RecyclerView.VERTICAL, false)
                    )
                instance.requireView()
                    .findViewById<RecyclerView>(R.id.rvMapEvents)
                    .setAdapter(adapter)
            }
            12 -> {
                val instance = target as RollStoreAdapter;
                // Gives the adapter eleven integers, 0 through 10, in ascending order.
                instance.setItems(listOf(0,1,2,3,4,5,6,7,8,9,10))
            }
            13 -> {
                val instance = target as LoginActivity;
                val appCompatActivity = instance

                // Chooses between the PIN screen and the login form. The first check reads a
                // string from an app-wide preferences file, and a null result is replaced by a
                // fallback before the emptiness test.
                AppContextHolder.appContext
                    .getSharedPreferences(
                        StringDecoder.decode(-1339040634170319L),
                        Context.MODE_PRIVATE
                    )
                    .getString(StringDecoder.decode(-1339083583843279L), StringDecoder.decode(-1339122238548943L))
                    .let { it ?: StringDecoder.decode(-1339126533516239L) }
                    .let {
                        if (it.isNotEmpty()) {
                            // getPreferences reads the activity's private preferences file, which
                            // Android names after the activity class. This second value is
                            // therefore kept apart from the app-wide file read above.
                            appCompatActivity.getPreferences(Context.MODE_PRIVATE).getString(
                                StringDecoder.decode(-1339130828483535L),
                                StringDecoder.decode(-1339148008352719L)
                            )
                                .let { it ?: StringDecoder.decode(-1339152303320015L) }
                                .let {
                                    if (it.isNotEmpty()) {
                                        // The PIN entry is shown, and the chain yields true, only
                                        // when both stored strings are non-empty. An empty value
                                        // at either step yields false.
                                        appCompatActivity.showPinEnter()
                                        true
                                    } else false
                                }
                        } else
                            false
                    }.let {
                        // A true result needs no further work here because the PIN screen has
                        // already been shown.
                        if (it) {
                        } else {
                            // On the false path the three login views are made visible.
                            // findViewById returns null for a view that is missing from the
                            // layout, and the safe call skips it.
                            listOf(
                                appCompatActivity.findViewById<View?>(R.id.spaceView),
                                appCompatActivity.findViewById<OutlineButton?>(R.id.buttonLogin),
                                appCompatActivity.findViewById<CardView?>(R.id.cardView)
                            ).forEach {
                                it?.visibility = View.VISIBLE
                            }
                            // The view model state changes to LOGIN_FORM only on this path and
                            // never after the PIN screen has been shown.
                            appCompatActivity.viewModel.state.setValue(LoginViewModelState.LOGIN_FORM)
                        }
                    }
            }
            14 -> {
                val instance = target as FlowTaskFragmentUnscopped;
                // activity is null when the fragment is not attached, and in that case no listener
                // is registered.
                instance.activity
                    ?.let {
                        // findNavController throws IllegalArgumentException if the activity has no
                        // view with this id or that view has no NavController. A newly added
                        // listener is called at once if the controller already has a current
                        // destination.
                        Navigation.findNavController(it, R.id.taskhost)
                    }
                    ?.addOnDestinationChangedListener(instance.destinationChangedListener)
            }
            15 -> {
                val instance = target as PhotoViewerActivity;

                // actionBar is the framework action bar. It is null when the activity's theme
                // provides none, and the safe call then skips it.
                instance.actionBar
                    ?.apply { show() }

                // The footer and then the header are shown with the same extension, and a view
                // missing from the layout is skipped by the safe call.
                instance
                    .findViewById<ConstraintLayout?>(R.id.footer)
                    ?.show2()

                instance
                    .findViewById<ConstraintLayout?>(R.id.header)
                    ?.show2()
            }
            16 -> {
                // A null target is allowed here and leaves focus unchanged.
                val instance = target as TextInputEditText?;
                instance?.requestFocus()
            }
            17 -> {
                val instance = target as ImagePageView;
                // The screen width in pixels is stored on the view before any indicator is built.
                instance.displayWidthPx = instance.context.resources.displayMetrics.widthPixels;
                val viewWidth =
                    instance.findViewById<LinearLayout>(R.id.indicator).measuredWidth;

                // measuredWidth is 0 until the indicator row has been measured, and then every
                // item width is 0 too. An empty image list makes this integer division throw
                // ArithmeticException. Example: a width of 300 px with 3 images gives 100 px per
                // slot.
                val itemWidth = viewWidth / instance.imageList.size

                instance.imageList.forEachIndexed { index, drawable ->
                    View(instance.context)
                        .let {
                            it.background = it.context.getDrawable(R.drawable.shape_indicator)
                            // Each indicator is its slot width minus 10 dp wide and 2 dp tall,
                            // with a 5 dp margin on each side, so the width and the two margins
                            // add up to one slot. At density 1 with 100 px slots, each indicator
                            // is 90 px wide with 5 + 5 px of margin.
                            it.layoutParams = FrameLayout.LayoutParams(
                                itemWidth - instance.dpToPx(10),
                                instance.dpToPx(2),
                            ).apply {
                                setMargins(instance.dpToPx(5), 0, instance.dpToPx(5), 0)
                            }
                            (instance.findViewById<LinearLayout?>(R.id.indicator) as ViewGroup)
                                .addView(it)
                        }
                }
                // refreshPage is called only after every indicator has been added, so it sees the
                // complete row.
                instance.refreshPage()
            }
            else -> {
                // Every kind outside 0 to 17 ends up here.
                val instance = target as android.webkit.WebView;
                // WebView calls must be made on the thread that created the view, normally the
                // main thread. The URL is decoded at the moment it is loaded.
                instance.loadUrl(StringDecoder.decode(-1102778778184655L))
            }
        }
    }
}
