package com.quadatro.orgovik.features.supporters.domain

import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.SupporterUI

/** The supporter's table row (SupporterUI.toRow) in the function form the supporters table step calls. */
fun toSupporterGroup(supporter: SupporterUI): SupporterGroup = supporter.toRow()
