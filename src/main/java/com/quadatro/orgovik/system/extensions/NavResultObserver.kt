/*
 * Delivers a result stored under resultKey in navEntry's SavedStateHandle to callback on
 * ON_RESUME, then removes it so it arrives once. Unless keepObserver is set, it detaches itself
 * through observerRef, which must be filled before that event.
 */
package com.quadatro.orgovik.system.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

class NavResultObserver<T>(
	val navEntry: NavBackStackEntry,
	val resultKey: String,
	val callback: (T) -> Unit,
	val keepObserver: Boolean,
	val observerRef: Ref.ObjectRef<LifecycleEventObserver>
) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (
			event == Lifecycle.Event.ON_RESUME
			&& navEntry.savedStateHandle.contains(resultKey)
		) {
			// A key that holds null passes the contains check but skips callback; the key is still
			// removed below.
			navEntry.savedStateHandle.get<T>(resultKey)?.let { callback.invoke(it) }

			// Очищаем результат
			navEntry.savedStateHandle.remove<T>(resultKey)

			// Удаляем, если не в режиме постоянного наблюдения
			if (!keepObserver)
				navEntry.lifecycle.removeObserver(
					observerRef.element
						?: throw UninitializedPropertyAccessException(
							"lateinit property " + strings.StringDecoder.decode(-2036912690228175L) + " has not been initialized"
						)
				)
		}
	}
}
