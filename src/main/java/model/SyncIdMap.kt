package model

import app.list.MonthData

/** A step done by attaching a photo. */
class SyncIdMap(title: String) : MonthData(title)
