package installation;

import com.google.firebase.installations.local.b_2;

import tasks.DeferredSource;

public class IdEntryHandler implements PersistedEntryHandler {
  public final DeferredSource<String> idTaskCompletion;

  public IdEntryHandler(DeferredSource<String> idTaskCompletion) {
    this.idTaskCompletion = idTaskCompletion;
  }

  /**
   * Hands the entry's id to the task when any of the three entry checks holds.
   */
  @Override
  public boolean handleRegistered(b_2 prefsEntry) {
    // Sets the id only when one of the checks holds. Otherwise the task is left untouched.
    if (prefsEntry.k() || prefsEntry.j() || prefsEntry.h()) {
      idTaskCompletion.setResult(prefsEntry.c());
      return true;
    }
    return false;
  }

  @Override
  public boolean handleException(b_2 prefsEntry, Exception exception) {
    // Never handles an exception, so the id task is never failed here.
    return false;
  }
}
