/*
 * Runs a database write chosen by a TaskDataDto's row_type, then passes the same dto on as a
 * Single. Each of the three branches wraps its sync task in runInTransaction, and every branch
 * receives the database, the dto and rowId. A row_type that matches none of the decoded constants
 * writes nothing, but the dto is still returned.
 */
package com.quadatro.core.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskDataDto
import io.reactivex.internal.operators.single.SingleJust

class TaskDataMapper(
    val database: AppDatabase,
    val rowId: Long,
    val task: FullTask?,
    val parentId: Long?,
    val otherId: Long?,
    val isNew: Boolean,
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        val dto = t as TaskDataDto
        when (dto.row_type) {
            strings.StringDecoder.decode(-1116930695424975L) -> {
                database
                    .runInTransaction(
                        StatusRowSyncTask(
                            database.getStatusDao(),
                            dto,
                            rowId
                        )
                    )
            }
            strings.StringDecoder.decode(-1116990824967119L) -> {
                // This is the only branch that uses task, parentId, otherId and isNew from the
                // constructor.
                database
                    .runInTransaction(
                        VoterSyncTask(
                            task,
                            database,
                            rowId,
                            database.getFlatDao(),
                            dto,
                            parentId,
                            otherId,
                            isNew
                        )
                    )
            }
            strings.StringDecoder.decode(-1116969350130639L) -> {
                database
                    .runInTransaction(
                        VoterRowSyncTask(
                            database.getVoterDao(),
                            dto,
                            rowId,
                            database
                        )
                    )
            }
        }
        // The Single is built after the synchronous transaction has returned, so downstream work
        // sees the rows already written.
        return (SingleJust(dto))
    }
}
