/*
 * Empty marker type bounding the sources that OfflineChanges subclasses mirror.
 */
package com.quadatro.core.data.offline

import androidx.annotation.Keep

@Keep
interface OfflineSource
