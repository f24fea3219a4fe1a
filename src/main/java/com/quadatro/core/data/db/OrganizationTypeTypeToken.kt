/*
 * Named subclass fixing Organization.Type as TypeToken's argument for OrganizationTypeConverter.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Organization
import com.google.gson.reflect.TypeToken

class OrganizationTypeTypeToken : TypeToken<Organization.Type>()
