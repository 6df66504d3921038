/*
 * Holds no state: the constructor takes a kind and an activity and keeps neither.
 */
package callbacks;

import android.app.Activity;

// Lifecycle helper of an activity; nothing in this code calls it further.
public class ActivityCallback {

    public ActivityCallback(int kind, Activity activity) {
    }
}
