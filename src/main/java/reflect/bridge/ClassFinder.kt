/*
 * Finds classes by name through the given ClassLoader for the h_2 interface. Methods a and c build
 * a binary class name and pass it to loadClass, while b serves streams from cache.
 */
package reflect.bridge

import app.core.AppHelpers
import java.io.InputStream
import javamodel.JavaClass
import kotlin.reflect.jvm.internal.impl.builtins.f_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.h_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2

class ClassFinder(val loader: ClassLoader) : h_2 {
    val cache = kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.c_2()
    /**
     * A JavaClass whose fqName is null yields null without touching the loader.
     */
    override fun a(javaClass: JavaClass): h_2.a_2? {
        val fqName = javaClass.fqName ?: return null
        val name = fqName.b()
        return loadClass(name)
    }

    override fun b(fqName: c_2): InputStream? {
        return if (fqName.i(f_2.h)) {
            cache.a(a_2.m.a(fqName))
        } else {
            null
        }
    }
    override fun c(relativeClassName: b_2): h_2.a_2? {
        // Nested classes are separated by '$' in binary class names
        val name = relativeClassName.i().b().replace('.', '$')

        // For example, if i().b() gives "Outer.Inner" and h() prints as "a.b", the name is
        // "a.b.Outer$Inner"; when h().d() is true, no prefix is added.
        val finalName  = if (!relativeClassName.h().d()) {
            "${relativeClassName.h()}.$name"
        } else {
            name
        }
        return loadClass(finalName)
    }

    /**
     * Returns null when the loader cannot load the name or ReflectKotlinClass.create returns null;
     * otherwise it wraps the result in h_2.a_2.b_2.
     */
    fun loadClass(className: String): h_2.a_2? {
        val clazz = AppHelpers.loadClassOrNull(loader, className)
        return if (clazz != null) {
            ReflectKotlinClass.create(clazz)?.let {
                h_2.a_2.b_2(it)
            }
        } else {
            null
        }
    }
}
