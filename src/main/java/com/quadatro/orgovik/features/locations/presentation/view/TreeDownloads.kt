package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.TaskDataPageSubscriber
import com.quadatro.core.data.PageCounter
import com.quadatro.core.data.PageItemsFunction
import com.quadatro.core.data.PageStopCondition
import com.quadatro.core.data.TaskRowsSyncTask
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.gone
import com.quadatro.orgovik.system.extensions.visible
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/**
 * Stores the downloaded pages of task rows (one transaction a page; a row without a location takes
 * locationId, the house asked for) and hands on each page's rows as survey subjects (row id, task id
 * and answers), whose files are fetched next.
 */
fun DataRepository.Companion.persistPages(
    pages: Flowable<List<TaskDataDto>>,
    database: AppDatabase,
    taskId: Long,
    locationId: Long?
): Flowable<List<BaseSurveySubject>> = pages.map { rows ->
    if (locationId != null) rows.filter { it.locationId == null }.forEach { it.locationId = locationId }
    database.runInTransaction(TaskRowsSyncTask(rows, database, taskId, null, null, false, 0L))
    rows.map { BaseSurveySubject(it.id, taskId, it.toFlatPoll(taskId).answers) }
}

/**
 * Every row of one organization (workplace) of the task, page by page as the house download
 * pages its rows, stored locally; emits each stored page's subjects.
 */
fun DataRepository.downloadOrganization(taskId: Long, organizationId: Long): Flowable<List<BaseSurveySubject>> {
    val pageIndex = AtomicInteger(0)
    val totalCount = AtomicLong(0L)
    val pages = Single.create(TaskDataPageSubscriber(this, taskId, organizationId, pageIndex))
        .doOnSuccess(PageCounter(totalCount, 1))
        .repeatUntil(PageStopCondition(totalCount, pageIndex, 1))
        .map(PageItemsFunction.INSTANCE)
    return DataRepository.persistPages(pages, database, taskId, null)
}

/** Puts the batch progress (0..1000) on the dialog, on the view's thread. */
class DownloadProgressListener(
    private val view: View,
    private val progressHud: Ref.ObjectRef<KProgressHUD>
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        view.post { progressHud.element?.setProgress(progress) }
    }
}

/** Shows the download button again once the download has ended, and closes the dialog. */
private fun restoreDownloadButton(progressHud: Ref.ObjectRef<KProgressHUD>, fragment: TaskTreesFragment) {
    progressHud.element?.dismiss()
    val view = fragment.view ?: return
    view.findViewById<ProgressBar>(R.id.pbDownload).gone()
    view.findViewById<TextView>(R.id.tvDownloadTitle).visible()
    view.findViewById<ConstraintLayout>(R.id.btnDownload).isEnabled = true
}

class DownloadCompletedAction(
    private val progressHud: Ref.ObjectRef<KProgressHUD>,
    private val fragment: TaskTreesFragment
) : () -> Unit {
    override fun invoke() = restoreDownloadButton(progressHud, fragment)
}

/**
 * isBatch tells a failed batch of organizations from a single download; sharedRef is the
 * listener's shared slot, handed on as it came.
 */
class DownloadFailedAction(
    val isBatch: Ref.BooleanRef,
    val sharedRef: Ref.ObjectRef<*>,
    private val progressHud: Ref.ObjectRef<KProgressHUD>,
    private val fragment: TaskTreesFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        restoreDownloadButton(progressHud, fragment)
        error.printStackTrace()
    }
}

/** Whether the tree row shows its children. */
val app.tree.TreeNode.isExpanded: Boolean get() = expanded
