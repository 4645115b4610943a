/*
 * Has a single method, so a loader's progress can be received through a lambda.
 */
package callbacks;

/**
 * Progress of a loader. phase is 1 while reading, 2 for ordered items, 3 for the rest.
 */
public interface ItemActionListener {
    void onProgress(int loaded, int percent, int phase);
}
