/*
 * Holds an e_2 created with 0 and an AtomicReference that starts empty. It also holds a shared
 * defaultInfo, built once in the static initializer from Object.class in every class slot, an
 * empty entry list and a c_2 created with 0.
 */
package app.collect;

import D2.A_2;
import D2.m_2;

import P2.c_2;

import u.e_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {

    public final e_2 lock = new e_2(0);
    public final AtomicReference reference = new AtomicReference<>();

    public static final A_2 defaultInfo;

    static {
        List entries = Collections.emptyList();
        c_2 policy = new c_2(0);
        m_2 entry = new m_2(Object.class, Object.class, Object.class, entries, policy, null);
        List list = Collections.singletonList(entry);
        defaultInfo = new A_2(Object.class, Object.class, Object.class, list, null);
    }
}
