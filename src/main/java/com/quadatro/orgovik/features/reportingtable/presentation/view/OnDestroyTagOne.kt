/*
 * Supplies one fixed decoded string, decoded again on every invoke call.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import strings.StringDecoder

internal object OnDestroyTagOne : () -> String { override fun invoke() = StringDecoder.decode(-1924917123017679L) }
