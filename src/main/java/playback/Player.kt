package playback

/** The YouTube player the listeners are told about (the library's YouTubePlayer). */
typealias Player = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
