/*
 * Holds the navigation argument for a location card: one required long id. fromBundle checks that
 * the key is present and throws IllegalArgumentException if it is not, then reads the long. equals
 * and hashCode depend only on the id, so two args with the same location are interchangeable as
 * keys.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.helpers.ViewHelpers;
import strings.StringDecoder;

public final class LocationCardArgs
  implements NavArgs {
  public final long locationId;

  public LocationCardArgs(long locationId) {
    this.locationId = locationId;
  }

  public static final LocationCardArgs fromBundle(Bundle bundle) {
    // The argument is required.
    if (!ViewHelpers.hasBundleKey(-1296413083757519L, bundle, LocationCardArgs.class, -1296443148528591L)) {
      throw new IllegalArgumentException(StringDecoder.decode(-1296537637809103L));
    }
    // Bundle.getLong returns 0 for a key that holds a value of another type, so the presence check
    // above does not ensure a real id.
    return new LocationCardArgs(bundle.getLong(StringDecoder.decode(-1296490393168847L)));
  }

  @Override
  public String toString() {
    return ViewHelpers.appendLongAndBuild(
        new StringBuilder().append(
            StringDecoder.decode(-1300373043604431L)
        ),
        this.locationId,
        ')'
    );
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the high and low 32 bits with XOR; for an id of 5 the hash is 5.
    return Long.hashCode(this.locationId);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LocationCardArgs) {
        LocationCardArgs args = (LocationCardArgs)other;
        if (this.locationId == args.locationId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
