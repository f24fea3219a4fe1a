/*
 * Holds the single integer navigation argument for an event card screen and rebuilds it from a
 * Bundle through fromBundle. Two instances are equal exactly when their ids match, and hashCode is
 * computed from the same id so the two methods agree.
 */
package com.quadatro.feature_events.presentation.eventcard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.Outlines;

import strings.StringDecoder;

/**
 * EventCardArgs
 *
 */
public final class EventCardArgs implements NavArgs {
  public final int eventCardId;

  public EventCardArgs(int eventCardId) {
    this.eventCardId = eventCardId;
  }

  public static final EventCardArgs fromBundle(Bundle bundle) {
    // When the argument check fails, fromBundle throws instead of supplying a default id, so
    // callers get no instance for an incomplete bundle.
    if (!Outlines.hasArgument(-23930238069711L, bundle, EventCardArgs.class, -23960302840783L)) {
      throw new IllegalArgumentException(StringDecoder.decode(-24037612252111L));
    }
    return new EventCardArgs(bundle.getInt(StringDecoder.decode(-23998957546447L)));
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (!(another instanceof EventCardArgs)) {
      return false;
    }
    EventCardArgs eventCardArgs = (EventCardArgs) another;
    return eventCardId == eventCardArgs.eventCardId;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(eventCardId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(-24428454276047L));
    return Outlines.appendAndClose(sb, eventCardId, ')');
  }
}
