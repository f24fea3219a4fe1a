package installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Each call returns true when the handler acted on the entry.
 */
public interface PersistedEntryHandler {
  boolean handleRegistered(PersistedInstallationEntry entry);

  boolean handleException(PersistedInstallationEntry entry, Exception exception);
}
