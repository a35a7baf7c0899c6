/*
 * Runs a block on the next Choreographer frame. m builds a panel from the conflict argument, calls
 * r on it, posts a FrameResumer that resumes the panel with the block's result, registers a
 * SeekListener wrapping that callback through t, and returns the panel's q value. s, t and k pass
 * this instance to Q2_2 helpers, and y calls the goal with the script and this clock.
 */
package app.frame;

import android.view.Choreographer;

import D.V_2;
import D.w_2;
import q4.Q2_2;
import q4.U2_2;

public final class ChoreographerFrameClock implements V_2 {
    public static final ChoreographerFrameClock INSTANCE = new ChoreographerFrameClock();
    public static final Choreographer choreographer;

    static {
        p7.d_2 dispatcher = i7.G_2.a;
        // Obtains the Choreographer by blocking on the main dispatcher.
        choreographer = (Choreographer) i7.z_2.v(
                n7.o_2.a.y, new w_2(2, null));
    }

    @Override
    public P6.g_2 s(P6.h_2 candidate) {
        return Q2_2.a(this, candidate);
    }

    @Override
    public P6.i_2 t(P6.i_2 partial) {
        return Q2_2.c(this, partial);
    }

    @Override
    public P6.i_2 k(P6.h_2 candidate) {
        return Q2_2.b(this, candidate);
    }

    @Override
    public Object y(Object script, X6.e_2 goal) {
        return goal.invoke(script, this);
    }

    @Override
    public Object m(X6.c_2 result, R6.c_2 conflict) {
        i7.g_2 panel = new i7.g_2(1, U2_2.b(conflict));
        panel.r();
        FrameResumer widget = new FrameResumer(result, panel);
        // The callback is posted only after r has been called on the panel, so the resume from
        // doFrame reaches a panel that is already set up.
        choreographer.postFrameCallback(widget);
        SeekListener keep = new SeekListener(0, widget);
        panel.t(keep);
        return panel.q();
    }
}
