package providers;

/** Hands out one value (a provider as the service registry looks it up). */
public interface ValueProvider {
    Object get();
}
