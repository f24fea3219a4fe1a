package com.quadatro.orgovik.workers

import com.quadatro.core.global.data.SyncStateRepository

// SyncStateRepository's members under the names the sync and its tasks call them by.

internal fun SyncStateRepository.completeTask() = markCurrentSuccess()

internal fun SyncStateRepository.complete() = markCurrentSuccess()

internal fun SyncStateRepository.failTask() = markCurrentError()

internal fun SyncStateRepository.fail() = markCurrentError()

internal fun SyncStateRepository.setProgress(progress: Float) = setCurrentProgress(progress)

internal fun SyncStateRepository.updateProgress(progress: Float) = setCurrentProgress(progress)
