/*
 * Saved-state provider that ignores the activity it is given and returns a new empty Bundle each
 * time the registry saves.
 */
package savedstate;

import android.app.Activity;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Provides the compat layer's part of the saved state. That layer is not in this code, so its part
 * holds nothing.
 */
public class CompatInitializer implements SavedStateRegistry.SavedStateProvider {

    public CompatInitializer(Activity activity) {
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
