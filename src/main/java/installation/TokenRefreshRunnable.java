package installation;

/**
 * Defers a token refresh. forceRefresh is fixed at construction and passed unchanged on every run.
 */
public final class TokenRefreshRunnable implements Runnable {
  public final boolean forceRefresh;
  public final com.google.firebase.installations.FirebaseInstallations installations;

  public TokenRefreshRunnable(com.google.firebase.installations.FirebaseInstallations installations, boolean forceRefresh) {
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public void run() {
    installations.getToken(forceRefresh);
  }
}
