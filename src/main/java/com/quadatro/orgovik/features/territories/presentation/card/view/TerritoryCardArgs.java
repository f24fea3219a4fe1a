/*
 * Holds the navigation argument for a territory card: a required long territory id read from a
 * Bundle. fromBundle throws IllegalArgumentException when the key is absent, and otherwise wraps
 * bundle.getLong. Equality, hashing and the text form of the args all come from that single id.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.helpers.ViewHelpers;
import strings.StringDecoder;

public final class TerritoryCardArgs
  implements NavArgs {
  public final long territoryId;

  public TerritoryCardArgs(long territoryId) {
    this.territoryId = territoryId;
  }

  public static final TerritoryCardArgs fromBundle(Bundle bundle) {
    // The argument is required.
    if (!ViewHelpers.hasBundleKey(-1295584155069391L, bundle, TerritoryCardArgs.class, -1295614219840463L)) {
      throw new IllegalArgumentException(StringDecoder.decode(-1295708709120975L));
    }
    // getLong gives 0 when the stored value is not a long, so callers should not read 0 as a real
    // territory.
    return new TerritoryCardArgs(bundle.getLong(StringDecoder.decode(-1295661464480719L)));
  }

  @Override
  public String toString() {
    // The text is a prefix, then the id, then a closing parenthesis; for id 12 it ends in "12)".
    return ViewHelpers.appendLongAndBuild(
        new StringBuilder().append(
            StringDecoder.decode(-1298856920148943L)
        ),
        this.territoryId,
        ')'
    );
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.territoryId);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TerritoryCardArgs) {
        TerritoryCardArgs args = (TerritoryCardArgs)other;
        if (this.territoryId == args.territoryId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
