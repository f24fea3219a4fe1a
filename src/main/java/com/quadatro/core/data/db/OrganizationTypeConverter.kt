/*
 * Room type converter for Organization.Type: toJson writes it with a new Gson instance, and
 * fromJson reads it through the imported helper using OrganizationTypeTypeToken's type, then
 * casts.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadatro.core.data.model.Organization
import com.quadatro.core.system.dialogs.fromJson

class OrganizationTypeConverter {
    @TypeConverter
    fun fromJson(e: String): Organization.Type {
        return fromJson(e, OrganizationTypeTypeToken().type) as Organization.Type
    }


    @TypeConverter
    fun toJson(e: Organization.Type): String {
        return Gson().toJson(e)
    }
}
