package config

/** Settings read by position (AppUtils.checkedBoolean). */
class Config {
    class Values(private val flags: List<Boolean>) {
        fun getBoolean(index: Int): Boolean = flags[index]
    }
}
