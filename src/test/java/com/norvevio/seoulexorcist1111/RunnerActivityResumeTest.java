/*
 * Robolectric tests of RunnerActivity's onResume. paused() takes the activity through setup and
 * pause, sets by hand the fields resume reads, and clears the engine's static lists and the log,
 * so each test sees only what its own resume does. The tests then check engine calls, Bluetooth
 * receivers registered on the application, the sensor listener, player states and the log.
 */
package com.norvevio.seoulexorcist1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import com.yoyogames.runner.RunnerJNILib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import runtime.FrameCallback;
import runtime.RenderState;
import runtime.VideoPlayback;

@RunWith(RobolectricTestRunner.class)
public class RunnerActivityResumeTest {
    private static final String CONNECTED = "android.bluetooth.device.action.ACL_CONNECTED";
    private static final String DISCONNECTED = "android.bluetooth.device.action.ACL_DISCONNECTED";

    private final ActivityController<RunnerActivity> controller = Robolectric.buildActivity(RunnerActivity.class);
    private final VideoPlayback extensionPlayer = new VideoPlayback();
    private int frames;

    // Sets up what the protected natives would on a paused activity, with players in state 2.
    private RunnerActivity paused(Bundle metaData) {
        RunnerActivity activity = controller.setup().pause().get();
        // Resume acts on the runner only while this is true; setup's own resume ran before it was
        // set.
        activity.g_bWasPaused = true;
        activity.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        activity.sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        activity.DemoGLSurfaceView = new DemoGLSurfaceView(activity);
        activity.DemoGLSurfaceView.renderState = new RenderState();
        activity.DemoGLSurfaceView.renderState.paused = true;
        // Counts frames, so frames == 2 proves that resume posted the callback and that it
        // reposted itself once.
        activity.frameCallback = new FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The second frame shows the first posted it again; it posts no third.
                if (++frames < 2) {
                    super.doFrame(frameTimeNanos);
                }
            }
        };
        // Static, so it outlives the activity; the last test passes an empty Bundle without
        // YYiCadeSupport.
        RunnerActivity.metaDataHolder = new ApplicationInfo();
        RunnerActivity.metaDataHolder.metaData = metaData;
        // Resume must skip the string entry and still resume the player after it.
        RunnerActivity.extensionsList = new Object[] {"another extension", extensionPlayer};
        // Both players start in state 2, paused, so a resume shows as a change to 1.
        extensionPlayer.state = 2;
        VideoPlayback.enabled = true;
        RunnerJNILib.mVideoPlayback.state = 2;
        RunnerJNILib.ms_context = activity;
        // The last test sets this true, and Resume 0 disappears while onGamepadChange stays.
        RunnerJNILib.ms_loadLibraryFailed = false;
        // setup() already ran onResume once; clearing leaves only what the test's own resume adds.
        RunnerJNILib.dsMaps.clear();
        RunnerJNILib.asyncEvents.clear();
        RunnerJNILib.calls.clear();
        ShadowLog.clear();
        return activity;
    }

    private static Bundle iCadeSupport() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("YYiCadeSupport", true);
        return metaData;
    }

    private static boolean received(String action) {
        return !shadowOf((android.app.Application) RunnerJNILib.ms_context.getApplicationContext())
                .getReceiversForIntent(new Intent(action)).isEmpty();
    }

    /**
     * Engine calls are logged with an "engine: " prefix, so they never match a message.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("yoyo").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void resumeAfterPauseResumesTheRunner() {
        RunnerActivity activity = paused(iCadeSupport());
        controller.resume();

        assertFalse(activity.g_bWasPaused);
        assertEquals(1, RunnerJNILib.mVideoPlayback.state);
        assertEquals(1, extensionPlayer.state);
        // A resume after a pause queues one async event of type 75 whose map holds only event_type
        // onResume.
        assertEquals(1, RunnerJNILib.asyncEvents.size());
        assertEquals(75, RunnerJNILib.asyncEvents.get(0)[1]);
        assertEquals(Map.of("event_type", "onResume"), RunnerJNILib.dsMaps.get(RunnerJNILib.asyncEvents.get(0)[0]));
        // Resume 0 and onGamepadChange, then ten TouchEvent calls of type 1 for ids 0 to 9, at
        // -9999999.0 with source 1.
        List<String> engine = new ArrayList<>(Arrays.asList("Resume 0", "onGamepadChange"));
        for (int i = 0; i < 10; i++) {
            engine.add("TouchEvent 1 " + i + " -9999999.0 -9999999.0 1");
        }
        // after the three calls that build and queue the event
        assertEquals(engine, RunnerJNILib.calls.subList(3, RunnerJNILib.calls.size()));
        assertTrue(received(CONNECTED));
        assertTrue(received(DISCONNECTED));
        assertTrue(shadowOf(activity.sensorManager).hasListener(activity, activity.sensor));
        assertFalse(activity.DemoGLSurfaceView.renderState.paused);
        // Idling the main looper runs the posted frame callback; two frames show it posted itself
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, frames);

        // The first resume cleared g_bWasPaused and this pause leaves it false, so this resume is
        // only logged.
        controller.pause().resume();
        assertEquals(1, logged("onResume ignored due to not being paused"));
        assertEquals(1, RunnerJNILib.asyncEvents.size());
    }

    @Test
    public void resumeWithoutPauseResumesOnlyTheExtensionPlayers() {
        RunnerActivity activity = paused(iCadeSupport());
        // With the flag false, only the extension players resume; the engine gets no call and its
        // player stays in 2.
        activity.g_bWasPaused = false;
        controller.resume();

        assertEquals(1, logged("onResume ignored due to not being paused"));
        assertEquals(1, extensionPlayer.state);
        assertEquals(2, RunnerJNILib.mVideoPlayback.state);
        assertTrue(RunnerJNILib.calls.isEmpty());
    }

    @Test
    public void resumeLeavesOutWhatItsConditionsExclude() {
        paused(new Bundle());
        // Here resume registers no Bluetooth receiver, skips Resume 0 and changes no player, yet
        // still calls onGamepadChange.
        RunnerJNILib.ms_loadLibraryFailed = true;
        VideoPlayback.enabled = false;
        controller.resume();

        assertFalse(received(CONNECTED));
        assertFalse(RunnerJNILib.calls.contains("Resume 0"));
        assertTrue(RunnerJNILib.calls.contains("onGamepadChange"));
        assertEquals(2, RunnerJNILib.mVideoPlayback.state);
        assertEquals(2, extensionPlayer.state);
    }

    @Test
    public void bluetoothConnectionTellsTheRunner() {
        RunnerActivity activity = paused(iCadeSupport());
        controller.resume();
        // The broadcast reaches the receiver that resume registered, adding a second
        // onGamepadChange after resume's own.
        activity.getApplication().sendBroadcast(new Intent(CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, RunnerJNILib.calls.stream().filter("onGamepadChange"::equals).count());
    }
}
