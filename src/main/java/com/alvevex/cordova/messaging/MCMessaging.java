/*
 * Cordova plugin that opens the device's messaging app with a recipient and text prefilled:
 * execute routes the "composeMessage" action to composeMessage, which builds and launches a view
 * intent.
 */
package com.alvevex.cordova.messaging;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class MCMessaging extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean result = true;
        if (action.equals("composeMessage")) {
            // getString throws JSONException when index 0 or 1 is absent, so the error reaches
            // Cordova before any intent starts.
            String phoneNumber = args.getString(0);
            String text = args.getString(1);
            this.composeMessage(phoneNumber, text);
            // Success means only that the composer was launched; the user still decides whether to
            // send.
            callbackContext.success();
        } else {
            result = false;
        }
        return result;
    }

    private void composeMessage(String phoneNumber, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");

        intent.putExtra("sms_body", text);
        intent.putExtra("address", phoneNumber);

        cordova.getActivity().startActivity(intent);
    }
}
