/*
 * Gson TypeToken subclass capturing List<RequestStep.EditCondition>, element type included, as a
 * runtime Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.RequestStep
import com.google.gson.reflect.TypeToken

class EditConditionListType:TypeToken<List<RequestStep.EditCondition>>()
