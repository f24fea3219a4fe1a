package com.quadatro.core.DI;

/**
 * The builder NonNullComponent's constructor names beside the core component it wraps; the
 * component is built straight from the core component, with none.
 */
public final class NonNullComponentBuilder {
}
