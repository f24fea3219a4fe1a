package com.quadatro.orgovik.features.supporters.data

import uh.b_2
import uh.d_2

class SetSupportersVotedBatchTask(
    private val repository: SupRepository,
    private val voters: List<Number>,
    private val uploadAfter: Boolean,
    private val voted: Boolean
) : d_2 {

    override fun b(emitter: b_2) {
        // The work runs through repository.database.submit. The emitter receives onComplete and
        // onError from the task rather than from this method.
        repository.database.submit(
            SetSupportersVotedTask(
                voters,
                emitter,
                uploadAfter,
                repository,
                voted
            )
        )
    }
}
