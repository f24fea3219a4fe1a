package com.quadatro.core.data.db

import com.quadatro.core.data.model.ColumnStructure

/**
 * A named subclass keeps ColumnStructure.EditBooleanOperator in its signature, readable at
 * runtime.
 */
class EditBooleanOperatorType:nb.a_2<ColumnStructure.EditBooleanOperator>()
