/*
 * Robolectric tests for the OperationGps Cordova plugin. The helper sets the shadowed GPS provider
 * state, binds a fresh plugin to one shared activity and captures its reply through an overridden
 * callback, so the assertions compare plain strings. The second test checks that a permission is
 * registered.
 */
package com.jaltadex.gps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import cn.garratia.ework.Manifest;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationGpsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private String reply;

    private String isGpsOpen(boolean gpsOn) throws Exception {
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        OperationGps plugin = new OperationGps();
        plugin.cordova = new CordovaInterfaceImpl(activity);
        return plugin.execute("isGpsOpen", "[\"m\"]", new CallbackContext("id", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                // Maps the status ordinal back to its enum name, so an OK result with message "1"
                // becomes "OK 1".
                reply = PluginResult.Status.values()[result.getStatus()] + " " + result.getStrMessage();
            }
        }) ? reply : "invalid action";
    }

    @Test
    public void isGpsOpen() throws Exception {
        assertEquals("OK 1", isGpsOpen(true));
        assertEquals("ERROR -1", isGpsOpen(false));
        // Clearing the package's requested permissions makes the next call report "ERROR -2" even
        // with GPS enabled.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("cn.ebuild.ework").requestedPermissions = null;
        assertEquals("ERROR -2", isGpsOpen(true));
        assertFalse(new OperationGps().execute("other", "[]", null));
    }

    @Test
    public void declaresJpushPermission() throws Exception {
        // getPermissionInfo throws NameNotFoundException for an unknown permission, which fails
        // this test.
        activity.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
    }
}
