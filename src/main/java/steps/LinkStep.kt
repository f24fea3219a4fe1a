package steps

import app.list.MonthData

/** A step done by following the link [url]. */
class LinkStep(title: String, val url: String) : MonthData(title)
