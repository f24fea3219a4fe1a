/*
 * A list entry with no payload whose listId defaults to a decoded constant.
 */
package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

data class DefaultListItem(
    override val listId: String = StringDecoder.decode(-1627482047835087L)
) : DiffItem
