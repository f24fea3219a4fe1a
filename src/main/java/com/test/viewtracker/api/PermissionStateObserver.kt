/*
 * Bridges a Permissions change callback into an Rx stream. Each change sets the shared BooleanRef,
 * so the code that created the observer can tell a change happened. The new flag is then pushed to
 * the ObservableEmitter. A revoke (false) is also logged as a blocking internal event before it is
 * emitted.
 */
package com.test.viewtracker.api

import com.test.viewtracker.internal.model.Event
import com.test.viewtracker.internal.model.InternalAction
import com.test.viewtracker.internal.model.PermissionEventData
import com.test.viewtracker.policy.Permissions

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableEmitter

class PermissionStateObserver(
    val changedFlag: Ref.BooleanRef,
    val emitter: ObservableEmitter<Boolean>
) : Permissions.OnPermissionChangedListener {

    override fun onPermissionChanged(permissionFlag: Boolean) {
        // Set before anything else, so the flag is already true even if the logging call below
        // throws.
        changedFlag.element = true
        if (!permissionFlag) {
            // Only revokes are logged, and always under the SESSION permission key, whichever
            // permission this observer is attached to.
            TrackerManager.logEventBlocking(
                InternalAction.KEY_EVENT_PERMISSION_STATE_CHANGED.actionId,
                PermissionEventData(Permissions.SESSION.key, permissionFlag),
                Event.EventType.INTERNAL
            )
        }
        emitter.onNext(permissionFlag)
    }
}
