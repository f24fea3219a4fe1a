/*
 * The screen for editing personal data, shown under a BaseHeaderFragment header. Both the back
 * action and the Done button navigate up the nav graph. onViewCreated wires three views. The first
 * is a reverse-ordered social-network list, where the item with id 0 opens the add-social
 * destination. The second is a gender dropdown with two decoded options, and the third is the Done
 * button.
 */
package com.quadatro.feature_account.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_auth.presentation.registration.view.adapters.SocialNetAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import strings.StringDecoder
import androidx.navigation.fragment.NavHostFragment

class EditPersonalDataFragment : BaseHeaderFragment() {

    override fun getTitle() = StringDecoder.decode(-1476149046223L)

    override fun getLayoutId(): Int = R.layout.fragment_edit_personal_data

    override val backAction: (View) -> Unit
        get() = { NavHostFragment.findNavController(this@EditPersonalDataFragment).navigateUp() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only id 0 triggers navigation, and clicks with any other id are ignored.
        val adapter = SocialNetAdapter() { id ->
            if(id == 0L){
                NavHostFragment.findNavController(this@EditPersonalDataFragment)
                    .navigate(R.id.action_editPersonalDataFragment_to_addSocialDialog, null, null, null)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvSocial).run {
            // reverseLayout is true, so item 0 sits at the bottom of the list and later items
            // stack above it.
            layoutManager = LinearLayoutManager(this@EditPersonalDataFragment.context!!, RecyclerView.VERTICAL, true)
            this.adapter = adapter
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.actvGender).run {
            // The ArrayAdapter inflates dropdown_menu_popup_item for each option and writes the
            // option text into its tvMenuItem view.
            setAdapter(
                ArrayAdapter(
                    this@EditPersonalDataFragment.context!!,
                    R.layout.dropdown_menu_popup_item,
                    R.id.tvMenuItem,
                    listOf(StringDecoder.decode(-1592113163215L), StringDecoder.decode(-1609293032399L))
                )
            )
        }

        requireView().findViewById<OutlineButton>(R.id.btnDone).setOnClickListener {
            // Done acts like the header back action and returns to the previous destination.
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
