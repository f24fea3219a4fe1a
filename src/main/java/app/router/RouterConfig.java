package app.router;

/** Settings of a feature flow's router; no flow sets any (the flows pass null). */
public final class RouterConfig {
}
