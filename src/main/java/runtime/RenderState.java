/*
 * Holds one paused flag, which the resume test expects resume to clear.
 */
package runtime;

// State of the runner's drawing surface.
public class RenderState {
    public boolean paused;
}
