/*
 * Hosts a game runner as an Android activity that is also the sensor listener and the surface
 * holder callback. Almost every lifecycle, input, sensor and surface callback is declared native,
 * so the Java bodies cover only the static and instance setup, permission results and resume.
 * Permission results and resume notices reach the runner as async events built from ds maps
 * through RunnerJNILib, each tagged with EVENT_OTHER_SOCIAL. The public static fields hold
 * process-wide state that outlives any single activity instance.
 */
package com.norvevio.seoulexorcist1111;

import callbacks.ActivityCallback;

import savedstate.CompatInitializer;

import runtime.RenderState;
import runtime.BluetoothReceiver;
import runtime.InputController;
import runtime.FrameCallback;
import runtime.VideoPlayback;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Choreographer;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.activity.ComponentActivity;

import com.yoyogames.runner.RunnerJNILib;

import compat.ActivityHook;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import np.dcc.protect.EntryPoint;

public class RunnerActivity extends ComponentActivity implements SensorEventListener, SurfaceHolder.Callback {
    public static RunnerActivity CurrentActivity;
    public static Display ms_defaultDisplay;
    public static String launchInfo;
    public static int g_nDesiredWindowState;
    public static float sensorX;
    public static float sensorY;
    public static float sensorZ;
    public static int screenWidth;
    public static int screenHeight;
    public static String startupInfo;
    public static Handler OEHandler;
    public static ApplicationInfo metaDataHolder;
    public static Object[] extensionsList;
    /**
     * Final and atomic, so the flag can be flipped from any thread without locking; it starts
     * false.
     */
    public static final AtomicBoolean keepAlive;
    public static int default_SystemUiVisibility;
    public static boolean ms_failedLoad;
    public static boolean g_bInited;
    public static boolean g_bRunnerStarted;
    public static boolean g_bFullscreen;
    public static boolean g_bExiting;
    public static Method instantCaptureStartSessionMethod;
    public DemoGLSurfaceView DemoGLSurfaceView;
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean g_bWasPaused;
    public int g_bPauseCount;
    public int LastState;
    public FrameCallback frameCallback;
    public InputController inputCallbackHandler;
    public boolean g_focused;
    public final BluetoothReceiver yiCadeReceiver;
    public final int EVENT_OTHER_SOCIAL;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so posts run there;
     * construction throws if that thread has no Looper.
     */
    public final Handler uiHandler;
    public final ActivityCallback lifecycleHelper;

    static {
        EntryPoint.stub(7);
        keepAlive = new AtomicBoolean(false);
        default_SystemUiVisibility = 5894;
        ms_failedLoad = false;
        g_bInited = false;
        g_bRunnerStarted = false;
        g_bFullscreen = false;
        g_bExiting = false;
        instantCaptureStartSessionMethod = null;
    }

    public RunnerActivity() {
        // Providers must be registered before the registry restores state, which is why this
        // happens in the constructor; registering the same key twice throws.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new CompatInitializer(this));
        // The hook runs once the activity's context becomes available, which ComponentActivity
        // dispatches during creation.
        addOnContextAvailableListener(new ActivityHook(this));
        g_bWasPaused = false;
        g_bPauseCount = 0;
        LastState = 0;
        new Handler();
        frameCallback = null;
        inputCallbackHandler = null;
        g_focused = false;
        yiCadeReceiver = new BluetoothReceiver();
        // Event kind passed with both the permission-result map and the onResume map, so the
        // runner receives both through the same async event channel.
        EVENT_OTHER_SOCIAL = 75;
        uiHandler = new Handler();
        lifecycleHelper = new ActivityCallback(2, this);
    }

    public final native InputController n();

    public final native void o(boolean first, boolean second, boolean third, boolean fourth, boolean fifth);

    public final native void p(float value);

    public final native void q(int value);

    public final native void u();

    public final native void v();

    public final native void w();

    /**
     * From here on the overrides are native, so their behavior lives in the loaded library;
     * calling any of them before that library is loaded throws UnsatisfiedLinkError.
     */
    @Override
    public final native void onNewIntent(Intent intent);

    @Override
    public final native void onConfigurationChanged(Configuration newConfig);

    @Override
    public final native boolean onCreateOptionsMenu(Menu menu);

    @Override
    public final native boolean onOptionsItemSelected(MenuItem item);

    @Override
    public final native Dialog onCreateDialog(int id);

