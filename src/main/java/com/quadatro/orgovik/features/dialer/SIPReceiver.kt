/*
 * Ends every active call when the dialer notification's end-call broadcast arrives.
 */
package com.quadatro.orgovik.features.dialer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import strings.StringDecoder

class SIPReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != StringDecoder.decode(-1710456521026511L)) {
            return
        }

        SIPDialer.core?.terminateAllCalls()
        // Clearing it stops the sequence being sent on later calls.
        SIPDialer.dtmfSequence = null
    }
}
