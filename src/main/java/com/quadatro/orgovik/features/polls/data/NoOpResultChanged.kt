/*
 * A zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.quadatro.orgovik.features.polls.data

private object NoOpResultChanged : Function0<Unit> {
    override fun invoke() {
    }
}
