/*
 * Gson TypeToken subclass capturing ColumnStructure.Type as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.ColumnStructure
import com.google.gson.reflect.TypeToken

class ColumnStructureTypeType:TypeToken<ColumnStructure.Type>()
