package com.quadatro.core.data.db

// The list converters under the names the generated task DAO declares them by.
typealias CommentConverter = CommentListConverter
typealias ResultConverter = ResultListConverter
typealias ResultFilterConverter = ResultFilterListConverter
typealias ColumnStructureConverter = ColumnStructureListConverter
