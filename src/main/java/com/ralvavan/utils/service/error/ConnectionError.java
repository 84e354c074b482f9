/*
 * Checked exception with only a message, passed to voucher listeners and shown in toasts.
 */
package com.ralvavan.utils.service.error;

public class ConnectionError extends Exception {

    public ConnectionError(String message) {
        super(message);
    }
}
