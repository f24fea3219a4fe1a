package palette

import android.graphics.Color

/** Colours the numbered step badges take in turn. */
object ColorPalette {
    @JvmField
    val colors: List<Int> = listOf(
        Color.parseColor("#FF1E88E5"),
        Color.parseColor("#FF43A047"),
        Color.parseColor("#FFFB8C00"),
        Color.parseColor("#FF8E24AA"),
        Color.parseColor("#FFE53935")
    )
}
