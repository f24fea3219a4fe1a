package com.quadatro.orgovik

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.util.concurrent.ConcurrentHashMap

/**
 * RobolectricTestRunner, except that the app's own classes under kotlin.* (the short-named helper
 * the first commit puts in kotlin.reflect.full, a_2) load inside the Android sandbox like the rest
 * of the app. Robolectric leaves every kotlin.* class to the outer class loader, where android.*
 * types are other classes, so a call such as OutlineButton's a_2.A0(context, dp) fails with a
 * LinkageError when the login screen is inflated.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        AppClassesConfiguration(InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)))

    private class AppClassesConfiguration(b: Builder) : InstrumentationConfiguration(
        b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
        b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
        b.classesToNotInstrumentRegex
    ) {
        override fun shouldAcquire(name: String): Boolean =
            (name.startsWith("kotlin.") && isAppClass(name)) || super.shouldAcquire(name)
    }

    companion object {
        private val appClasses = ConcurrentHashMap<String, Boolean>()

        /** A class compiled from the app's sources (target/classes), not one of a library jar. */
        private fun isAppClass(name: String): Boolean = appClasses.getOrPut(name.substringBefore('$')) {
            val url = AppTestRunner::class.java.classLoader
                .getResource(name.substringBefore('$').replace('.', '/') + ".class")
            url != null && url.protocol == "file" && url.path.contains("/target/classes/")
        }
    }
}
