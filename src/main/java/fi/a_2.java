package fi;

/**
 * The provider type the first commit's factories and components name by this short name: a
 * javax.inject.Provider, so each stands wherever a Provider is taken.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
