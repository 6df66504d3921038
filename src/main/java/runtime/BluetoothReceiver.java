/*
 * Forwards every broadcast it receives to the runner as a gamepad change.
 */
package runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yoyogames.runner.RunnerJNILib;

/**
 * Receives bluetooth device connections and disconnections: the controllers the runner sees have
 * changed, so the runner is told, as onResume does.
 */
public class BluetoothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is never read, so connect and disconnect are treated alike; nothing
        // is sent while ms_context is null.
        if (RunnerJNILib.ms_context != null) {
            RunnerJNILib.onGamepadChange();
        }
    }
}
