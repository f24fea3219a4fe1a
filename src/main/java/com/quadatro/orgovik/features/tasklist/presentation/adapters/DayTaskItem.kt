/*
 * Pairs one task with the calendar day it is listed under.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import app.helpers.EventDay
import com.quadatro.core.data.model.Task

class DayTaskItem(val dayInfo: EventDay, val task: Task)
