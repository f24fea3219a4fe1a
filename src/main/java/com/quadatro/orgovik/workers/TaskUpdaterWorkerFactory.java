package com.quadatro.orgovik.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;

import fi.a_2;

/**
 * Creates TaskUpdaterWorker instances and resolves both providers anew for every worker it builds.
 */
public final class TaskUpdaterWorkerFactory implements WorkerFactory {

    public final a_2<MediaRepository> mediaRepositoryProvider;
    public final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public TaskUpdaterWorkerFactory(final a_2<MediaRepository> mediaRepositoryProvider, final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        return new TaskUpdaterWorker(context, workerParameters, mediaRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
