package app.data.requests

import android.view.View
import com.quadatro.core.data.db.BaseDao
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import io.reactivex.Single
import views.ViewItem

abstract class BaseDispatcher : BaseDao {
    /**
     * By default just hands the overridden collection to the member; subclasses may change this.
     */
    open fun setOverridden(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.v0(overridden)
    }

    // Runs at once when already on the main thread, otherwise posts it there
    open fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable finishes before this returns; from other threads it runs
        // later, so callers must not rely on completion.
        if (isOnMainThread()) {
            runnable.run()
        } else {
            postToMainThread(runnable)
        }
    }

    abstract fun swapMembers(first: CallableMemberDescriptor, second: CallableMemberDescriptor)
    abstract fun reportError(first: Throwable, second: Throwable)
    abstract fun medalItemLayout(view: View, position: Int): ViewItem
    abstract fun notifyDataChanged()
    abstract fun release()
    abstract fun isOnMainThread(): Boolean
    abstract fun postToMainThread(runnable: Runnable)
    abstract fun submitList(items: List<*>)
    abstract fun removeMember(member: CallableMemberDescriptor)
    abstract fun getRepository(): Single<*>
    abstract fun execute(runnable: Runnable)
}
