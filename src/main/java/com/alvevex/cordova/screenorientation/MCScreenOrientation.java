/*
 * Cordova plugin that lets JavaScript lock the activity to portrait or hand rotation back to the
 * sensor through one "set" action.
 */
package com.alvevex.cordova.screenorientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class MCScreenOrientation extends CordovaPlugin {

    private static final String SENSOR = "sensor";
    private static final String PORTRAIT = "portrait";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean result = true;
        if (action.equals("set")) {
            // optString returns an empty string when the argument is missing, which matches
            // neither constant and leaves orientation unchanged.
            String orientationArg = args.optString(0);
            Activity activity = this.cordova.getActivity();
            if (orientationArg.equals(MCScreenOrientation.PORTRAIT)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientationArg.equals(MCScreenOrientation.SENSOR)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else {
            result = false;
        }
        // True only tells Cordova the action was recognized; "set" never calls the callback, and
        // false marks unknown actions.
        return result;
    }
}
