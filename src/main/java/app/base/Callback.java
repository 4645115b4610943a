package app.base;

/**
 * Marker for callbacks that deliver a result of type T; ResultCallback extends it.
 */
public interface Callback<T> {
}
