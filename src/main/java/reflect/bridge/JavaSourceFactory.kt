/*
 * Wraps Java model elements as JavaSource objects; createSource casts to n_2, so any other
 * JavaElement type throws ClassCastException.
 */
package reflect.bridge

import javamodel.JavaElement
import javasource.JavaSource
import javasource.JavaSourceProvider
import kotlin.reflect.jvm.internal.impl.descriptors.j0_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2

object JavaSourceFactory  : JavaSourceProvider {

    override fun createSource(javaElement: JavaElement): JavaSource {
       return JavaSourceElement(javaElement as n_2)
    }

    class JavaSourceElement(val element: n_2) : JavaSource {
        /**
         * Every element reports the same j0_2.a constant as its source file.
         */
        override fun getSourceFile(): j0_2 = j0_2.a

        override fun getJavaElement(): JavaElement = element

        override fun toString(): String {
            return "${JavaSourceElement::class.java.name}: $element"
        }
    }
}
