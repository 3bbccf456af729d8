/*
 * Robolectric tests that call the app's Cordova plugins directly through the plugin manager. They
 * check the intents the plugins start, the screen orientation they set, and how they answer
 * missing arguments or unknown actions.
 */
package ee.jalledex.app;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.apache.cordova.*;
import org.apache.cordova.engine.SystemWebView;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity, web
     * view and callback.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    CordovaWebView webView = ((SystemWebView) activity.findViewById(100)).getCordovaWebView();
    CallbackContext callback = new CallbackContext("1", webView);

    /**
     * Parses args as a JSON array; the org.json parser accepts single-quoted strings, so tests can
     * write them inline.
     */
    boolean exec(String plugin, String action, String args) throws JSONException {
        return webView.getPluginManager().getPlugin(plugin).execute(action, new JSONArray(args), callback);
    }

    @Test
    public void composeMessage() throws JSONException {
        assertTrue(exec("MCMessaging", "composeMessage", "['555','Hi']"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vnd.android-dir/mms-sms", intent.getType());
        assertEquals("555", intent.getStringExtra("address"));
        assertEquals("Hi", intent.getStringExtra("sms_body"));
        assertTrue(callback.isFinished());
        // A one-element array lacks the message body, so reading it raises JSONException.
        assertThrows(JSONException.class, () -> exec("MCMessaging", "composeMessage", "['555']"));
        // An unknown action name makes execute return false.
        assertFalse(exec("MCMessaging", "send", "[]"));
    }

    @Test
    public void setOrientation() throws JSONException {
        assertTrue(exec("MCScreenOrientation", "set", "['portrait']"));
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(exec("MCScreenOrientation", "set", "['sensor']"));
        // With no arguments the call still succeeds, and the orientation stays sensor, the value
        // set just before.
        assertTrue(exec("MCScreenOrientation", "set", "[]"));
        assertEquals(SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertFalse(exec("MCScreenOrientation", "get", "[]"));
    }
}
