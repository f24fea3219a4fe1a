/*
 * Two untyped slots, primary and secondary, serve unrelated roles chosen by the constructor, and
 * each method casts them to the types its role expects. The roles pair a file name with a
 * FileStorage, a TextView with an optional classifier, an identity set with a RoomDatabase, a
 * package-fragment provider with a resolver cache, and a Context with an Intent for the Task
 * continuation. Calling a method on an instance built for a different role throws
 * ClassCastException or NullPointerException. Both slots are plain mutable fields with no
 * synchronization.
 */
package androidx.appcompat.widget

import android.content.Context
import android.content.Intent
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.widget.TextView
import androidx.room.RoomDatabase
import callbacks.TaskCallbacks
import files.FileStorage
import messaging.ServiceBinder
import platform.PlatformVersion
import structure.JavaClass
import tasks.Continuation
import tasks.Task
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.d_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

/** Holds two values whose meaning depends on the constructor used. */
open class x_2 : Continuation<Any?, Any?> {
    /**
     * Overwritten by setLabel, which stores the trimmed label here.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves primary null and puts an empty ConcurrentHashMap in secondary.
     */
    constructor() {
        primary = null
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * secondary stays null here, so getTextClassifier queries the system service on every call.
     */
    constructor(view: TextView) {
        primary = view
    }

    constructor(helper: RoomDatabase) {
        // Set backed by IdentityHashMap, so members are matched with ===, not equals; two equal
        // but distinct objects are both kept.
        primary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        secondary = helper
    }

    /**
     * A new File is built on each access. A null primary makes the File constructor throw
     * NullPointerException.
     */
    val cacheFile: File
        get() = File((secondary as FileStorage).getRootDir(), primary as String?)

    fun getTextClassifier(): TextClassifier {
        // A classifier already in secondary wins. Otherwise the TextView's context supplies one
        // from TextClassificationManager, falling back to NO_OP when the service is absent. The
        // result is never stored back.
        return (secondary as TextClassifier?) ?: run {
            val context: Context = (primary as TextView).context
            val tcm =
                context.getSystemService(TextClassificationManager::class.java)
            if (tcm != null) tcm.textClassifier else TextClassifier.NO_OP
        }
    }

    fun setLabel(label: String?) {
        var label = label
        if (label != null) {
            // Characters at or below space are trimmed from both ends, then the label is capped at
            // 1024 characters: a 1500-character label keeps its first 1024. A null label is stored
            // as null.
            label = label.trim { it <= ' ' }
            if (label.length > 1024) {
                label = label.substring(0, 1024)
            }
        }
        primary = label
    }

    constructor(
        moduleClassResolver: LazyJavaPackageFragmentProvider,
        javaResolverCache: d_2,
    ) {
        primary = moduleClassResolver
        secondary = javaResolverCache
    }

    fun findClassDescriptor(klass: JavaClass): kotlin.reflect.jvm.internal.impl.descriptors.d_2? {
        val fqName = klass.fqName
        var result: kotlin.reflect.jvm.internal.impl.descriptors.d_2? = null
        if (fqName != null && klass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            Objects.requireNonNull(secondary as d_2.a?)
            return null
        }
        val outerClass = klass.outerClass
        // A top-level class is looked up only through the package fragment the provider returns,
        // and the result is null when there is no fragment or no name.
        if (outerClass == null) {
            if (fqName == null) {
                return null
            }
            val moduleClassResolver = primary as LazyJavaPackageFragmentProvider
            val fragment =
                listOfNotNull(moduleClassResolver.d(fqName.e())).firstOrNull() as LazyJavaPackageFragment?
            if (fragment != null) {
                result = fragment.z.d.v(klass.name, klass)
            }
            return result
        }
        // A nested class is resolved by recursing to its outer class first and then looking up its
        // name in that descriptor's inner scope. A null at any level, or a result of another type,
        // gives null.
        val outerClassDescriptor = findClassDescriptor(outerClass)
        val innerClassesScope = outerClassDescriptor?.w0()
        val innerClass = innerClassesScope?.g(klass.name, NoLookupLocation.FROM_JAVA_LOADER)
        return innerClass as? kotlin.reflect.jvm.internal.impl.descriptors.d_2
    }

    override fun then(pendingResolution: Task<Any?>): Any? {
        val context = primary as Context?
        val intent = secondary as Intent?
        var result: Any? = pendingResolution
        // Result code 402 is retried by binding to the service.
        if (PlatformVersion.isAtLeastO() && (pendingResolution.result as Int) == 402) {
            val bound = ServiceBinder.bindToService(context, intent)
            // The executor runs each Runnable at once on the calling thread, so the fallback
            // continuation runs inline.
            result = bound.continueWith(Executor(Runnable::run), TaskCallbacks.BIND_FALLBACK)
        }
        return result
    }
}
