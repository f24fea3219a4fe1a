/*
 * Creates task-updater workers. On each createWorker call it resolves a media repository and a
 * task-updater repository from their providers and passes them, with the context and parameters,
 * to a new TaskUpdaterWorker.
 */
package com.quadatro.orgovik.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;

import javax.inject.Provider;

public final class TaskUpdaterWorkerFactory implements WorkerFactory {

    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public TaskUpdaterWorkerFactory(final Provider<MediaRepository> mediaRepositoryProvider, final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Both providers are resolved again on every call, and the factory keeps no resolved
        // instance.
        return new TaskUpdaterWorker(context, workerParameters, mediaRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
