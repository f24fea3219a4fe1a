package installation;

import com.google.firebase.installations.local.b_2;

/**
 * Each call returns true when the handler acted on the entry.
 */
public interface PersistedEntryHandler {
  boolean handleRegistered(b_2 entry);

  boolean handleException(b_2 entry, Exception exception);
}
