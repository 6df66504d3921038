/*
 * Reposts itself from each doFrame, so one post keeps it running every frame unless a subclass
 * stops reposting, as the resume test's does.
 */
package runtime;

import android.view.Choreographer;

/**
 * Called on each display frame. A Choreographer callback fires once per post, so it posts itself
 * again for the next frame.
 */
public class FrameCallback implements Choreographer.FrameCallback {

    @Override
    public void doFrame(long frameTimeNanos) {
        Choreographer.getInstance().postFrameCallback(this);
    }
}
