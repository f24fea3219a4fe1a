/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.quadatro.core.features.global.data;

public final class DataFeaturePlaceholder {
}
