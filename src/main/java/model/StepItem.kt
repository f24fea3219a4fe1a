package model

import app.list.MonthData

/** A plain numbered step. */
class StepItem(title: String) : MonthData(title)
