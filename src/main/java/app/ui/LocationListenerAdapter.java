/*
 * Forwards Android location callbacks to a GeolocationListener through one selector-driven
 * dispatch method. Each callback passes a fixed selector, and dispatch takes it modulo a value
 * from SlotStore.next() and switches on the remainder. Two cases call GeolocationListener statics,
 * while the others return null without calling it. invoke exposes the same dispatch to other
 * callers.
 */
package app.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.weltatro.bus.location.GeolocationListener;

import java.util.Objects;

public class LocationListenerAdapter implements LocationListener {

    public final GeolocationListener listener;

    private Object dispatch(int selector, Object... args) {
        // The divisor comes from SlotStore.next() at call time, so the case a selector reaches
        // depends on that value; a remainder that matches no case returns null.
        return switch (selector % (0x866613cd ^ SlotStore.next())) {
            case 1618 -> {
                Location loc = (Location) args[0];
                Objects.toString(loc);
                // Hands both the wrapped listener and the location to the static
                // onLocationReceived.
                GeolocationListener.onLocationReceived(listener, loc);
                yield null;
            }
            case 1665 -> {
                String provider = (String) args[0];
                yield null;
            }
            case 1666 -> {
                String provider = (String) args[0];
                // Only the listener is passed on; the provider name is not forwarded.
                GeolocationListener.notifyProviderChanged(listener);
                yield null;
            }
            case 1720 -> {
                String provider = (String) args[0];
                int status = (int) args[1];
                Bundle extras = (Bundle) args[2];
                yield null;
            }
            default -> null;
        };
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        dispatch(154509, provider, status, extras);
    }

    public LocationListenerAdapter(GeolocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        dispatch(74691, location);
    }

    @Override
    public void onProviderEnabled(String provider) {
        dispatch(214242, provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        dispatch(426817, provider);
    }

    /**
     * args must match the types the reached case casts to, or a ClassCastException is thrown.
     */
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
