/*
 * Compares two TaskType values through compareValues, which uses TaskType's own compareTo (for an
 * enum, declaration order) and places null first.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

public final class TaskTypeComparator<T>
implements
java.util.Comparator<T> {

  @Override
  public final int compare(Object a, Object b) {
    return kotlin.comparisons.ComparisonsKt.compareValues((com.quadatro.core.data.model.TaskType) a, (com.quadatro.core.data.model.TaskType) b);
  }
}
