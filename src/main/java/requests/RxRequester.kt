package requests

/** The map lists' permission requester, under the name the store map imports. */
typealias RxRequester = permissions.PermissionRequester
