package com.quadatro.orgovik.features.requests.presentation.card.viewmodel

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.VoterDao

/** The voters' DAO as the request card reads its chosen voter through it. */
internal fun AppDatabase.voters(): VoterDao = votersDao()
