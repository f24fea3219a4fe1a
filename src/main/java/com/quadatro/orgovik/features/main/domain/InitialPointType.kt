package com.quadatro.orgovik.features.main.domain

/** Where a report row's task starts (ReportTableDto.initialPoint): at the flat, the house, the organisation, or not known. */
enum class InitialPointType { FLAT, HOUSE, ORGANIZATION, UNDEFINED }
