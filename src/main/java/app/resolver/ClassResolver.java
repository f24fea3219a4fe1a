package app.resolver;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

/**
 * Resolves class descriptors by package and class names.
 */
public interface ClassResolver {


  /**
   * Contracts only; null, empty and not-found results are left to each implementation.
   */
  d_2 findClassDescriptor(b_2 fqName);


  Collection<d_2> getClassDescriptors(c_2 name);


  boolean hasName(c_2 package_, f_2 name);


}
