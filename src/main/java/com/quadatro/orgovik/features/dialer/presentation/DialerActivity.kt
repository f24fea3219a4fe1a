/*
 * Places a phone call to a URI built from a decoded prefix and a string extra of the launching
 * intent. getHandleToUse picks the phone account: the default outgoing account, or, if there is
 * none, the one chosen in SelectSIMDialog. It passes that account to a callback that places the
 * call and finishes the activity. telecomManager must be assigned before getHandleToUse runs.
 */
package com.quadatro.orgovik.features.dialer.presentation

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quadatro.orgovik.R
import strings.StringDecoder

class DialerActivity : AppCompatActivity() {
    lateinit var telecomManager: TelecomManager
    var callUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialer)

        val tel = StringDecoder.decode(-1721709335342031L)
        val extra = intent.extras?.getString(StringDecoder.decode(-1721730810178511L))

        // The prefix and the extra are joined with no separator, so the extra must supply
        // everything that follows the prefix.
        callUri = Uri.parse("$tel$extra")

        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(-1721760874949583L)) == PackageManager.PERMISSION_GRANTED) {

            telecomManager = getSystemService(StringDecoder.decode(-1721889723968463L)) as TelecomManager

            // The catch covers only synchronous work. On the default-account path the callback,
            // including placeCall, runs inside this try, but a callback fired later by a click in
            // the dialog runs outside it.
            try {
                getHandleToUse(callUri.toString()){ handle ->
                    val extras = Bundle().apply {
                        putParcelable(StringDecoder.decode(-1720992075803599L), handle)
                        putBoolean(StringDecoder.decode(-1721176759397327L), false)
                        putBoolean(StringDecoder.decode(-1721391507762127L), false)
                    }

                    telecomManager.placeCall(callUri, extras)

                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Hands the account to a callback instead of returning it because the dialog path answers only
     * after a user click. If the permission check fails, the callback is never called.
     */
    @SuppressLint("MissingPermission")
    fun getHandleToUse(number: String, callback:(PhoneAccountHandle)->Unit) {
        val permState = ContextCompat.checkSelfPermission(this, StringDecoder.decode(-1722306335796175L))
        if (permState == PackageManager.PERMISSION_GRANTED) {
            val systemHandle = telecomManager.getDefaultOutgoingPhoneAccount(StringDecoder.decode(-1722435184815055L))
            if (systemHandle != null) {
                callback(systemHandle)
            } else {
                val fm = supportFragmentManager

                val dialog = SelectSIMDialog()
                dialog.phoneNumber = number
                dialog.onHandleSelected = { callback(it) }
                fm.beginTransaction()
                    .add(dialog, SelectSIMDialog::class.java.name)
                    .commit()
            }
        }
    }
}
