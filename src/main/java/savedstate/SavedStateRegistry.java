package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the parts of an activity's saved state, each given by the provider registered under its
 * key.
 */
public class SavedStateRegistry {
    private static final String KEY = "savedstate:registry";

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /** Moves one registry's parts into and out of the activity's saved state. */
    public static class Controller {
        public final SavedStateRegistry registry = new SavedStateRegistry();

        public void performRestore(Bundle savedState) {
            registry.restoredState = savedState == null ? null : savedState.getBundle(KEY);
        }

        public void performSave(Bundle outState) {
            Bundle parts = new Bundle();
            // A restored part whose provider is not registered again is kept for the next restore.
            if (registry.restoredState != null) {
                parts.putAll(registry.restoredState);
            }
            for (Map.Entry<String, SavedStateProvider> entry : registry.providers.entrySet()) {
                parts.putBundle(entry.getKey(), entry.getValue().saveState());
            }
            outState.putBundle(KEY, parts);
        }
    }

    private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    public void registerProvider(String key, SavedStateProvider provider) {
        providers.put(key, provider);
    }
}
