package com.quadatro.core.data

import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager
import io.reactivex.Single
import io.reactivex.functions.Function

/** Per-item database reads in a stream; [kind] selects which. Kind 4: the organizations of one chunk of ids. */
class DataStepHandler(@JvmField val source: Any, @JvmField val kind: Int) : Function<Any, Single<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Single<Any> = when (kind) {
        else -> (source as OrganizationCacheManager).getOrganizations(value as List<Long>) as Single<Any>
    }
}
