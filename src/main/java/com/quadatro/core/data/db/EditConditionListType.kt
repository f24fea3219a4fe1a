package com.quadatro.core.data.db

import com.quadatro.core.data.model.RequestStep

/**
 * A named subclass keeps List<RequestStep.EditCondition> in its signature, readable despite
 * erasure.
 */
class EditConditionListType:nb.a_2<List<RequestStep.EditCondition>>()
