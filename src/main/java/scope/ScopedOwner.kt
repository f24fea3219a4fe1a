package scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A screen that runs jobs for as long as it lives. */
interface ScopedOwner : LifecycleOwner {
    /** Runs [block] in [owner]'s lifecycle scope: it is cancelled when the owner is destroyed. */
    fun doScopedJob(owner: ScopedOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)
}
