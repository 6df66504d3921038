// Stand-in for the game runner engine, which is not rebuilt here. It keeps the maps and the async
// events it is given where a test can read them, and logs every call under the tag "yoyo".
package com.yoyogames.runner;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.VideoPlayback;

/**
 * Every method here is plain Java that logs its call and keeps maps and events in static lists,
 * whereas the runner's RunnerJNILib declares these methods native and passes the calls into the
 * engine.
 */
public class RunnerJNILib {
    // The engine's one video player, created with it.
    public static VideoPlayback mVideoPlayback = new VideoPlayback();
    // Null until the engine is set up.
    public static Context ms_context;
    public static boolean ms_loadLibraryFailed;

    // Maps by id: a map's id is its index.
    public static final List<Map<String, Object>> dsMaps = new ArrayList<>();
    // Queued async events, each {map id, event type}.
    public static final List<int[]> asyncEvents = new ArrayList<>();
    // Every call, in order, as it is logged.
    public static final List<String> calls = new ArrayList<>();

    private static void call(String text) {
        Log.i("yoyo", "engine: " + text);
        calls.add(text);
    }

    // A new map holding keys[i] = strings[i], or numbers[i] where strings[i] is null.
    public static int jCreateDsMap(String[] keys, String[] strings, double[] numbers) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            map.put(keys[i], strings != null && strings[i] != null ? strings[i] : (Object) numbers[i]);
        }
        dsMaps.add(map);
        call("jCreateDsMap " + (dsMaps.size() - 1));
        return dsMaps.size() - 1;
    }

    public static void DsMapAddString(int map, String key, String value) {
        dsMaps.get(map).put(key, value);
        call("DsMapAddString " + map + " " + key + "=" + value);
    }

    public static void DsMapAddDouble(int map, String key, double value) {
        dsMaps.get(map).put(key, value);
        call("DsMapAddDouble " + map + " " + key + "=" + value);
    }

    public static void CreateAsynEventWithDSMap(int map, int type) {
        asyncEvents.add(new int[] {map, type});
        call("CreateAsynEventWithDSMap " + map + " " + type + " " + dsMaps.get(map));
    }

    public static void Resume(int param) {
        call("Resume " + param);
    }

    public static void onGamepadChange() {
        call("onGamepadChange");
    }

    public static void TouchEvent(int type, int id, float x, float y, int source) {
        call("TouchEvent " + type + " " + id + " " + x + " " + y + " " + source);
    }
}
