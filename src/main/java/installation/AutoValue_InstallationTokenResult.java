package installation;

/**
 * Value class for InstallationTokenResult. The token must be non-null, because equals and hashCode
 * call methods on it.
 */
public final class AutoValue_InstallationTokenResult extends InstallationTokenResult {

  public final String token;
  public final long tokenExpirationTimestamp;
  public final long tokenCreationTimestamp;

  public AutoValue_InstallationTokenResult(
      String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public long creationTimestamp() {
    return tokenCreationTimestamp;
  }

  @Override
  public long expirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any InstallationTokenResult, not only this class, and compares through the
    // accessors.
    if (o instanceof InstallationTokenResult) {
      InstallationTokenResult that = (InstallationTokenResult) o;
      return (this.token.equals(that.token()))
           && (this.tokenExpirationTimestamp == that.expirationTimestamp())
           && (this.tokenCreationTimestamp == that.creationTimestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then xoring. A long first folds its
    // high 32 bits onto its low 32 bits.
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp;
    h$ *= 1000003;
    h$ ^= (tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp;
    return h$;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{"
        + "token=" + token + ", "
        + "tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", "
        + "tokenCreationTimestamp=" + tokenCreationTimestamp
        + "}";
  }

}
