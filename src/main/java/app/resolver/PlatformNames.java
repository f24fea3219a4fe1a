package app.resolver;

import kotlin.reflect.jvm.internal.impl.name.c_2;

public final class PlatformNames {


  /**
   * Shared constant, built once when this class is loaded.
   */
  public static final c_2 platformDependentId =
          new c_2("kotlin.internal.PlatformDependent");
}
