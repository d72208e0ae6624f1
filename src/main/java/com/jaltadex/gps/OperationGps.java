/*
 * Cordova plugin that tells JavaScript whether the device's GPS location provider is on and
 * whether ACCESS_FINE_LOCATION is granted to the package "cn.ebuild.ework". execute sends the
 * "isGpsOpen" action to the check, which answers through the callback: success "1", error "-2"
 * when GPS is on but the permission is missing, or error "-1" when GPS is off.
 */
package com.jaltadex.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class OperationGps extends CordovaPlugin {


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {


        // Other actions return false, so Cordova treats them as unknown; args.getString(0) throws
        // JSONException when no first argument is passed.
        if (action.equals("isGpsOpen")) {
            String message = args.getString(0);
            isGpsOpen(message, callbackContext);
            return true;
        }
        return false;

    }

    private void isGpsOpen(String message, CallbackContext callbackContext) {
        Context ctx = cordova.getActivity().getApplicationContext();
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
//定位服务已开启
        if (gpsEnabled) {

            // The permission is looked up for this fixed package name, not for
            // ctx.getPackageName().
            boolean gpsPermission = (ctx.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, "cn.ebuild.ework") == PackageManager.PERMISSION_GRANTED);
            if (gpsPermission) {
                callbackContext.success("1");
            } else {
                callbackContext.error("-2");
            }
            return;

        }
        callbackContext.error("-1");

    }


}
