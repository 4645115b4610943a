/*
 * Names a generic result callback that adds nothing to Callback.
 */
package app.listener;

import app.base.Callback;

public interface ResultCallback<T> extends Callback<T> {
}
