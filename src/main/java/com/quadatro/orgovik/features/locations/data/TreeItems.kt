package com.quadatro.orgovik.features.locations.data

/** The task-trees pager's two pages: the location tree and the organization tree. */
typealias LocationsTreeItem = LocationListItem
typealias OrganizationsTreeItem = LocationListItem2