    @Override
    public final native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);

    @Override
    public final native boolean onKeyLongPress(int keyCode, KeyEvent event);

    @Override
    public final native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public final native boolean onKeyUp(int keyCode, KeyEvent event);

    @Override
    public final native boolean dispatchGenericMotionEvent(MotionEvent event);

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onRestart();

    @Override
    public final native void onStart();

    @Override
    public final native void onStop();

    @Override
    public final native void onWindowFocusChanged(boolean hasFocus);

    @Override
    public final native void onAccuracyChanged(Sensor changedSensor, int accuracy);

    @Override
    public final native void onSensorChanged(SensorEvent event);

    @Override
    public final native void onDestroy();

    @Override
    public final native void onPause();

    @Override
    public final native void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    @Override
    public final native void surfaceCreated(SurfaceHolder holder);

    @Override
    public final native void surfaceDestroyed(SurfaceHolder holder);

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.i("yoyo", "onRequestPermissionsResult " + requestCode + " returned with: " + permissions.toString() + " results:" + grantResults.toString());
        // Builds one map per callback: a "type" string plus one numeric entry per permission,
        // keyed by the permission name.
        int dsMap = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMap, "type", "permission_request_result");
        for (int i = 0; i < grantResults.length; ++i) {
            // Granted maps to 1.0 and anything else to 0.0; for example, grants of 0 and -1 for
            // two permissions give entries of 1.0 and 0.0.
            RunnerJNILib.DsMapAddDouble(dsMap, permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1.0 : 0.0);
        }
        // Queued before the superclass call below, so the runner's event exists even if later
        // handling fails.
        RunnerJNILib.CreateAsynEventWithDSMap(dsMap, this.EVENT_OTHER_SOCIAL);

        if (extensionsList != null) {
            for (Object extension : extensionsList) {
                if (extension instanceof VideoPlayback) {
                    extension.getClass();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public final void onResume() {
        Log.i("yoyo", "onResume");
        // Android requires the superclass call, and it comes before any runner work so the
        // framework state is resumed first.
        super.onResume();
        // Resume work runs only after a pause set this flag; clearing it means a second resume
        // with no pause in between is only logged.
        if (this.g_bWasPaused) {
            this.g_bWasPaused = false;

            VideoPlayback videoPlayback = RunnerJNILib.mVideoPlayback;
            // A player is resumed only when playback is enabled and its state is 2; with playback
            // disabled nothing happens to it.
            if (!VideoPlayback.enabled) {
                // only a null check on the player
                videoPlayback.getClass();
            } else if (videoPlayback.state == 2) {
                videoPlayback.resume();
            }

            this.v();
            this.w();
            int dsMap = RunnerJNILib.jCreateDsMap(null, null, null);
            RunnerJNILib.DsMapAddString(dsMap, "event_type", "onResume");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMap, this.EVENT_OTHER_SOCIAL);
            // Calling into the runner is skipped when there is no context or the native library
            // failed to load, since Resume would have no library behind it.
            if (RunnerJNILib.ms_context != null && !RunnerJNILib.ms_loadLibraryFailed) {
                Log.i("yoyo", "Resuming the C++ Runner/resetting GL state");
                RunnerJNILib.Resume(0);
            }
            // Bundle.getBoolean returns false for an absent key, so the receiver is registered
            // only when the manifest flag is present and true.
            if (metaDataHolder != null && metaDataHolder.metaData.getBoolean("YYiCadeSupport")) {

                Log.i("yoyo", "Registering receiver to receive bluetooth device connection messages");
                IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED");
                intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
                this.registerReceiver(this.yiCadeReceiver, intentFilter);
            }
            if (RunnerJNILib.ms_context != null) {
                RunnerJNILib.onGamepadChange();
            }
            // The listener is registered again on each real resume, at game-rate delivery, so
            // sensor events resume after the pause.
            this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_GAME);
            if (frameCallback != null) {
                // Choreographer frame callbacks fire once per post, so the callback has to be
                // posted again here for frames to start flowing after a pause.
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
            // release any touches still held from before the pause
            // Slots 0 to 9 get a release at coordinates far outside any screen, so the release
            // cannot land on a visible element. Pointer ids above 9 are not reset.
            for (int i = 0; i < 10; ++i) {
                RunnerJNILib.TouchEvent(1, i, -9999999.0f, -9999999.0f, 1);
            }
            // Each link may be null, so the chain stops early; clearing paused afterward keeps a
            // later resume from calling onResume on the view a second time.
            if (this.DemoGLSurfaceView != null && this.DemoGLSurfaceView.renderState != null && this.DemoGLSurfaceView.renderState.paused) {
                Log.i("yoyo", "resumeApp");
                this.DemoGLSurfaceView.onResume();
                this.DemoGLSurfaceView.renderState.paused = false;
            }
        } else {
            Log.i("yoyo", "onResume ignored due to not being paused");
        }

        // Runs on every resume, including ones ignored above, so an enabled extension player in
        // state 2 is resumed even without a preceding pause.
        if (extensionsList != null) {
            for (Object extension : extensionsList) {
                if (extension instanceof VideoPlayback) {
                    VideoPlayback playback = (VideoPlayback) extension;
                    if (!VideoPlayback.enabled) {
                        playback.getClass();
                    } else if (playback.state == 2) {
                        playback.resume();
                    }
                }
            }
        }

    }

    public static native Display r(RunnerActivity activity);

    public static native Display.Mode s(int index);

    public static native void t();

    public static native void x(int value);

}
