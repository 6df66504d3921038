/*
 * GLSurfaceView subclass whose only addition is a public render state that callers assign and
 * read.
 */
package com.norvevio.seoulexorcist1111;

import android.content.Context;
import android.opengl.GLSurfaceView;

import runtime.RenderState;

/**
 * The view the runner draws into. RunnerActivity resumes it after a pause when its render state
 * says it is paused.
 */
public class DemoGLSurfaceView extends GLSurfaceView {
    /**
     * Left null by the constructor; the resume test assigns one before resuming.
     */
    public RenderState renderState;

    public DemoGLSurfaceView(Context context) {
        super(context);
    }
}
