/*
 * Contract shared by the worker factories: build one ListenableWorker from a context and its
 * worker parameters.
 */
package com.quadatro.orgovik.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerFactory {

    ListenableWorker createWorker(final Context context, final WorkerParameters workerParameters);
}
