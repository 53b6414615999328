/*
 * Stand-in for the support library's ActivityCompat, which no registry reachable here serves:
 * requestPermissions hands the request on to the activity's own (API 23 and up), whose answer
 * comes back through the activity's onRequestPermissionsResult.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
