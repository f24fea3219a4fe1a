// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): a playback's volume.
package kohii.v1.media

data class VolumeInfo(val mute: Boolean, val volume: Float)
