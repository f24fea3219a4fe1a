package paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

/**
 * Pages of pageSize items from the data source, as LiveData (callers turn it into a Flow).
 */
fun <K : Any, V : Any> DataSource.Factory<K, V>.toPagedFlow(pageSize: Int): LiveData<PagedList<V>> =
    LivePagedListBuilder(this, pageSize).build()
