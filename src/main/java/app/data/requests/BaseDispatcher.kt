/*
 * An abstract base that runs work on the Android main thread and puts DAO-style names over a
 * list-submit, release and repository-fetch trio that subclasses supply. runOnMainThread checks
 * the current looper, then runs the task inline or posts it through a Handler. insertAll,
 * deleteAll and getAll only forward to submitList, release and getRepository. Most other members
 * are empty or one-line delegations that a subclass may override.
 */
package app.data.requests

import android.os.Handler
import android.os.Looper
import android.view.View
import com.quadatro.core.data.model.SocialStatus
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import io.reactivex.Single
import views.ViewItem

abstract class BaseDispatcher {
    /**
     * Hands the collection straight to the descriptor, with no copy or filtering here.
     */
    open fun setOverridden(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    // Runs at once when already on the main thread, otherwise posts it there
    open fun runOnMainThread(runnable: Runnable) {
        if (isOnMainThread()) {
            runnable.run()
        } else {
            postToMainThread(runnable)
        }
    }

    open fun swapMembers(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {}
    /**
     * Attaches second to first as a suppressed exception and returns Unit.
     */
    open fun reportError(first: Throwable, second: Throwable) = first.addSuppressed(second)
    open fun medalItemLayout(view: View, position: Int) = ViewItem(view, position)
    open fun notifyDataChanged() {}
    abstract fun release()
    /**
     * A thread with no looper gets null from myLooper, so this returns false there.
     */
    open fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()
    /**
     * Builds a new Handler on each call, and the runnable runs later on the main loop.
     */
    open fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
    abstract fun submitList(items: List<SocialStatus>)
    open fun removeMember(member: CallableMemberDescriptor) {}
    abstract fun getRepository(): Single<*>
    open fun execute(runnable: Runnable) = runnable.run()

    // The social-status DAO's members under the names SyncWorker and the voter card call.
    fun insertAll(list: List<SocialStatus>) = submitList(list)

    fun deleteAll() = release()

    /**
     * The cast is unchecked, so a wrong element type fails only when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll() = getRepository() as Single<List<SocialStatus>>
}
