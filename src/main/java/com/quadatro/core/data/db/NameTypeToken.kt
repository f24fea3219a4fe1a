/*
 * Named subclass fixing Name as TypeToken's argument; NameConverter reads its type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Name
import com.google.gson.reflect.TypeToken

class NameTypeToken : TypeToken<Name>()
