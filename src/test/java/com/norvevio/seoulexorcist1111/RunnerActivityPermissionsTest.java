/*
 * Robolectric tests that a permission result reaches the runner as exactly one async event of type
 * 75, whose map holds a type entry plus, for each permission, 1.0 if granted and 0.0 if not.
 */
package com.norvevio.seoulexorcist1111;

import static org.junit.Assert.assertEquals;

import com.yoyogames.runner.RunnerJNILib;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunnerActivityPermissionsTest {

    // The map of the one event that a permission result queues.
    private static Map<String, Object> resultEvent(String[] permissions, int[] grantResults) {
        RunnerActivity activity = Robolectric.buildActivity(RunnerActivity.class).setup().get();
        // Cleared after setup so that only the event queued by the permission result is counted.
        RunnerJNILib.asyncEvents.clear();
        activity.onRequestPermissionsResult(1, permissions, grantResults);
        assertEquals(1, RunnerJNILib.asyncEvents.size());
        assertEquals(75, RunnerJNILib.asyncEvents.get(0)[1]);
        return RunnerJNILib.dsMaps.get(RunnerJNILib.asyncEvents.get(0)[0]);
    }

    @Test
    public void resultsReachTheRunner() {
        // Grant codes 0 (PERMISSION_GRANTED) and -1 (PERMISSION_DENIED) become 1.0 for CAMERA and
        // 0.0 for RECORD_AUDIO.
        Map<String, Object> map = resultEvent(new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                new int[] {0, -1});
        assertEquals(Map.of("type", "permission_request_result", "android.permission.CAMERA", 1.0,
                "android.permission.RECORD_AUDIO", 0.0), map);
    }

    @Test
    public void cancelledRequestSendsOnlyTheType() {
        // Empty arrays, which Android delivers for an interrupted request, leave only the type
        // entry.
        assertEquals(Map.of("type", "permission_request_result"), resultEvent(new String[0], new int[0]));
    }
}
