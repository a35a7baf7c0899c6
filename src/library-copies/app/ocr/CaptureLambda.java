// Moved from app/ocr/CaptureLambda.java invoke(Object obj), switch (this.label): labels 0-4 and 6-16 and default (Compose's recomposer,
// frame clock and layers, futures, ktor headers, font loading, component callbacks) with their helpers: library internals that nothing
// in the app reaches; the app uses the real libraries. Label 5 (OCR's line boxes) is in src/main.
package app.ocr;

import D.F_2;
import D.P_2;
import D.X_2;
import D.d_2;
import D.f_2;
import D.h0;
import D.q0_2;
import D.r_2;
import D.t0_2;
import D.x0_2;
import D.x_2;
import D.y_2;

import F0.h_2;

import L6.z_2;

import M.g_2;

import V.J_2;
import V.l_2;

import V4.e_2;

import X6.c_2;

import Y6.i_2;
import Y6.q_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Choreographer;
import android.widget.ImageView;

import androidx.lifecycle.n_2;
import androidx.lifecycle.w_2;

import com.garnorio.notepad.activity.OcrCaptureActivity;

import i7.C_2;
import i7.W_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import k0.k;

import l7.O_2;

import m1.o_2;

import n0.M_2;
import n0.T_2;
import n0.V0;
import n0.W0_2;
import n0.j;

import n4.N_2;

import u6.p_2;

import w0.m_2;

import app.notepad.NoteDatabase;

import model.TextBox;

// Single-argument lambda shared by several call sites; label selects the body.
public final class CaptureLambda extends i_2 implements c_2 {
    public final int label;
    public final Object receiver;
    public final Object argument;

    /**
     * Label 12. The incoming throwable is ignored. The argument is removed from the receiver's z
     * collection while holding the monitor of the receiver's x, so the removal does not interleave
     * with other code that locks the same object.
     */
    private final Object removeCompositionEntry(Object obj) {
        Throwable cause = (Throwable) obj;
        T_2 owner = (T_2) this.receiver;
        y_2 frameResumer = (y_2) this.argument;
        synchronized (owner.x) {
            owner.z.remove(frameResumer);
        }
        return z_2.a;
    }

