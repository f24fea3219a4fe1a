/*
 * Logs the user out through the auth repository and passes success to LoginActivityFinisher and
 * errors to LoginErrorHandler, which ignores them. The Completable is bound to the view's
 * lifecycle, so it is disposed when the view detaches.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.view.View
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

internal class LoginCompletableAction(private val fragment: UserCardFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.authInteractor.repository.logout().applySchedulersCompletable().bindToLifecycle(view)
            .subscribeCompletableAndTrace(
                LoginErrorHandler,
                LoginActivityFinisher(fragment)
            )
    }
}
