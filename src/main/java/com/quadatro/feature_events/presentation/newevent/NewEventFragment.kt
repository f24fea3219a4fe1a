/*
 * Shows the new-event form. Its done button opens a success splash that closes itself after two
 * seconds and then navigates back up. Views go through a viewCache that is filled on first lookup
 * and cleared in onDestroyView.
 */
package com.quadatro.feature_events.presentation.newevent

import android.os.Bundle
import android.view.View
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder

class NewEventFragment : BaseHeaderFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    private val btnDone: OutlineButton
        get() = findCachedViewById(R.id.btnDone) as OutlineButton

    override fun getLayoutId(): Int =
        R.layout.fragment_new_event
    override fun getTitle(): String =
        StringDecoder.decode(-30905264958415L)
    /**
     * The header's back button navigates up the nav graph from this fragment.
     */
    override val backAction: (btnBack: View) -> Unit
        get() = { NavHostFragment.findNavController(this).navigateUp() }

    /**
     * Clearing the cache here means the next view hierarchy looks btnDone up again instead of
     * reusing a detached view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // btnDone : com.quadatro.uikit.OutlineButton
        btnDone.setOnClickListener { clicked ->
            showSuccessSplash(this, clicked)
        }
    }

    // Looks a view up once and keeps it until the view is destroyed.
    private fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when no view exists, so the lookup is retried on the
            // next call.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }


    companion object {
        @JvmStatic
        fun showSuccessSplash(fragment: NewEventFragment, view: View) {
            // autoDismissMillis of 2_000L means the splash closes after two seconds. onDismissed
            // then navigates up, so the user returns to the previous screen once the splash is
            // gone.
            SuccessSplash.show(
                fragmentManager = fragment.parentFragmentManager,
                title = StringDecoder.decode(-31150078094287L),
                message = StringDecoder.decode(-31304696916943L),
                iconRes = R.drawable.ic_success_3,
                autoDismissMillis = 2_000L,
                onDismissed = {
                    NavHostFragment.findNavController(fragment).navigateUp()
                },
            )
        }
    }
}
