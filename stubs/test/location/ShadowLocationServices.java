/*
 * Every client is a dynamic proxy that answers by method name alone, so all overloads of a method
 * share one answer. Unlike Play services, getCurrentLocation here hands back the stored newest fix
 * instead of taking a fresh one. With both providers off, the settings check fails with
 * SETTINGS_CHANGE_UNAVAILABLE rather than the resolvable RESOLUTION_REQUIRED that Play services
 * gives, so a caller cannot offer the settings dialog.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the device side of fused location (the Google Play services app, which Robolectric
 * lacks): a Robolectric shadow of the served LocationServices whose clients hand on to Android's
 * LocationManager. The fused client answers getLastLocation and getCurrentLocation with the newest
 * fix of the GPS or network provider (tests set it through ShadowLocationManager); the settings
 * client reports success while either provider is enabled. Other calls fail their task.
 * Register with @Config(shadows = ShadowLocationServices.class,
 * instrumentedPackages = "com.google.android.gms.location").
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class, activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class, context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, activity);
    }

    private static <T> T client(Class<T> type, Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getLastLocation":
                case "getCurrentLocation":
                    return Tasks.forResult(newestFix(manager));
                case "checkLocationSettings":
                    return checkSettings(manager);
                case "getApiKey":
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName() + " on LocationManager";
                default:
                    return Tasks.forException(new UnsupportedOperationException(method.getName()));
            }
        }));
    }

    @SuppressWarnings("MissingPermission")
    private static Location newestFix(LocationManager manager) {
        Location newest = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }

    private static Task<LocationSettingsResponse> checkSettings(LocationManager manager) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
        LocationSettingsStates states = new LocationSettingsStates(gps, network, false, true, true, false);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }
}
