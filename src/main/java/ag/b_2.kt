package ag

/** The YouTube player (the library's YouTubePlayer). */
typealias b_2 = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
