/*
 * Holds an ArrayList of x_2 items and hands them out by index through r_2.get. The no-argument
 * constructor starts empty, while the other fills the list eagerly from reloadAction.
 */
package app.collect;

import M6.m_2;

import q4.j4_2;

import d7.e_2;
import d7.f_2;

import w.q_2;
import w.r_2;
import w.w_2;
import w.x_2;

import java.util.ArrayList;

public final class FrameList implements r_2 {

    public final ArrayList items;

    public FrameList() {
        this.items = new ArrayList<>();
    }

    @Override
    public w_2 get(int i) {
        return (x_2) this.items.get(i);
    }

    public FrameList(float scrollValue, float scrollDirection, q_2 reloadAction) {
        e_2 range = j4_2.e(0, reloadAction.b());
        ArrayList bounds = new ArrayList<>(m_2.g(range, 10));
        f_2 iterate = range.iterator();
        while (iterate.v) {
            // Each iterated value goes through reloadAction.a, and every resulting x_2 shares the
            // same scrollValue and scrollDirection.
            bounds.add(new x_2(scrollValue, scrollDirection, reloadAction.a(iterate.a())));
        }
        this.items = bounds;
    }
}
