// The library kinds of app/frame/SeekListener.java (Compose runtime and UI, Kotlin collections, Ktor, kotlinx.serialization internals), which nothing in the app reaches.
package app.frame;

import android.view.Choreographer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import D.F_2;
import D.q0_2;
import D.r_2;
import D.t0_2;
import D.x0_2;
import notes.PagerFragment;
import app.ocr.CaptureLambda;
import r4.X4_2;


    public SeekListener(g6.e_2 scope, r6.b_2 continuation) {
        super(1);
        this.type = 15;
        this.payload = scope;
        switch (type) {
            case 0: {
                Throwable x = (Throwable) arg;
                Choreographer choreographer = ChoreographerFrameClock.choreographer;
                FrameResumer callback = (FrameResumer) payload;
                choreographer.removeFrameCallback(callback);
                return L6.z_2.a;
            }
            case 1: {
                Throwable x = (Throwable) arg;
                x0_2 parent = (x0_2) payload;
                {
                    // The cancellation wraps the effect job's failure as its cause, so waiters see
                    // why the recomposer stopped.
                    CancellationException cancel = i7.z_2.a("Recomposer effect job completed", x);
                    synchronized (parent.b) {
                        i7.Z_2 job = parent.c;
                        // With a running job the state only moves to ShuttingDown; ShutDown is
                        // reached later from the completion handler registered below. Without a
                        // job there is nothing to wait for, so the state goes straight to ShutDown
                        // and the cancellation is kept in parent.d.
                        if (job != null) {
                            l7.O_2 state = parent.r;
                            q0_2 next = q0_2.ShuttingDown;
                            state.getClass();
                            state.h(null, next);
                            l7.O_2 flag = x0_2.v;
                            // The job is cancelled before its completion handler is attached, and
                            // parent.o is cleared in between, all under parent.b so no other
                            // thread sees a half-finished shutdown.
                            job.d(cancel);
                            parent.o = null;
                            job.n(new CaptureLambda(parent, 3, x));
                        } else {
                            parent.d = cancel;
                            l7.O_2 state = parent.r;
                            q0_2 next = q0_2.ShutDown;
                            state.getClass();
                            state.h(null, next);
                        }
                    }
                    return L6.z_2.a;
                }
            }
            case 2: {
                ((r_2) payload).t(arg);
                return L6.z_2.a;
            }
            case 4: {
                Object value = arg;
                List fns = (List) payload;
                int size = fns.size();
                // Callbacks run in list order with the same argument; an exception from one stops
                // the rest.
                for (int i = 0; i < size; i++) {
                    ((X6.c_2) fns.get(i)).invoke(value);
                }
                return L6.z_2.a;
            }
            case 5: {
                M.k x = (M.k) arg;
                int n;
                // The id is read and incremented under M.n_2.b, so concurrent callers never
                // receive the same number.
                synchronized (M.n_2.b) { n = M.n_2.d++; }
                X6.c_2 c = (X6.c_2) payload;
                return new M.f_2(n, x, c);
            }
            case 6: {
                Object x = arg;
                M.q_2 sc = (M.q_2) payload;
                sc.getClass();
                synchronized (sc.f) {
                    M.p_2 set = sc.h;
                    util.KotlinUtils.checkNotNull(set);
                    m0.d0_2 snap = set.b;
                    util.KotlinUtils.checkNotNull(snap);
                    int gen = set.d;
                    u.u_2 m = set.c;
                    // The map in set.c is created lazily on first use and registered with set.f
                    // against the current snapshot before the value is recorded.
                    if (m == null) {
                        m = new u.u_2();
                        set.c = m;
                        set.f.i(snap, m);
                    }
                    set.c(x, gen, snap, m);
                }
                return L6.z_2.a;
            }
            case 7: {
                Object x = arg;
                // Comparing by identity keeps a collection that contains itself from recursing
                // forever while it builds its string.
                return x == payload ? "(this Collection)" : String.valueOf(x);
            }
            case 8: {
                Map.Entry e = (Map.Entry) arg;;
                util.KotlinUtils.checkNotNullParameter(e, "it");
                M6.e_2 m = (M6.e_2) payload;
                m.getClass();
                // Keys and values are both checked against the map itself, so a self-referencing
                // entry prints as "(this Map)" instead of recursing.
                return new StringBuilder()
                        .append(e.getKey() == m ? "(this Map)" : String.valueOf(e.getKey()))
                        .append('=')
                        .append(e.getValue() == m ? "(this Map)" : String.valueOf(e.getValue()))
                        .toString();
            }
            case 9: {
                V.G_2 modifier = (V.G_2) arg;
                V.J_2 scope = (V.J_2) payload;
                // Each property is copied only when it differs, and its own bit is set in
                // modifier.t, so the mask records exactly which fields changed; for example a new
                // value for scope.K sets bit 16 and leaves the others alone.
                modifier.a(scope.G);
                modifier.b(scope.H);
                {
                    float v = scope.I;
                    if (modifier.w != v) {
                        modifier.t |= 4;
                        modifier.w = v;
                    }
                }

                {
                    float v = scope.J;
                    if (modifier.x != v) {
                        modifier.t |= 8;
                        modifier.x = v;
                    }
                }

                {
                    float v = scope.K;
                    if (modifier.y != v) {
                        modifier.t |= 16;
                        modifier.y = v;
                    }
                }

                {
                    float v = scope.L;
                    if (modifier.z != v) {
                        modifier.t |= 32;
                        modifier.z = v;
                    }
                }

                {
                    float v = scope.M;
                    if (modifier.C != v) {
                        modifier.t |= 256;
                        modifier.C = v;
                    }
                }

                {
                    float v = scope.N;
                    if (modifier.D != v) {
                        modifier.t |= 512;
                        modifier.D = v;
                    }
                }

                {
                    float v = scope.O;
                    if (modifier.E != v) {
                        modifier.t |= 1024;
                        modifier.E = v;
                    }
                }

                {
                    float v = scope.P;
                    if (modifier.F != v) {
                        modifier.t |= 2048;
                        modifier.F = v;
                    }
                }

                modifier.g(scope.Q);
                modifier.c(scope.R);
                {
                    boolean v = scope.S;
                    if (modifier.I != v) {
                        modifier.t |= 16384;
                        modifier.I = v;
                    }
                }

                // The arguments are both null, so this condition is always false and bit 131072 is
                // never set here.
                if (!util.KotlinUtils.areEqual(null, null)) modifier.t |= 131072;
                {
                    long v = scope.T;
                    if (!V.q_2.b(modifier.A, v)) {
                        modifier.t |= 64;
                        modifier.A = v;
                    }
                }

                {
                    long v = scope.U;
                    if (!V.q_2.b(modifier.B, v)) {
                        modifier.t |= 128;
                        modifier.B = v;
                    }
                }

                {
                    int v = scope.V_3;
                    if (!V.E_2.j(modifier.J, v)) {
                        modifier.t |= 32768;
                        modifier.J = v;
                    }
                }

                return L6.z_2.a;
            }
            case 10: {
                X.d_2 event = (X.d_2) arg;
                Y.b_2 self = (Y.b_2) payload;
                {
                    V.g_2 sink = self.l;
                    // Without the flags set or a sink, the event goes directly to the downstream
                    // handler.
                    if (!self.n || !self.v || sink == null) {
                        ((X6.c_2) self.d).invoke(event);
                        return L6.z_2.a;
                    }
                    Object downstream = self.d;
                    k4.e_2 link = event.r();
                    // The value returned by link.A() is restored in the finally block, and s().j()
                    // is paired with s().i(), so both are undone even when the handler throws.
                    long freeze = link.A();
                    link.s().j();
                    try {
                        ((k4.e_2) ((a2.j) link.u_3).u).s().d(sink, 1);
                        ((X6.c_2) downstream).invoke(event);
                        return L6.z_2.a;
                    } finally {
                        link.s().i();
                        link.Q(freeze);
                    }
                }
            }
            case 11: {
                b0.B_2 snapshot = (b0.B_2) arg;
                b0.c_2 list = (b0.c_2) payload;
                // The snapshot is applied to the list before the optional tail callback sees it.
                list.g(snapshot);
                {
                    Y6.i_2 tail = list.i;
                    if (tail != null) ((X6.c_2) tail).invoke(snapshot);
                }
                return L6.z_2.a;
            }
            case 12: {
                Throwable x = (Throwable) arg;
                g0.q_2 host = (g0.q_2) payload;
                i7.g_2 wait = host.v;
                // Any pending wait is failed with the given cause and then cleared, so it is never
                // signalled twice.
                if (wait != null) wait.m(x);
                host.v = null;
                return L6.z_2.a;
            }
            case 13: {
                g6.e_2 scope = (g6.e_2) arg;;
                util.KotlinUtils.checkNotNullParameter(scope, "scope");
                z6.f_2 ctx;
                {
                    z6.a_2 key = m6.t_2.a;
                    g6.f_2 fallback = g6.f_2.t;
                    ctx = (z6.f_2) scope.A.a(key, fallback);
                }

                {
                    m6.s_2 stage = (m6.s_2) payload;
                    LinkedHashMap stages = scope.C.b;
                    Object plan = stages.get(stage.getKey());
                    // The stage must have a plan registered under its key; a missing plan fails
                    // here.
                    util.KotlinUtils.checkNotNull(plan);
                    Object source = stage.b((X6.c_2) plan);
                    stage.a(source, scope);
                    ctx.e(stage.getKey(), source);
                }

                return L6.z_2.a;
            }
            case 14: {
                Throwable err = (Throwable) arg;
                io.ktor.utils.io.jvm.javaio.c_2 attached = (io.ktor.utils.io.jvm.javaio.c_2) payload;
                {
                    // The continuation is resumed only on failure; a normal completion leaves it
                    // untouched.
                    if (err != null) {
                        Object snap = L6.a_2.b(err);
                        attached.b.resumeWith(snap);
                        return L6.z_2.a;
                    }
                    return L6.z_2.a;
                }
            }
            case 15: {
                Throwable x = (Throwable) arg;
                // The signal is sent only when completion carries a cause.
                if (x != null) ((g6.e_2) payload).B.k(s6.b_2.e);
                return L6.z_2.a;
            }
            case 16: {
                Throwable x = (Throwable) arg;
                j6.e_2 client = (j6.e_2) payload;
                {
                    Object owner = ((k6.g_2) client).w.getValue();
                    try {
                        // Failures while closing are swallowed so that completion of the client
                        // always finishes.
                        if (owner instanceof i7.S_2) {
                            ((i7.S_2) owner).close();
                        } else if (owner instanceof Closeable) {
                            ((Closeable) owner).close();
                        }
                    } catch (Throwable ignored) {
                    }
                    return L6.z_2.a;
                }
            }
            case 17: {
                k0.j splitter = (k0.j) arg;
                ArrayList set = (ArrayList) payload;
                int i = 0;
                int size = set.size();
                while (i < size) {
                    int retain = 0;
                    k0.j.g(splitter, (k0.k) set.get(i), retain, 0);
                    ++i;
                }
                return L6.z_2.a;
            }
            case 18: {
                Throwable x = (Throwable) arg;
                E7.h_2 r = (E7.h_2) payload;
                if (r != null) r.close();
                return L6.z_2.a;
            }
            case 19: {
                Throwable x = (Throwable) arg;
                D7.j lexer = (D7.j) payload;
                lexer.d();
                return L6.z_2.a;
            }
            case 20: {
                Throwable x = (Throwable) arg;
                L6.z_2 result = L6.z_2.a;
                i7.g_2 sink = (i7.g_2) payload;
                sink.resumeWith(result);
                return result;
            }
            case 21: {
                m0.a_2 apply = (m0.a_2) arg;
                m0.A_2 prev = (m0.A_2) payload;
                // Nothing is recorded unless apply.v() is true.
                if (apply.v()) {
                    if (apply.A().b) {
                        apply.s();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) apply.A().g.entrySet()) {
                        m0.A_2.a(prev, (k0.a_2) entry.getKey(), ((Number) entry.getValue()).intValue(), apply.j());
                    }
                    m0.W_2 cursor = apply.j().F;
                    util.KotlinUtils.checkNotNull(cursor);
                    // The cursor walks up the F chain from the apply target until it reaches
                    // prev's own target, copying each level's entries; the chain must reach that
                    // target, or the non-null check fails.
                    while (!cursor.equals(((m0.a_2) prev.a).j())) {
                        for (k0.a_2 key : (Set<k0.a_2>) prev.b(cursor).keySet()) {
                            m0.A_2.a(prev, key, prev.c(cursor, key), cursor);
                        }
                        cursor = cursor.F;
                        util.KotlinUtils.checkNotNull(cursor);
                    }
                }

                return L6.z_2.a;
            }
            case 22: {
                O.k x = (O.k) arg;
                F.d_2 caller = (F.d_2) payload;
                caller.d(x);
                // Always reports the event as handled.
                return true;
            }
            case 23: {
                Throwable x = (Throwable) arg;
                i7.C_2 token = (i7.C_2) payload;
                token.d(null);
                return L6.z_2.a;
            }
            case 24: {
                F_2 scope = (F_2) arg;
                n0.e0_2 mod = (n0.e0_2) payload;
                return new n0.K_2(mod);
            }
            case 25: {
                k7.b_2 root = (k7.b_2) payload;
                // Only the first caller to flip the shared flag from false to true signals the
                // root; every later call does nothing.
                boolean won = n0.j0.b.compareAndSet(false, true);
                if (won) root.i(L6.z_2.a);
                return L6.z_2.a;
            }
            case 26: {
                X.d_2 event = (X.d_2) arg;
                n0.k0_2 root = (n0.k0_2) payload;
                {
                    V.n_2 node = event.r().s();
                    t0_2 pass = root.w;
                    // When no pass is set, the event is dropped.
                    if (pass != null) {
                        pass.invoke(node, (Y.b_2) event.r().v_3);
                        return L6.z_2.a;
                    }
                    return L6.z_2.a;
                }
            }
            case 27: {
                V.n_2 node = (V.n_2) arg;
                {
                    t0_2 pass = (t0_2) payload;
                    pass.invoke(node, null);
                    return L6.z_2.a;
                }
            }
            case 28: {
                Throwable x = (Throwable) arg;
                q7.h_2 iter = (q7.h_2) payload;
                iter.b();
                return L6.z_2.a;
            }
            default: {
                t7.a_2 x = (t7.a_2) arg;
                r7.e_2 codec = (r7.e_2) payload;
                {
                    util.KotlinUtils.checkNotNullParameter(x, "$this$buildSerialDescriptor");
                    t7.a_2.a(x, "type", v7.s0_2.b);
                    // The descriptor name embeds the base class name, for example
                    // kotlinx.serialization.Polymorphic<Foo> for a base named Foo.
                    String name = "kotlinx.serialization.Polymorphic<" + codec.a.c() + ">";
                    t7.a_2.a(x, "value", X4_2.b(name, t7.k.b, new t7.g_2[0], t7.j.v));
                    return L6.z_2.a;
                }
            }
