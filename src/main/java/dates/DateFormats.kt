package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** Time of day as the supporters table's time filter writes it and its time cells hold. */
object DateFormats {
    @JvmField
    val formatter = SimpleDateFormat("HH:mm", Locale.US)
}
