/*
 * Compares two String objects with Kotlin's compareValues, which uses String.compareTo, puts null
 * first and treats two nulls as equal.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

public final class StringComparator<T>
implements
java.util.Comparator<T> {

  @Override
  public final int compare(Object a, Object b) {
    return kotlin.comparisons.ComparisonsKt.compareValues((java.lang.String) a, (java.lang.String) b);
  }
}
