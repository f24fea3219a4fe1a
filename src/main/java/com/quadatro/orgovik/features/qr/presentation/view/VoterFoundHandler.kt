/*
 * On a successful check, resets the button and progress bar the same way as the error path. It
 * then packs the found Voter and the checked code into a Bundle and navigates from QRCardFragment
 * to QRConfirmFragment.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import android.os.Bundle
import android.os.Parcelable
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.orgovik.R
import kotlinx.android.synthetic.main.fragment_qrcode_card.*
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder
import java.io.Serializable

class VoterFoundHandler(private val fragment: QRCardFragment, private val code: String) :
    (Voter) -> Unit {

    override fun invoke(p1: Voter) {
        fragment.btnCheck.setText(StringDecoder.decode(-1600806005959631L))
        val bar = fragment.pb
        hideProgressBars(-1600848955632591L, bar, bar)
        fragment.btnCheck.isEnabled = true
        val controller = NavHostFragment.findNavController(fragment)
        val inx = p1
        Bundle().apply {
            when {
                // Parcelable wins when Voter implements both interfaces; the exception is thrown
                // only if it implements neither.
                Parcelable::class.java.isAssignableFrom(Voter::class.java) -> {
                    putParcelable(StringDecoder.decode(-1605594894494671L), inx as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Voter::class.java) -> {
                    putSerializable(StringDecoder.decode(-1605620664298447L), inx)
                }
                else -> {
                    throw UnsupportedOperationException(
                        Voter::class.java.name + StringDecoder.decode(-1605646434102223L)
                    )
                }
            }
            // The code given to the constructor travels with the voter under its own key.
            putString(StringDecoder.decode(-1605917017041871L), code)
        }.let {
            // Navigates without NavOptions or navigator extras.
            controller.navigate(R.id.action_QRCardFragment_to_QRConfirmFragment2, it, null, null)
        }
    }

}
