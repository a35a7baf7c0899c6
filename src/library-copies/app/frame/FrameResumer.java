/*
 * Turns a Choreographer frame callback into a resume of a waiting continuation. doFrame calls the
 * stored block with the frame time in nanoseconds and passes the result to resumeWith. One
 * constructor sets mode 1 and the other mode 0, but both switch branches run the same steps.
 */
package app.frame;

import android.view.Choreographer;

import D.h0;

// Runs the block with the frame time and resumes the waiting continuation with its result or failure.
public final class FrameResumer implements Choreographer.FrameCallback {
    public final int mode;
    public final i7.g_2 continuation;
    public final X6.c_2 block;

    public FrameResumer(
        i7.g_2 continuation,
        h0 parent,
        X6.c_2 block
    ) {
        super();
        this.mode = 1;
        this.continuation = continuation;
        this.block = block;
    }

    public FrameResumer(X6.c_2 block, i7.g_2 continuation) {
        super();
        this.mode = 0;
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        i7.g_2 cont;
        X6.c_2 fn;
        switch (mode) {
            case 0: {
                cont = continuation;
                fn = block;
                ChoreographerFrameClock frames = ChoreographerFrameClock.INSTANCE;
                {
                    Object snap;
                    try {
                        // The frame time is boxed as a Long before the call, so a frame at
                        // 16666667 ns reaches the block as that Long value.
                        snap = fn.invoke((long) frameTimeNanos);
                    } catch (Throwable t) {
                        // Any Throwable from the block is caught and passed through L6.a_2.b, so
                        // resumeWith still runs and the exception does not leave doFrame.
                        snap = L6.a_2.b(t);
                    }
                    cont.resumeWith(snap);
                    return;
                }
            }
            default: {
                cont = continuation;
                fn = block;
                {
                    Object snap;
                    try {
                        snap = fn.invoke((long) frameTimeNanos);
                    } catch (Throwable t) {
                        snap = L6.a_2.b(t);
                    }
                    cont.resumeWith(snap);
                    return;
                }
            }
        }
    }
}
