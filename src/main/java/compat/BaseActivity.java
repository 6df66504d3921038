package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import savedstate.SavedStateRegistry;

/**
 * Activity base: keeps the saved state parts registered with savedStateController and runs the
 * context listeners when the activity is created.
 */
public class BaseActivity extends Activity {

    public interface ContextListener {
        void onContextAvailable(Context context);
    }

    protected final SavedStateRegistry.Controller savedStateController = new SavedStateRegistry.Controller();
    private final List<ContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateController.performRestore(savedInstanceState);
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.performSave(outState);
    }
}
