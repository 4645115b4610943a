/*
 * Has a single abstract method, so a lambda can serve as the listener.
 */
package app.listener;

import app.telvevex.SmsMessage;

/**
 * Told which message of a list was opened.
 */
public interface ItemClickListener {
    void onItemClick(SmsMessage message);
}
