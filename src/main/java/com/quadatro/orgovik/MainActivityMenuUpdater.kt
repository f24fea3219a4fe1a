/*
 * Rebuilds the navigation drawer's entries from a list of menu entities. Each list-driven section
 * looks up the entity whose id equals its own fixed key. It then sets the item's visibility, fills
 * the title and icon in the item's action view and scales the icon. When no entity matches, the
 * action view goes to AppUtils.hideSecondView. Settings ignores the list and is always hidden.
 * Events, Store, Problem, Account and Polls ignore the list and are filled whenever the menu
 * contains them. All work touches views, so the collecting coroutine must run on the main thread.
 */
package com.quadatro.orgovik

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadatro.core.data.model.MenuEntity
import com.quadatro.core.system.dialogs.setDescriptionAndFind
import app.helpers.ClickDispatcher
import app.helpers.ViewHelpers
import strings.StringDecoder

internal class MainActivityMenuUpdater(
    private val activity: MainActivity
) : suspend (List<MenuEntity>) -> Unit {

    /**
     * Sections run in order, and a section is skipped only when its item is missing from the menu.
     * A failed cast or null assertion stops every section after it.
     */
    override suspend fun invoke(list: List<MenuEntity>) {
        // A finishing activity gets no view changes, so emissions that arrive after close do
        // nothing.
        if (activity.isFinishing) return

        // Without a drawer or a menu there is nothing to update, and the whole list is ignored.
        val navigationView = activity.navigationView ?: return
        val menu = navigationView.menu ?: return

        // User
        menu.findItem(R.id.flowUserFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1135910155905999L) }
            // Each section takes the first entity whose id equals its key, and later duplicates
            // are ignored. The user entry is hidden whatever the list holds, yet its view is still
            // filled when a match exists.
            menuItem.isVisible = false
            // This action view stays nullable and is asserted only inside the match branch. A
            // missing entity therefore leaves the view untouched instead of calling
            // hideSecondView.
            val view: View? = menuItem.actionView
            if (item != null) {
                (item.setDescriptionAndFind(
                    view!!.findViewById<TextView>(R.id.tvTitle),
                    view,
                    R.id.ivIcon
                ) as ImageView).apply {
                    // The value returned by setDescriptionAndFind is cast to ImageView and
                    // receives the icon; a result of any other type throws ClassCastException.
                    setImageResource(R.drawable.ic_user)
                    // The icon is fetched again by id and scaled 1.1 on both axes, a 10%
                    // enlargement about its pivot.
                    view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.1f
                    view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.1f
                }
            }
        }

        // Employees
        menu.findItem(R.id.flowEmployeesFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136004645186511L) }
            // Employees is always hidden; the match only decides between filling the view and
            // calling hideSecondView.
            menuItem.isVisible = false
            // From here on, each list-driven section requires its item to have an action view, or
            // the !! throws.
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136090544532431L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                // This block is reached only with a match. The elvis below runs hideSecondView
                // whenever the chain yields null, that is, when no entity matched or the find
                // result was null.
                setImageResource(R.drawable.baseline_supervised_user_circle_24)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.1f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.1f
            } ?: AppUtils.hideSecondView(-1136094839499727L, view, view)
        }

        // Task
        menu.findItem(R.id.flowTaskFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136099134467023L) }
            // Task is one of only two list-driven entries whose visibility follows the match:
            // shown with an entity, hidden without one.
            menuItem.isVisible = item != null
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136185033812943L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_tasks)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.1f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.1f
            } ?: AppUtils.hideSecondView(-1136189328780239L, view, view)
        }

        // Requests
        menu.findItem(R.id.flowRequestsFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136193623747535L) }
            // Requests uses the same drawable that the Supporters section sets below.
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136292407995343L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_supporters)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.1f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.1f
            } ?: AppUtils.hideSecondView(-1136296702962639L, view, view)
        }

        // Territories
        menu.findItem(R.id.flowTerritoriesFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136300997929935L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136404077145039L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                // Icon scale rises from 1.1 to 1.3 here and stays there through Scheduler. QR uses
                // 1.5, Ware 1.7 and the fixed entries 2.
                setImageResource(R.drawable.ic_territories)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.3f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.3f
            } ?: AppUtils.hideSecondView(-1136408372112335L, view, view)
        }

        // Supporters
        menu.findItem(R.id.flowSupportersFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136412667079631L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136507156360143L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_supporters)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.3f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.3f
            } ?: AppUtils.hideSecondView(-1136511451327439L, view, view)
        }

        // Analytics
        menu.findItem(R.id.flowAnalyticsFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136515746294735L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136618825509839L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_analytics)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.3f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.3f
            } ?: AppUtils.hideSecondView(-1136623120477135L, view, view)
        }

        // Content
        menu.findItem(R.id.flowContentFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136627415444431L) }
            // Content is the other entry whose visibility tracks the match.
            menuItem.isVisible = item != null
            val view: View = menuItem.actionView!!
            (item?.let {
                // The entity is unused inside this let. The title comes from a fixed key through
                // ClickDispatcher, so the match only decides whether the view gets filled.
                ClickDispatcher.setTextAndFindView(
                    -1136726199692239L,
                    ViewHelpers.findTextView(-1136721904724943L, view, view, R.id.tvTitle) as TextView,
                    view,
                    R.id.ivIcon
                )
            } as ImageView?)?.apply {
                setImageResource(R.drawable.ic_content)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.3f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.3f
            } ?: AppUtils.hideSecondView(-1136824983940047L, view, view)
        }

        // Scheduler
        menu.findItem(R.id.flowSchedulerFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136829278907343L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1136928063155151L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_scheduler)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.3f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.3f
            } ?: AppUtils.hideSecondView(-1136932358122447L, view, view)
        }

        // QR
        menu.findItem(R.id.flowQRFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1136936653089743L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1137018257468367L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_qr)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.5f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.5f
            } ?: AppUtils.hideSecondView(-1137022552435663L, view, view)
        }

        // Ware
        menu.findItem(R.id.flowWareFragment)?.let { menuItem ->
            val item: MenuEntity? = list.firstOrNull { it.id == StringDecoder.decode(-1137026847402959L) }
            menuItem.isVisible = false
            val view: View = menuItem.actionView!!
            (item?.setDescriptionAndFind(
                ViewHelpers.findTextView(-1137108451781583L, view, view, R.id.tvTitle) as TextView,
                view,
                R.id.ivIcon
            ) as ImageView?)?.apply {
                setImageResource(R.drawable.ic_ware)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 1.7f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 1.7f
            } ?: AppUtils.hideSecondView(-1137112746748879L, view, view)
        }

        // Settings
        menu.findItem(R.id.flowSettingsFragment)?.let { menuItem ->
            menuItem.isVisible = false
            // Settings ignores the list entirely: it is always hidden, and its action view always
            // goes to hideSecondView.
            val view: View = menuItem.actionView!!
            AppUtils.hideSecondView(-1137117041716175L, view, view)
        }

        // Events
        menu.findItem(R.id.flowFragmentEvents)?.let { menuItem ->
            val view: View = menuItem.actionView!!
            (ClickDispatcher.setTextAndFindView(
                -1137121336683471L,
                view.findViewById<TextView>(R.id.tvTitle),
                view,
                R.id.ivIcon
            ) as ImageView).apply {
                // From Events on, entries never consult the list or change visibility, so the menu
                // resource decides it. The title comes from a fixed key, and a non-ImageView
                // result throws.
                setImageResource(R.drawable.ic_bullhorn)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 2f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 2f
            }
        }

        // Store
        menu.findItem(R.id.flowFragmentStore)?.let { menuItem ->
            val view: View = menuItem.actionView!!
            (ClickDispatcher.setTextAndFindView(
                -1137147106487247L,
                view.findViewById<TextView>(R.id.tvTitle),
                view,
                R.id.ivIcon
            ) as ImageView).apply {
                // Store, Problem, Account and Polls repeat the Events pattern with their own key
                // and drawable.
                setImageResource(R.drawable.ic_basket)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 2f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 2f
            }
        }

        // Problem
        menu.findItem(R.id.flowFragmentProblem)?.let { menuItem ->
            val view: View = menuItem.actionView!!
            (ClickDispatcher.setTextAndFindView(
                -1137224415898575L,
                view.findViewById<TextView>(R.id.tvTitle),
                view,
                R.id.ivIcon
            ) as ImageView).apply {
                setImageResource(R.drawable.ic_bell_ring)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 2f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 2f
            }
        }

        // Account
        menu.findItem(R.id.flowFragmentAccount)?.let { menuItem ->
            val view: View = menuItem.actionView!!
            (ClickDispatcher.setTextAndFindView(
                -1137310315244495L,
                view.findViewById<TextView>(R.id.tvTitle),
                view,
                R.id.ivIcon
            ) as ImageView).apply {
                setImageResource(R.drawable.ic_calendar_range)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 2f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 2f
            }
        }

        // Polls
        menu.findItem(R.id.flowFragmentPolls)?.let { menuItem ->
            val view: View = menuItem.actionView!!
            (ClickDispatcher.setTextAndFindView(
                -1137374739753935L,
                view.findViewById<TextView>(R.id.tvTitle),
                view,
                R.id.ivIcon
            ) as ImageView).apply {
                setImageResource(R.drawable.ic_clipboard_check)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX = 2f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY = 2f
            }
        }
    }
}
