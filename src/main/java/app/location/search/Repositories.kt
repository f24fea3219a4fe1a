/*
 * Bundles the user and locations repositories; the lookups here use only locations.
 */
package app.location.search

import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.user.data.UserRepository

class Repositories(
  val users: UserRepository,
  val locations: LocationsRepository,
)
