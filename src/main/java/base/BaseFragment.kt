package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scope.ScopedOwner

/**
 * A screen with one layout: onCreateView inflates getLayoutId(), and onViewInit gets the view once
 * it is created.
 */
abstract class BaseFragment : Fragment(), ScopedOwner {

    /** When set, onCreateView hands back the view made before instead of inflating a new one. */
    var keepView = false
    var keepState = false
    var keepStateAfterFinish = false
    var updatesPaddingTop = false

    private var keptView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun onViewInit(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        keptView?.takeIf { keepView }?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        return inflater.inflate(getLayoutId(), container, false).also { keptView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInit(view)
    }

    /** Runs block while the view lives. */
    fun launchOnView(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    /** Runs block while owner lives. */
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Runs block once the view is started. */
    @Suppress("DEPRECATION")
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)
}
