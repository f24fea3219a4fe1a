package com.quadatro.orgovik.features.content.presentation.view

import app.progress.YouTubePlayerController

/** The player's seek bar view, whose progress the shared video link carries. */
internal val YouTubePlayerController.seekBarView get() = seekBar
