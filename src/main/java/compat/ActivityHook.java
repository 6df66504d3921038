/*
 * Context-available listener whose constructor and onContextAvailable both have empty bodies, so
 * registering it leaves the activity unchanged.
 */
package compat;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Hooks the compat layer into the activity once it has a context; that layer is not in this code.
public class ActivityHook implements OnContextAvailableListener {

    public ActivityHook(Activity activity) {
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
