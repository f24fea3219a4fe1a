/*
 * An error callback that passes any Throwable to ErrorLog under a fixed numeric key.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import logging.ErrorLog

internal object InitVoterCardErrorHandler: (Throwable) -> Unit
{
	override fun invoke(p: Throwable)
	{
		ErrorLog.log(-1891536637193167L, p)
	}
}
