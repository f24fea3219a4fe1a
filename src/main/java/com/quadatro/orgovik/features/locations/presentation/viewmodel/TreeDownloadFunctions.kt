package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.locations.presentation.view.downloadOrganization
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** The file downloads of every stored page of a house, one after another. */
class HouseCompletableFunction(private val viewModel: TaskTreesViewModel) : Function<List<Any>, CompletableSource> {
    override fun apply(downloads: List<Any>): CompletableSource = Completable.concat(downloads.map { it as Completable })
}

/** The file downloads of every stored page of an organization, one after another. */
class OrganizationCompletableFunction(private val viewModel: TaskTreesViewModel) : Function<List<Any>, CompletableSource> {
    override fun apply(downloads: List<Any>): CompletableSource = Completable.concat(downloads.map { it as Completable })
}

/**
 * Downloads one leaf organization of a batch (its rows, then their missing files) and reports the
 * batch progress (0..1000: the leaf's place among the leaves) once the leaf is done.
 */
class OrganizationLeafDownloadFunction(
    private val viewModel: TaskTreesViewModel,
    private val taskId: Long,
    private val leaves: Set<OrganizationsTreeObj>,
    private val onProgress: (Int) -> Unit
) : Function<OrganizationsTreeObj, CompletableSource> {
    override fun apply(leaf: OrganizationsTreeObj): CompletableSource =
        viewModel.repository.downloadOrganization(taskId, leaf.id)
            .map(OrganizationDownloadFunction(viewModel))
            .toList()
            .flatMapCompletable(OrganizationCompletableFunction(viewModel))
            .doOnComplete {
                ProgressReporter(leaves.map { it.id }.toSet(), leaf.id, onProgress).apply(emptyList<Any>())
            }
}
