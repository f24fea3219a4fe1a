package content

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Content
import io.reactivex.Flowable

/**
 * The content feed as the shell and the flow toolbars read it: the stored contents, emitted again on
 * every change, for the "new" badges (MainActivity, BaseFlowFragmentUnscopped).
 */
class ContentRepository(private val database: AppDatabase) {

    /** The stored contents, on every change of the content table. */
    fun counterFlow(): Flowable<List<Content>> = database.getAnswerDao().observeAll()
}
