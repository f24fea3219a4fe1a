package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions on behalf of a fragment: request(...) emits true once all of them
 * are granted (at once when they already are), false when any is refused. The request goes
 * through a headless child fragment, so the caller's own callbacks stay as they are.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val manager = fragment.childFragmentManager
        val holder = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return holder.request(arrayOf(*permissions))
    }

    /** The headless fragment that asks and hears the answer. */
    class RequestFragment : Fragment() {
        private val results = HashMap<Int, PublishSubject<Boolean>>()
        private var nextCode = 1

        fun request(permissions: Array<String>): Observable<Boolean> {
            val code = nextCode++
            val subject = PublishSubject.create<Boolean>()
            results[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = results.remove(requestCode) ?: return
            subject.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            subject.onComplete()
        }
    }

    private companion object {
        const val TAG = "permissions.PermissionRequester"
    }
}
