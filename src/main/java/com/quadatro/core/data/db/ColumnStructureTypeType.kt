package com.quadatro.core.data.db

import com.quadatro.core.data.model.ColumnStructure

/**
 * A named subclass keeps ColumnStructure.Type in its signature, readable at runtime.
 */
class ColumnStructureTypeType:nb.a_2<ColumnStructure.Type>()
