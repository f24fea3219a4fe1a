package com.quadatro.core.data

import com.quadatro.core.data.model.Location
import io.reactivex.functions.Function

/** A mapping step of the dispatchers; [kind] selects it. Kind 3: the locations among a loader's stored rows. */
class DispatchingFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        else -> (value as List<*>).filterIsInstance<Location>()
    }
}