    /**
     * Label 14. The new content is stored in wrapped.x before anything else, unless wrapped.v is
     * set. The first call with no stored lifecycle only registers wrapped with the lifecycle.
     * Later calls compose only when the lifecycle state is at least CREATED; below that, just the
     * content is kept.
     */
    private final Object composeWithLifecycle(Object obj) {
        try {
            j owners = (j) obj;

            W0_2 wrapped = (W0_2) this.receiver;
            if (!wrapped.v) {
                w_2 lifecycle = owners.a.j();
                K.a_2 content = (K.a_2) this.argument;
                wrapped.x = content;
                // On the first call the lifecycle is remembered and wrapped is passed to
                // lifecycle.a, and the method then returns without composing.
                if (wrapped.w == null) {
                    wrapped.w = lifecycle;
                    lifecycle.a(wrapped);
                } else if (lifecycle.d.compareTo(n_2.CREATED) >= 0) {

                    K.a_2 wrappedContent = new K.a_2(-2000640158, true, new V0(wrapped, 1, content));
                    r_2 composition = wrapped.u;
                    // A disposed composition is never composed into; this check runs before any
                    // snapshot is taken.
                    if (composition.K) {
                        d_2.J("The composition is disposed");
                        throw null;
                    }
                    x0_2 recomposer = (x0_2) composition.t;
                    // Read before composing. When this flag was already set, the closing m() calls
                    // are skipped and the method returns right after d() and f().
                    boolean composing = composition.J.E_3;

                    // Compose inside a mutable snapshot and apply it afterwards, even on failure.
                    try {
                        x_2 firstObserver = new x_2(2, composition);

                        // The second observer is label 4 with a null argument, so each value it
                        // receives goes only to composition.u.
                        CaptureLambda secondObserver = new CaptureLambda(
                                composition,
                                4,
                                null
                        );

                        g_2 current = M.n_2.k();

                        M.c_2 mutable;
                        // Only a current snapshot of type M.c_2 can yield a nested one. Any other
                        // kind leaves snapshot null, which raises the IllegalStateException below.
                        if (current instanceof M.c_2) {
                            mutable = (M.c_2) current;
                        } else {
                            mutable = null;
                        }

                        M.c_2 snapshot;
                        if (mutable != null) {
                            snapshot = mutable.B(firstObserver, secondObserver);
                        } else {
                            snapshot = null;
                        }

                        if (snapshot == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }

                        try {
                            // The previous snapshot is restored in the inner finally, and the
                            // snapshot is handed to x0_2.c in the outer one. Both run even when
                            // composition.i throws, and the restore always comes first.
                            g_2 previous = snapshot.j();
                            try {
                                composition.i(wrappedContent);
                            } finally {
                                g_2.p(previous);
                            }
                        } finally {
                            x0_2.c(snapshot);
                        }
                    } catch (Exception e) {
                        // A failure while composing goes to the recomposer's k and ends the
                        // method, so the composition is not added to recomposer.e and d() and f()
                        // are not called.
                        recomposer.k(e, composition, true);
                        return z_2.a;
                    }

                    if (!composing) {
                        M.n_2.k().m();
                    }

                    synchronized (recomposer.b) {
                        // The composition is added only when the state compares above ShuttingDown
                        // and h() does not already list it, so repeated calls add no duplicates.
                        // Setting f to null happens only on that add.
                        if (((q0_2) recomposer.r.getValue()).compareTo(q0_2.ShuttingDown) > 0 && !recomposer.h().contains(composition)) {
                            recomposer.e.add(composition);
                            recomposer.f = null;
                        }
                    }

                    try {
                        synchronized (recomposer.b) {
                            ArrayList arrayList = recomposer.j;
                            if (arrayList.size() > 0) {
                                X_2 first = (X_2) arrayList.get(0);
                                first.getClass();
                                throw null;
                            }
                        }
                    } catch (Exception e) {
                        recomposer.k(e, composition, true);
                        return z_2.a;
                    }

                    try {
                        // d() runs before f(). Failures from either go to x0_2.l with false
                        // instead of k, so they are handled apart from composing failures.
                        composition.d();
                        composition.f();
                        if (composing) {
                            return z_2.a;
                        }
                    } catch (Exception e) {
                        x0_2.l(recomposer, e, false, 6);
                        return z_2.a;
                    }

                    M.n_2.k().m();

                    return z_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Whatever is thrown is passed on unchanged, checked exceptions included, rather than
            // wrapped.
            throw rethrow(thrown);
        }
        return z_2.a;
    }


    /**
     * Label 16. It calls u.b with the request and result when result.u is true, and u.c with only
     * the request otherwise. Both calls run under the monitor of cache.t.
     */
    private final Object dispatchResult(Object obj) {

        w0.n_2 result = (w0.n_2) obj;

        N_2 cache = (N_2) this.receiver;
        W3.j lock = (W3.j) cache.t;
        m_2 request = (m_2) this.argument;
        synchronized (lock) {
            if (result.u) {
                ((o_2) cache.u).b(request, result);
            } else {
                ((o_2) cache.u).c(request);
            }
        }
        return z_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        // A single catch covers every label, so a throwable from any branch leaves invoke as it
        // was thrown.
        try {
            switch (this.label) {
                // Label 0. A null argument means success and a non-null one means failure. Every
                // path sets completer.d to true, but a, b and c are cleared only when the future
                // call reports true. Example: a CancellationException calls cancel(true) on
                // future.u, and the fields stay set if that returns false.
                case 0:
                    Throwable failure = (Throwable) obj;
                    h_2 completer = (h_2) this.receiver;
                    if (failure != null) {
                        if (failure instanceof CancellationException) {
                            completer.d = true;
                            F0.j future = completer.b;
                            if (future != null && future.u.cancel(true)) {
                                completer.a = null;
                                completer.b = null;
                                completer.c = null;
                            }
                        } else {
                            completer.d = true;
                            F0.j future2 = completer.b;
                            if (future2 != null && future2.u.i(failure)) {
                                completer.a = null;
                                completer.b = null;
                                completer.c = null;
                            }
                        }
                    } else {
                        // Success requires the job in the argument to be finished. A W_2 state
                        // means it has not completed and throws, and an i7.o_2 state throws the
                        // throwable it holds instead of completing the future.
                        Object state = ((C_2) this.argument).N();
                        if (state instanceof W_2) {
                            throw new IllegalStateException("This job has not completed yet");
                        }

                        if (state instanceof i7.o_2) {
                            throw ((i7.o_2) state).a;
                        }

                        Object value = i7.z_2.y(state);
                        completer.d = true;
                        F0.j future3 = completer.b;
                        if (future3 != null) {
                            F0.i_2 delegate = future3.u;
                            delegate.getClass();
                            // A null result is replaced by F0.g_2.z before it is offered. Only
                            // when y.b returns true does g_2.b run and the completer's references
                            // get cleared.
                            if (value == null) {
                                value = F0.g_2.z;
                            }
                            if (F0.g_2.y.b(delegate, null, value)) {
                                F0.g_2.b(delegate);
                                completer.a = null;
                                completer.b = null;
                                completer.c = null;
                            }
                        }
                    }
                    return z_2.a;
                // Label 1. The resumer is removed under the clock's u monitor. When that leaves w
                // empty, y is set to 0. Example: removing the last of two resumers resets y, while
                // removing the first does not.
                case 1:
                    Throwable clockCause = (Throwable) obj;
                    D.g_2 frameClock = (D.g_2) this.receiver;
                    Object frameClockLock = frameClock.u;
                    f_2 frameResumer = (f_2) this.argument;
                    synchronized (frameClockLock) {
                        frameClock.w.remove(frameResumer);
                        if (frameClock.w.isEmpty()) {
                            frameClock.y.set(0);
                        }
                    }
                    return z_2.a;
                // Label 2: drops the waiter from holder.w under the holder's v monitor.
                case 2:
                    Throwable holderCause = (Throwable) obj;
                    P_2 holder = (P_2) this.receiver;
                    Object holderLock = holder.v;
                    i7.g_2 waiter = (i7.g_2) this.argument;
                    synchronized (holderLock) {
                        ((ArrayList) holder.w).remove(waiter);
                    }
                    return z_2.a;
                // Label 3. The shutdown cause is attached to the close cause through L6.a_2.a only
                // when both are non-null and the shutdown cause is not a CancellationException.
                // Example: a close IOException with a cancellation shutdown is stored alone. In
                // every case d receives the close cause, which may be null, and r is set to
                // ShutDown.
                case 3:
                    Throwable shutdownCause = (Throwable) obj;
                    x0_2 recomposer = (x0_2) this.receiver;
                    Object recomposerLock = recomposer.b;
                    Throwable closeCause = (Throwable) this.argument;
                    synchronized (recomposerLock) {
                        if (closeCause != null) {
                            if (shutdownCause != null) {
                                if (shutdownCause instanceof CancellationException) {
                                    shutdownCause = null;
                                }
                                if (shutdownCause != null) {
                                    L6.a_2.a(closeCause, shutdownCause);
                                }
                            }
                        }
                        recomposer.d = closeCause;
                        O_2 stateFlow = recomposer.r;
                        q0_2 shutDown = q0_2.ShutDown;
                        stateFlow.getClass();
                        stateFlow.h(null, shutDown);
                    }
                    return z_2.a;
                // Label 4 forwards the value to the receiver's u, then to the argument only when
                // one was given; composeWithLifecycle builds this label with a null argument.
                case 4:
                    ((r_2) this.receiver).u(obj);
                    u.z_2 next = (u.z_2) this.argument;
                    if (next != null) {
                        next.a(obj);
                    }
                    return z_2.a;
                // Labels 6 and 7 differ only in where the layer block is read: l_2.G for label 6
                // and J_2.W for label 7. Both place the receiver at offset 0, 0.
                case 6:
                    k0.j scope = (k0.j) obj;
                    c_2 layerBlock = ((l_2) this.argument).G;
                    k placeable = (k) this.receiver;
                    k0.j.h(scope, placeable, 0, 0, layerBlock, 4);
                    return z_2.a;
                case 7:
                    k0.j scope2 = (k0.j) obj;
                    x_2 layerBlock2 = ((J_2) this.argument).W;
                    k placeable2 = (k) this.receiver;
                    k0.j.h(scope2, placeable2, 0, 0, layerBlock2, 4);
                    return z_2.a;
                case 8:
                    // Label 8 checks the headers argument, then passes a new t0_2(9, headers)
                    // first to the receiver's c and then to the c of the argument's string values,
                    // in that order.
                    u6.o_2 headers = (u6.o_2) obj;
                    util.KotlinUtils.checkNotNullParameter(headers, "$this$buildHeaders");
                    ((p_2) this.receiver).c(new t0_2(9, headers));
                    z6.j values = ((v6.d_2) this.argument).c();
                    util.KotlinUtils.checkNotNullParameter(values, "stringValues");
                    values.c(new t0_2(9, headers));
                    return z_2.a;
                case 9:
                    Throwable callbackCause = (Throwable) obj;
                    ((j7.d_2) this.receiver).v.removeCallbacks((C3.d_2) this.argument);
                    return z_2.a;
                case 10:
                    // Labels 10 and 11 register callbacks on the application context, not on the
                    // context passed in. The returned M_2 keeps the original context and the
                    // callbacks, with 0 or 1 telling the two labels apart.
                    F_2 effectScope = (F_2) obj;
                    Context context = (Context) this.receiver;
                    Context applicationContext = context.getApplicationContext();
                    n0.N_2 callbacks = (n0.N_2) this.argument;
                    applicationContext.registerComponentCallbacks(callbacks);
                    return new M_2(context, callbacks, 0);
                case 11:
                    F_2 effectScope2 = (F_2) obj;
                    Context context2 = (Context) this.receiver;
                    Context applicationContext2 = context2.getApplicationContext();
                    n0.O_2 callbacks2 = (n0.O_2) this.argument;
                    applicationContext2.registerComponentCallbacks(callbacks2);
                    return new M_2(context2, callbacks2, 1);
                case 12:
                    return removeCompositionEntry(obj);
                case 13:
                    // Label 13 unregisters the argument from the Choreographer held in the
                    // receiver's u.
                    Throwable frameCause = (Throwable) obj;
                    ((Choreographer) ((h0) this.receiver).u).removeFrameCallback((y_2) this.argument);
                    return z_2.a;
                case 14:
                    return composeWithLifecycle(obj);
                case 15:
                    // Label 15. The onLoaded argument is not used. The typeface is produced
                    // synchronously from the request's a and b by the l_2 in the resolver's c, and
                    // it is returned inside a new w0.n_2.
                    c_2 onLoaded = (c_2) obj;

                    w0.d_2 fontResolver = (w0.d_2) this.receiver;
                    fontResolver.b.getClass();
                    m_2 request = (m_2) this.argument;
                    e6.b_2 loaderHolder = fontResolver.c;
                    loaderHolder.getClass();

                    Typeface typeface = ((w0.l_2) loaderHolder.u).e(request.a, request.b);

                    return new w0.n_2(typeface, true);

                case 16:
                    return dispatchResult(obj);
                default:
                    // Any label without its own case lands here, and the argument is passed to the
                    // receiver's b.
                    Throwable disposeCause = (Throwable) obj;
                    ((z.b_2) this.receiver).b((z.a_2) this.argument);
                    return z_2.a;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is, without
     * wrapping. The RuntimeException return type lets callers write throw rethrow(t), and that
     * outer throw is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * All three fields are final, so the body a given object runs is fixed when it is created.
     * Only some labels accept a null argument, such as 3 and 4; the others cast and dereference
     * it.
     */
    public CaptureLambda(Object receiver, int label, Object argument) {
        super(1);
        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
    }
}
