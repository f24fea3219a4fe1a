package app.list

/** A step shown greyed while its section is collapsed. */
open class DisabledStep(title: String) : MonthData(title)
