/*
 * Runs RunnerActivity through its whole lifecycle without setting any field by hand. The resume
 * after pause is expected to be ignored with a log line and to queue no async event; the test also
 * checks that the target SDK is 34 and that destroy completes.
 */
package com.norvevio.seoulexorcist1111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RunnerActivityStartTest {

    @Test
    public void startsResumesPausesAndStops() {
        // Cleared before setup, unlike in the other tests, so any event from setup's own resume
        // would fail the final check.
        RunnerJNILib.asyncEvents.clear();
        ActivityController<RunnerActivity> controller = Robolectric.buildActivity(RunnerActivity.class).setup();
        RunnerActivity activity = controller.get();
        assertEquals(34, activity.getApplicationInfo().targetSdkVersion);

        controller.pause().resume().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("yoyo").stream()
                .anyMatch(log -> log.msg.equals("onResume ignored due to not being paused")));
        assertTrue(RunnerJNILib.asyncEvents.isEmpty());
        assertTrue(activity.isDestroyed());
    }
}
