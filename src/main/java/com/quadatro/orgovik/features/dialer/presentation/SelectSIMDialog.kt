/*
 * Shows a dialog titled with phoneNumber that lists each call-capable phone account as a radio
 * button. Clicking a button dismisses the dialog and passes that account's handle to
 * onHandleSelected. Both properties are plain fields, so the caller assigns them right after
 * construction, as DialerActivity does.
 */
package com.quadatro.orgovik.features.dialer.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R
import helpers.OnBackPressedHelper
import sim.SimAccountOption
import strings.StringDecoder

class SelectSIMDialog : DialogFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    var phoneNumber: String? = null
    /**
     * If not assigned when a radio button is clicked, the click only dismisses the dialog.
     */
    lateinit var onHandleSelected: (PhoneAccountHandle) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_sim, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle)!!.text = phoneNumber

        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)

        context?.let { ctx ->
            val options = getSimOptions(ctx)
            options.forEachIndexed { idx, option ->
                val rb = RadioButton(ctx).apply {
                    text = option.label
                    // The view id follows the list index, so the first option gets view id 0 while
                    // its SimAccountOption id is 1.
                    id = idx
                    setOnClickListener {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // the dialog already closing.
                        dismiss()
                        if (this@SelectSIMDialog::onHandleSelected.isInitialized) {
                            onHandleSelected(option.accountHandle)
                        }
                    }
                }
                radioGroup!!.addView(rb, RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }
    }

    private fun getSimOptions(ctx: android.content.Context): List<SimAccountOption> {
        val list = mutableListOf<SimAccountOption>()
        // Any exception, such as a missing permission or a null account, ends the loop. Entries
        // added before the failure are still returned, and a failure on the first account leaves
        // an empty list and no buttons.
        try {
            val pivListHandles = OnBackPressedHelper.getTelecomManager(ctx).callCapablePhoneAccounts
            pivListHandles.forEachIndexed { index, handle ->
                val phoneAccount = OnBackPressedHelper.getTelecomManager(ctx).getPhoneAccount(handle)

                // Ids start at 1, so the account at index 0 gets id 1.
                val subId = index.inc()

                var simLabel= phoneAccount.label.toString()

                var pivPhone= phoneAccount.address.toString()

                // The remainder is percent-decoded and appended to the label only when the address
                // starts with the decoded prefix and has text after it. For example, a remainder
                // of %2B123 becomes +123, and the label then ends with the decoded separator, +123
                // and a closing parenthesis.
                if(pivPhone.startsWith(StringDecoder.decode(-1723130969517007L))
                    && pivPhone.substringAfter(StringDecoder.decode(-1723152444353487L)).isNotEmpty()) {
                    pivPhone = Uri.decode(pivPhone.substringAfter(StringDecoder.decode(-1723173919189967L)))
                    simLabel += StringDecoder.decode(-1723362897750991L)+ pivPhone + ")"
                }

                list.add(
                    SimAccountOption(
                        id = subId,
                        label = simLabel,
                        accountHandle = phoneAccount.accountHandle,
                        phoneNumber = pivPhone.substringAfter(StringDecoder.decode(-1723491746769871L))
                    )
                )
            }
        } catch (ex: Exception) { /* ignore */ }
        return list
    }


}
