// Stand-in for the Baidu location SDK: the fix comes from Android's LocationManager (the newest last known
// position of the enabled providers, else the next one they report), unconverted (WGS-84), without address;
// with no provider enabled or no location permission the request ends without a fix (TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener update = location -> {
        if (option.onceLocation) stopUpdates();
        deliver(new BDLocation(location));
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        started = true;
        handler.post(this::locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        stopUpdates();
    }

    private void locate() {
        if (!started) return;
        try {
            List<String> providers = locationManager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                deliver(new BDLocation(best));
                if (option.onceLocation) return;
            }
            if (providers.isEmpty()) {
                deliver(new BDLocation(BDLocation.TypeCriteriaException, "wgs84", System.currentTimeMillis()));
                return;
            }
            for (String provider : providers) {
                // A scan span under 1000 ms still gives repeated updates here, at least a second
                // apart, unless onceLocation is set; the SDK treats such a span as one request.
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, update, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException, "wgs84", System.currentTimeMillis()));
        }
    }

    private void stopUpdates() {
        locationManager.removeUpdates(update);
    }

    private void deliver(BDLocation location) {
        if (!started) return;
        for (BDAbstractLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }
}
