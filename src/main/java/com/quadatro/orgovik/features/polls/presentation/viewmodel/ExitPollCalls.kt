package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.MultiActionFunction
import com.quadatro.core.data.model.OtherUI
import interactors.OtherPollInteractor
import io.reactivex.Completable

/** Stores [ui] as its other poll and starts the uploads (the exit poll's send). */
operator fun OtherPollInteractor.invoke(ui: OtherUI): Completable = Completable.create(MultiActionFunction(this, ui, 2))
