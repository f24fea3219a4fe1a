package ranges

/** The flat numbers from [low] to [high], both included, as the add-flats dialog builds them. */
fun NumberRange(low: Int, high: Int): LongRange = low.toLong()..high.toLong()
