/*
 * Both methods are abstract, so it cannot be implemented by a lambda.
 */
package callback;

/**
 * The answer to a confirmation dialog.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
