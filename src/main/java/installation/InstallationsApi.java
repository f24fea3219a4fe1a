package installation;

import tasks.Deferred;

/**
 * Both results arrive asynchronously through the returned Deferred.
 */
public interface InstallationsApi {
  public Deferred<String> getId();

  public Deferred<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
