package installation;

/**
 * Defers a token refresh. forceRefresh is fixed at construction and passed unchanged on every run.
 */
public final class TokenRefreshRunnable implements Runnable {
  public final boolean forceRefresh;
  public final com.google.firebase.installations.a_2 installations;

  public TokenRefreshRunnable(com.google.firebase.installations.a_2 installations, boolean forceRefresh) {
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public void run() {
    // Reads the shared static field before the call; the value is not used.
    Object sharedField = com.google.firebase.installations.a_2.l;
    installations.b(forceRefresh);
  }
}
