package com.quadatro.core.system.base;

import java.util.LinkedHashMap;

/**
 * Holds no fields; subclasses supply reset and status handling.
 */
public abstract class BaseSystemComponent extends androidx.appcompat.app.AppCompatActivity {

  public BaseSystemComponent() {
    // The map is created but not kept.
    new LinkedHashMap<>();
  }

  public abstract void reset();

  public abstract void updateStatus(boolean statusChangeSef, int newStatus);

  /** The store flow's header background: the same status update with the given drawable. */
  public void setHeaderBackground(boolean visible, int background) {
    updateStatus(visible, background);
  }
}
