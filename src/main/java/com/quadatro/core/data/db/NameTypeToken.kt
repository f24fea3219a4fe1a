package com.quadatro.core.data.db

import com.quadatro.core.data.model.Name

/**
 * Fixes Name as the type argument; NameConverter passes this token's type to fromJson.
 */
class NameTypeToken : nb.a_2<Name>()
