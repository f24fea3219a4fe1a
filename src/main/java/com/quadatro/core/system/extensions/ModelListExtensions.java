package com.quadatro.core.system.extensions;

import java.util.List;

import androidx.room.DeferredAction;

import strings.StringDecoder;

public final class ModelListExtensions {
  /**
   * Shared instance; the class holds no state, so one is enough.
   */
  public static final ModelListExtensions instance = new ModelListExtensions();

  /**
   * Decodes a string and discards it; the list is not read.
   */
  public final void processItems(List<DeferredAction> list) {
    StringDecoder.decode(-308351562345423L);
  }
}
