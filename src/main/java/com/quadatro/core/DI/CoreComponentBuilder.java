package com.quadatro.core.DI;

/**
 * The builder CoreComponentImpl's constructor names beside the CoreModule; App builds the component
 * straight from the module and passes none.
 */
public final class CoreComponentBuilder {
}
