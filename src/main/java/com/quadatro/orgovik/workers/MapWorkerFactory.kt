/*
 * Builds WorkManager workers by class name. A worker whose registered class matches the requested
 * name is built by that entry's child factory. Any other worker is built through reflection, with
 * the app context and the worker parameters.
 */
package com.quadatro.orgovik.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.quadatro.orgovik.workers.WorkerFactory as ChildWorkerFactory
import javax.inject.Provider

class MapWorkerFactory(
    private val workerProviders: Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
): WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // An entry matches when its class is the named class or a subclass of it. If several
        // entries match, the map's iteration order decides which one is used. An unknown class
        // name makes Class.forName throw.
        val provider =
            workerProviders.entries.firstOrNull { (workerClass, _) -> Class.forName(workerClassName).isAssignableFrom(workerClass) }?.value
        return if(provider == null) {
            // No registered factory: build the worker through its first constructor
            val constructor = Class.forName(workerClassName).kotlin.constructors.first()
            // The call throws unless the first constructor reported by Kotlin reflection takes
            // exactly a Context and a WorkerParameters.
            constructor.call(appContext, workerParameters) as ListenableWorker
        } else provider.get().createWorker(appContext, workerParameters)
    }
}
