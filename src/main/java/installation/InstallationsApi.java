package installation;

import com.google.android.gms.tasks.Task;

/**
 * Both results arrive asynchronously through the returned Task.
 */
public interface InstallationsApi {
  public Task<String> getId();

  public Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
