/*
 * Has a single abstract method, so a lambda can receive the start page.
 */
package callbacks;

/**
 * Told by a loader which page to start on.
 */
public interface PositionTracker {
    void setPosition(int position);
}
