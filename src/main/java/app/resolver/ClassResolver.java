/*
 * Declares lookups of Kotlin reflection class descriptors: a single descriptor by class id, every
 * descriptor under a qualified name, and a test for whether a simple name exists within a package.
 */
package app.resolver;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Resolves class descriptors by package and class names.
 */
public interface ClassResolver {


  ClassDescriptor findClassDescriptor(ClassId fqName);


  Collection<ClassDescriptor> getClassDescriptors(FqName name);


  boolean hasName(FqName package_, Name name);


}
