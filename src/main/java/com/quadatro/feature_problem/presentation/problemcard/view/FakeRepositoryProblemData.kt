package com.quadatro.feature_problem.presentation.problemcard.view

import com.quadatro.feature_problem.data.PEventBlock

/**
 * The problem card's history, a fixed demonstration list (the problem module has no repository):
 * one event of each kind, in the order a problem goes through them.
 */
object FakeRepositoryProblemData {
    fun getProblemCardData(): List<PEventBlock> =
        PEventBlock.Type.values().mapIndexed { index, type ->
            PEventBlock(
                title = type.name,
                message = "",
                date = (index + 1).toString(),
                type = type,
                media = emptyList()
            )
        }
}
