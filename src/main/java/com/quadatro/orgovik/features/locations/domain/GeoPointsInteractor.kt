package com.quadatro.orgovik.features.locations.domain

/** The geo point polls' step (MultiActionHandler kind 0) names TaskLocationsInteractor so. */
typealias GeoPointsInteractor = TaskLocationsInteractor
