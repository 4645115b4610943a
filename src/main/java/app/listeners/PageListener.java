/*
 * Has one abstract method, so a lambda implementing onRefresh is enough.
 */
package app.listeners;

/**
 * Events of the pages of ContentPagerAdapter. onLearned (the rating hint was dismissed) is
 * optional.
 */
public interface PageListener {
    void onRefresh();

    default void onLearned() {
    }
}
