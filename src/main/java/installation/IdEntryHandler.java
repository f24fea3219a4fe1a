package installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IdEntryHandler implements PersistedEntryHandler {
  public final TaskCompletionSource<String> idTaskCompletion;

  public IdEntryHandler(TaskCompletionSource<String> idTaskCompletion) {
    this.idTaskCompletion = idTaskCompletion;
  }

  /**
   * Hands the entry's id to the task when any of the three entry checks holds.
   */
  @Override
  public boolean handleRegistered(PersistedInstallationEntry prefsEntry) {
    // Sets the id only when one of the checks holds. Otherwise the task is left untouched.
    if (prefsEntry.isUnregistered() || prefsEntry.isRegistered() || prefsEntry.isErrored()) {
      idTaskCompletion.setResult(prefsEntry.getFirebaseInstallationId());
      return true;
    }
    return false;
  }

  @Override
  public boolean handleException(PersistedInstallationEntry prefsEntry, Exception exception) {
    // Never handles an exception, so the id task is never failed here.
    return false;
  }
}
