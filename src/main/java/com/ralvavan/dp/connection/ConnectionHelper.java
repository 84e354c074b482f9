/*
 * Process-wide holder of the current account data and of listeners for account and voucher events;
 * setUserData and the two notify methods each call every listener registered when the call starts.
 */
package com.ralvavan.dp.connection;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavan.utils.service.error.ConnectionError;

import java.util.ArrayList;
import java.util.List;

public class ConnectionHelper {

    private static ConnectionHelper _instance;

    private final Context _context;
    private final List<ConnectionListener> _listeners = new ArrayList<>();
    @Nullable
    private UserData _userData;

    private ConnectionHelper(Context context) {
        // Keeps the application context, so the static instance never holds the activity passed
        // in.
        _context = context.getApplicationContext();
    }

    public static synchronized ConnectionHelper getInstance(Context context) {
        if (_instance == null) {
            // Only the first caller's context is used; later arguments are ignored.
            _instance = new ConnectionHelper(context);
        }
        return _instance;
    }

    public boolean noBrandingPoweredBy() {
        return _context.getResources().getBoolean(R.bool.no_branding_powered_by);
    }

    public void addConnectionListener(ConnectionListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per event.
        _listeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        // Takes out one occurrence; removing an unregistered listener does nothing.
        _listeners.remove(listener);
    }

    public void setUserData(@Nullable UserData userData) {
        _userData = userData;
        // Iterating a copy lets a listener add or remove listeners inside its callback without a
        // ConcurrentModificationException; such changes apply from the next event.
        for (ConnectionListener listener : new ArrayList<>(_listeners)) {
            listener.onAccountStateChanged(userData);
        }
    }

    public void notifyUseVoucherCompleted(@NonNull String partnerSKU) {
        for (ConnectionListener listener : new ArrayList<>(_listeners)) {
            listener.onUseVoucherCompleted(partnerSKU);
        }
    }

    public void notifyUseVoucherFailed(@NonNull String partnerSKU, @NonNull ConnectionError connectionError) {
        for (ConnectionListener listener : new ArrayList<>(_listeners)) {
            listener.onUseVoucherFailed(partnerSKU, connectionError);
        }
    }

    public interface ConnectionListener {

        void onAccountStateChanged(@Nullable UserData userData);

        void onUseVoucherCompleted(@NonNull String PartnerSKU);

        void onUseVoucherFailed(@NonNull String PartnerSKU, @NonNull ConnectionError connectionError);
    }
}
