package com.quadatro.core.data.db

import com.quadatro.core.data.model.Organization

/**
 * Fixes Organization.Type as the type argument; OrganizationTypeConverter passes this token's type
 * to fromJson.
 */
class OrganizationTypeTypeToken : nb.a_2<Organization.Type>()
