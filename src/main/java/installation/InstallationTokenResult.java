package installation;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the subclass. Equality compares the token and both timestamps.
 */
@AutoValue
public abstract class InstallationTokenResult {
  public abstract String token();

  public abstract long creationTimestamp();

  public abstract long expirationTimestamp();
}
