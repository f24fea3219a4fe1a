/*
 * Adapts one prebuilt RawResourceDataSource into an ExoPlayer DataSource.Factory, so every
 * createDataSource call returns that same shared instance.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view

import com.google.android.exoplayer2.upstream.RawResourceDataSource

class RawResourceDataSourceFactory(
    private val dataSource: RawResourceDataSource
) : com.google.android.exoplayer2.upstream.DataSource.Factory {

    override fun createDataSource(): com.google.android.exoplayer2.upstream.DataSource {
        return dataSource
    }
}
