/*
 * The credentials page inside the account pager. Its only behaviour is a row that navigates to the
 * edit-personal-data destination.
 */
package com.quadatro.feature_account.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.quadatro.orgovik.R
import androidx.navigation.fragment.NavHostFragment

class MyCredentialsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_credentials, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.btnToPersonalInfo).setOnClickListener {
            // findNavController walks up from this pager child to the nearest NavHostFragment. The
            // action id must therefore resolve from that host's current destination, or navigate
            // throws.
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_accountFragment_to_editPersonalDataFragment, null, null, null)
        }
    }
}
