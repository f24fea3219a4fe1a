package com.quadatro.orgovik.features.polls.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.ScreenInjector
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneak
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.uikit.pager.setupCardPager
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import io.reactivex.Flowable
import io.reactivex.Single

/*
 * The poll screens' call forms of shared members, where a screen calls them under another name or
 * with other parameter names; each forwards to the member it names.
 */

/** The first value of the stream (the flat poll card reads its columns once). */
fun <T> Flowable<T>.result(): Single<T> = firstOrError()

/** The dialog with a view of its own under the message, with its cancelable flag. */
fun DesignedQuestionDialog.Companion.show(
    childFragmentManager: FragmentManager,
    title: CharSequence,
    message: CharSequence,
    onOk: () -> Unit,
    okText: String,
    cancelText: String?,
    view: View?,
    cancelable: Boolean,
) = show(
    childFragmentManager, title, message, onAcceptAction = onOk, acceptText = okText, cancelText = cancelText,
    cancelable = cancelable, customView = view
)

/**
 * The card pager as the card polls set it up: the cards' spacing and the pager's padding, the
 * scale of the next and back arrows as a card settles, and whether the user pages forward.
 */
fun ViewPager2.setupCardPager(
    itemWidthDp: Int,
    itemHeightDp: Int,
    updateNextArrow: (Float) -> Unit,
    updateBackArrow: (Float) -> Unit,
    isScrollingForward: () -> Boolean,
) = setupCardPager(
    spacing = itemWidthDp,
    pagerPadding = itemHeightDp,
    activeCallback = updateNextArrow,
    inactiveCallback = updateBackArrow,
    isActivePredicate = isScrollingForward
)

/** The card pager set up on [pager] (the exit poll card's form). */
@JvmName("setupCardPagerOf")
fun setupCardPager(
    pager: ViewPager2,
    spacing: Int,
    pagerPadding: Int,
    activeCallback: (Float) -> Unit,
    inactiveCallback: (Float) -> Unit,
    isActivePredicate: () -> Boolean,
) = pager.setupCardPager(spacing, pagerPadding, activeCallback, inactiveCallback, isActivePredicate)

/** A short notice over the screen, not a long one. */
fun Fragment.showSneak(title: String, subtitle: String, duration: Int, type: SneakType) =
    showSneak(title, subtitle, false, duration, type)

/** Injects the exit poll card's dependencies. */
fun ScreenInjector.inject(fragment: ExitPollCardFragment) = visitExitPollCardFragment(fragment)

/** Injects the geo-point poll's dependencies. */
fun ScreenInjector.inject(fragment: GeoPollFragment) = visitGeoPollFragment(fragment)

/** Shows [items] in the list (diffed against what it shows now). */
fun SectionedDiffAdapter.updateItems(items: List<DiffItem>) = submitList(items)

/** A short notice over [fragment]'s screen, the form with a message and a type. */
fun showSneakOnFragment(fragment: Fragment, title: String, message: String, duration: Int, type: SneakType) =
    com.quadatro.orgovik.system.extensions.showSneakOnFragment(fragment, title, message, false, duration, type)

/** The subject's current value (null before the first one). */
fun <T> io.reactivex.subjects.BehaviorSubject<T>.getSubject(): T? = value

/** The stream worked off the main thread and delivered on it (the voter polls' name). */
fun <T> io.reactivex.Observable<T>.applySchedulersSingle(): io.reactivex.Observable<T> = applySchedulersObservable()

/** Subscribes with [errorMapper] tracing a failure and [onSuccess] taking each value. */
fun <T : Any> io.reactivex.Observable<T>.subscribeSingleAndTrace(errorMapper: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
    subscribeObservableAndTrace(onError = errorMapper, onNext = onSuccess)

/** Injects the voter poll's dependencies (the form naming the screen). */
fun ScreenInjector.visitVoterPollFragment(fragment: VoterPollFragment) = visitVoterPollFragment(view = fragment)
