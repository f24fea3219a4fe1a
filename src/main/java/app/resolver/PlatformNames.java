/*
 * Holds a shared FqName constant for kotlin.internal.PlatformDependent.
 */
package app.resolver;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformNames {


  public static final FqName platformDependentId =
          new FqName("kotlin.internal.PlatformDependent");
}
