/*
 * A callback interface with one method, called after a report is confirmed.
 */
package listeners;

/**
 * Told the id of an item once the user has confirmed reporting it.
 */
public interface ReportListener {
    void onReported(String id);
}
