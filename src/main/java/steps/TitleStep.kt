package steps

import app.list.MonthData

/** A step that is only its title. */
class TitleStep(title: String) : MonthData(title)
