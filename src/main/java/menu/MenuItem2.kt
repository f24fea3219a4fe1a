package menu

/** One row of the YouTube player's menu (the player library's MenuItem). */
typealias MenuItem2 = com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem
