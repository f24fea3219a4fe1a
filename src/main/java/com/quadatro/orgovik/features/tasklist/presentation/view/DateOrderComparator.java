/*
 * Compares two Date objects in natural time order through Kotlin's compareValues, placing null
 * first; the type parameter T is not used to check the arguments.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

public final class DateOrderComparator<T>
implements
java.util.Comparator<T> {

  @Override
  public final int compare(Object a, Object b) {
    return kotlin.comparisons.ComparisonsKt.compareValues((java.util.Date) a, (java.util.Date) b);
  }
}
