package timelinemodel

import com.quadatro.orgovik.features.tasklist.presentation.adapters.TimelineCell
import java.util.Calendar

/** The timeline table: one column per day, one row of cells per task. */
data class TimelineData(val days: List<Calendar>, val rows: List<List<TimelineCell>>)
