package geo

/** The map lists' permission requester, under the name the events map imports. */
typealias GeoPointCallback = permissions.PermissionRequester
