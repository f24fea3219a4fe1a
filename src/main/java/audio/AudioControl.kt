package audio

/** The same recording control as qe.AudioControl, under the package PollItemContentBinder imports. */
typealias AudioControl = qe.AudioControl
