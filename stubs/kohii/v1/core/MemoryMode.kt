// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): the memory mode a screen registers with (the stand-in keeps every bound player).
package kohii.v1.core

enum class MemoryMode { HIGH }
