package compat;

import android.app.Activity;
import android.content.Context;

// Hooks the compat layer into the activity once it has a context; that layer is not in this code.
public class ActivityHook implements BaseActivity.ContextListener {

    public ActivityHook(Activity activity) {
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
