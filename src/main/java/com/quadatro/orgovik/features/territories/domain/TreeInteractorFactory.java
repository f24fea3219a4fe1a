package com.quadatro.orgovik.features.territories.domain;

import com.quadatro.orgovik.features.locations.data.LocationsRepository;
import com.quadatro.orgovik.features.territories.data.GeoPointRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

public final class TreeInteractorFactory
  implements fi.a_2 {
  public final fi.a_2<LocationsRepository> locationsRepositoryProvider;

  public final fi.a_2<UserRepository> userRepositoryProvider;

  public final fi.a_2<GeoPointRepository> geoPointRepositoryProvider;

  /**
   * The three sources are only stored here and are read on each get call, so building the factory
   * never creates a repository.
   */
  public TreeInteractorFactory(fi.a_2<LocationsRepository> locationsRepositoryProvider, fi.a_2<UserRepository> userRepositoryProvider, fi.a_2<GeoPointRepository> geoPointRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.geoPointRepositoryProvider = geoPointRepositoryProvider;
  }

  /** The component hands its fields, typed as javax.inject.Provider. */
  public TreeInteractorFactory(javax.inject.Provider<LocationsRepository> locationsRepositoryProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<GeoPointRepository> geoPointRepositoryProvider) {
    this((fi.a_2<LocationsRepository>) locationsRepositoryProvider::get, (fi.a_2<UserRepository>) userRepositoryProvider::get, (fi.a_2<GeoPointRepository>) geoPointRepositoryProvider::get);
  }

  @Override
  public Object get() {
    LocationsRepository locationsRepository = this.locationsRepositoryProvider.get();
    UserRepository userRepository = this.userRepositoryProvider.get();
    GeoPointRepository geoPointRepository = this.geoPointRepositoryProvider.get();
    return new TreeInterractor(locationsRepository, userRepository, geoPointRepository);
  }
}
