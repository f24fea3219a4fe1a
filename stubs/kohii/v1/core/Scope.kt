// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): what a volume applies to, one playback or every playback of its manager.
package kohii.v1.core

enum class Scope { PLAYBACK, MANAGER }
