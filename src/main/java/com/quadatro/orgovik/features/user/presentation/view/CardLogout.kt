package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.orgovik.features.user.presentation.viewmodel.UserCardViewModel
import io.reactivex.Completable

/**
 * The profile card's logout as a Completable, under the names the logout action reads it by
 * (viewModel.authInteractor.repository.logout()): the view model's logout, run on subscribe.
 */
internal class CardLogout(private val viewModel: UserCardViewModel) {
    val repository: CardLogout get() = this

    fun logout(): Completable = Completable.fromAction { viewModel.logout() }
}

internal val UserCardViewModel.authInteractor: CardLogout get() = CardLogout(this)
