/*
 * Wraps a section's date; data-class equality compares the wrapped Date.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators

import java.util.Date

data class SectionKey(val date: Date)
