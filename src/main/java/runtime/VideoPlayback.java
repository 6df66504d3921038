/*
 * Player whose resume turns state 2 into 1 and leaves other values alone; enabled is static, so
 * one flag covers every player.
 */
package runtime;

// A video player of the runner's.
public class VideoPlayback {
    public static boolean enabled;
    // 1 is playing, 2 is paused
    public int state;

    // Puts a paused player back to playing.
    public void resume() {
        if (state == 2) {
            state = 1;
        }
    }
}
