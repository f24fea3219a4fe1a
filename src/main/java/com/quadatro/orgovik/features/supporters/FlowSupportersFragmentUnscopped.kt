/*
 * Runs the supporters navigation flow inside its own nav host. When the view is created, it
 * empties the host's current graph and attaches the destination listener. It then reads the first
 * user and inflates a fresh supporters graph, which it installs with a start destination and tab
 * visibility chosen by the user's role. The repositories are lateinit fields. The base class reads
 * them through providers that return null until they are set. onCreate hands the fragment to the
 * activity's fragmentVisitor when the activity is a MainActivity. The table filter and sort
 * buttons are made invisible and disabled at once and again on a posted pass.
 */
package com.quadatro.orgovik.features.supporters

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserRole
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeBy
import content.ContentRepository
import strings.StringDecoder

// ============================ SUPPORTERS FLOW ========================
class FlowSupportersFragmentUnscopped : BaseFlowFragmentUnscopped() {

    lateinit var userRepository: UserRepository
    lateinit var dataRepository: DataRepository
    lateinit var contentRepository: ContentRepository

    /**
     * Each colour is resolved once, on first access, through requireContext(), so it must not be
     * read before the fragment is attached.
     */
    val accentColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.accent) }
    val primaryTextColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.primary_text) }
    val secondaryTextColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.secondary_text) }

    /** The tab colours the destination listener paints the supporters tabs with. */
    fun activeTabColor(): Int = accentColor
    fun inactiveTabColor(): Int = secondaryTextColor
    fun doneTabColor(): Int = primaryTextColor

    override val layoutId: Int get() = R.layout.fragment_flow_supporters;
    override val navHostId: Int get() = R.id.supporters_host;
    // The providers yield null while the injected repository is not set yet
    override val repositoryProvider: () -> DataRepository? get() { return { if (this::dataRepository.isInitialized) dataRepository else null }; }
    override val counterSupplier: () -> ContentRepository? get() { return { if (this::contentRepository.isInitialized) contentRepository else null }; }

    /**
     * Sets the header buttons and the tabs for each destination of the supporters host.
     */
    val destinationListener: NavController.OnDestinationChangedListener =
        com.quadatro.orgovik.NavDestinationListener(this, 2)
    companion object { // ============================ CONFIG ========================
        const val defaultIndex = 0;
    }
    // Removes every destination from the current graph of the supporters host
    private fun clearStack() {
        // Does nothing when the fragment has no activity.
        activity?.let {
            val graph: NavGraph? = Navigation.findNavController(it, R.id.supporters_host).graph;
            if (graph != null) {
                val iterator = graph.iterator();
                while (iterator.hasNext()) {
                    // next() must come before remove(), because Iterator.remove drops the element
                    // last returned and throws IllegalStateException if none was.
                    iterator.next();
                    iterator.remove();
                }
            }
        };
    }

    private fun refreshNavGraphStartDestination(user: User) {
        val currentActivity = activity;
        if (currentActivity != null) {
            val navInflater = Navigation.findNavController(currentActivity, R.id.supporters_host).navInflater;
            if (navInflater != null) {
                // A new graph is inflated and changed before it is installed, so the live graph is
                // never edited in place.
                val navGraph: NavGraph = navInflater.inflate(R.navigation.supporters_nav);
                val navController = activity?.let { Navigation.findNavController(it, R.id.supporters_host) };
                if (navController != null) {
                    if (user.role == UserRole.PROJECT_MANAGER) {
                        val scopeNav = navGraph.findNode(R.id.scope_table)
                            ?: throw IllegalArgumentException(StringDecoder.decode(-1178563476122575L) + R.id.scope_table
                                    + StringDecoder.decode(-1178649375468495L) + navGraph);
                        (scopeNav as NavGraph).setStartDestination(R.id.referentTableFragment);
                        requireView().findViewById<LinearLayout>(R.id.tabButtonToReferentList).show();
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.tabButtonToReferentList).hide()
                    }
                    // Installing the graph with null arguments replaces whatever graph the host
                    // had, so the start destination chosen above takes effect.
                    navController.setGraph(navGraph, null);
                };
            }
        }
    }

    override fun onDestroyView() { // ============================ LIFECYCLE ========================
        super.onDestroyView();
    }


    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); (activity as? MainActivity)?.fragmentVisitor      ?.visitFlowSupportersFragmentUnscopped(this); }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState);
            clearStack();
            Navigation.findNavController(view.findViewById(R.id.supporters_host)).addOnDestinationChangedListener(destinationListener)

            // Only the first emitted user is taken; firstOrError fails if the stream completes
            // without one. The subscription is bound to the view, and the graph is rebuilt
            // asynchronously on success.
            userRepository.getUser().firstOrError().map { it!! }.applySchedulersSingle().bindToLifecycle(view).subscribeBy(onSuccess = { refreshNavGraphStartDestination(user = it) });

            // The same four settings run again on a later main-thread pass, so the buttons end up
            // invisible and disabled even if something changes them after this method returns.
            view.post {
                requireView().findViewById<ImageView>(R.id.btnTableFilter).alpha = 0f;
                requireView().findViewById<ImageView>(R.id.btnTableSort).alpha = 0f;
                requireView().findViewById<ImageView>(R.id.btnTableSort).isEnabled = false;
                requireView().findViewById<ImageView>(R.id.btnTableFilter).isEnabled = false;
            }
            requireView().findViewById<ImageView>(R.id.btnTableFilter).alpha = 0f;
            requireView().findViewById<ImageView>(R.id.btnTableSort).alpha = 0f;
            requireView().findViewById<ImageView>(R.id.btnTableSort).isEnabled = false;
            requireView().findViewById<ImageView>(R.id.btnTableFilter).isEnabled = false;
        }

}
