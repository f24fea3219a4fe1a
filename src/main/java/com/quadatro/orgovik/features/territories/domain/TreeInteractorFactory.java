/*
 * Builds TreeInterractor instances through javax.inject Provider, combining locations, user and
 * geo-point repositories. Each get() asks the three providers for their repositories and passes
 * them to the constructor in a fixed order. Whether repositories are shared depends on how each
 * provider is scoped; this factory keeps no instance itself.
 */
package com.quadatro.orgovik.features.territories.domain;

import com.quadatro.orgovik.features.locations.data.LocationsRepository;
import com.quadatro.orgovik.features.territories.data.GeoPointRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;
import javax.inject.Provider;

public final class TreeInteractorFactory
  implements Provider {
  public final Provider<LocationsRepository> locationsRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<GeoPointRepository> geoPointRepositoryProvider;

  public TreeInteractorFactory(Provider<LocationsRepository> locationsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<GeoPointRepository> geoPointRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.geoPointRepositoryProvider = geoPointRepositoryProvider;
  }

  @Override
  public Object get() {
    // The repositories are fetched on every call rather than in the constructor, so a provider is
    // not asked for anything until an interactor is needed.
    LocationsRepository locationsRepository = this.locationsRepositoryProvider.get();
    UserRepository userRepository = this.userRepositoryProvider.get();
    GeoPointRepository geoPointRepository = this.geoPointRepositoryProvider.get();
    // The argument order must match the TreeInterractor constructor: locations, user, then geo
    // points. Each call returns a new instance.
    return new TreeInterractor(locationsRepository, userRepository, geoPointRepository);
  }
}
