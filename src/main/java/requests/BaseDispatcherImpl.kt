/*
 * Backs the base dispatcher with the social-status table: release clears it, submitList inserts
 * the given statuses, and getRepository reads them all.
 */
package requests

import app.data.requests.BaseDispatcher
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.SocialStatusDao
import com.quadatro.core.data.model.SocialStatus
import io.reactivex.Single

/** The database's social-status DAO (AppDatabase.getFileAttachmentDao()): the statuses' own table. */
class BaseDispatcherImpl(database: AppDatabase) : BaseDispatcher() {

    private val statuses = SocialStatusDao(database)

    override fun release() = statuses.deleteAll()

    override fun submitList(items: List<SocialStatus>) = statuses.insertAll(items)

    /**
     * An empty read gives an empty list instead of an empty completion.
     */
    override fun getRepository(): Single<*> = statuses.getAll().toSingle(emptyList())
}
