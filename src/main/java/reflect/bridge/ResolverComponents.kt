/*
 * Holds a g_2 instance and a Resolver together, with no behavior of its own.
 */
package reflect.bridge

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2
import resolve.Resolver

class ResolverComponents(val components: g_2, val resolver: Resolver)
