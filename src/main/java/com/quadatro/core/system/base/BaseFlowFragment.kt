/*
 * Base for fragments hosting a navigation flow, where subclasses supply the layout, the view id
 * used to find the flow's NavController, and a presenter factory. The presenter lives from
 * onCreate to onDestroy. Back presses navigate up inside the flow, but on the start destination or
 * a backStack destination a dialog asks whether to finish the activity.
 */
package com.quadatro.core.system.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import appcontext.AppContextHolder
import strings.StringDecoder

abstract class BaseFlowFragment<T : AppContextHolder> : Fragment() {

    /**
     * Null before onCreate and after onDestroy, so callers outside that window must handle null.
     */
    var presenter: T? = null

    // Destinations on which back asks whether to leave the flow instead of navigating up
    val backStack: MutableList<NavDestination> = arrayListOf()

    abstract fun getLayoutId(): Int
    abstract fun getNavGraphId(): Int
    abstract fun createPresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val currentEntryId = activity?.findNavController(getNavGraphId())?.currentDestination?.id
            val startDestinationId = activity?.findNavController(getNavGraphId())?.graph?.startDestination
            // When there is no activity or NavController, both ids are null and compare equal, so
            // this branch is skipped and the dialog is shown.
            if (currentEntryId != startDestinationId && activity?.findNavController(getNavGraphId())?.currentDestination !in backStack) {
                activity?.findNavController(getNavGraphId())?.navigateUp()
                return@addCallback
            }
            DesignedQuestionDialog.show(parentFragment?.fragmentManager ?: throw Throwable(StringDecoder.decode(-298258389199823L)),
                StringDecoder.decode(-298391533185999L), StringDecoder.decode(-298430187891663L),
                onAcceptAction = { activity?.finish() },
                acceptText = StringDecoder.decode(-298563331877839L), cancelText = StringDecoder.decode(-298589101681615L))
        }
    }

}
