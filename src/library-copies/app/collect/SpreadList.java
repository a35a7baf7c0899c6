/*
 * Collects objects into one ArrayList. spread flattens arrays, collections, iterables and
 * iterators into it, and lookup walks the list in insertion order for the first LoaderEntry whose
 * type accepts a given class.
 */
package app.collect;

import B2.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadList {

    public final ArrayList entries;

    /**
     * An argument of 1 presizes the list for two entries; any other value uses the default
     * ArrayList capacity.
     */
    public SpreadList(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList<>(2);
                return;
            default:
                this.entries = new ArrayList<>();
                return;
        }
    }

    /**
     * Null adds nothing and an empty array returns early; a value that is not an array,
     * Collection, Iterable or Iterator throws UnsupportedOperationException.
     */
    public final void spread(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Object[]) {
            Object[] flat = (Object[]) value;
            if (flat.length > 0) {
                this.entries.ensureCapacity(this.entries.size() + flat.length);
                Collections.addAll(this.entries, flat);
                return;
            }
            return;
        }
        // Collection is tested before Iterable because every Collection is also Iterable, so
        // addAll copies it in one call.
        if (value instanceof Collection) {
            this.entries.addAll((Collection) value);
            return;
        }
        if (value instanceof Iterable) {
            Iterable iterable = (Iterable) value;
            Iterator iterableIterator = iterable.iterator();
            while (iterableIterator.hasNext()) {
                this.entries.add(iterableIterator.next());
            }
            return;
        }
        if (value instanceof Iterator) {
            Iterator iterator = (Iterator) value;
            while (iterator.hasNext()) {
                this.entries.add(iterator.next());
            }
            return;
        }
        throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(value.getClass()));
    }


    public synchronized l_2 lookup(Class type) {
        int n = this.entries.size();

        // The first match wins, so order matters: with entries for Object then String,
        // lookup(String.class) returns the Object entry's loader.
        for (int i = 0; i < n; i++) {
            LoaderEntry entry = (LoaderEntry) this.entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.loader;
            }
        }

        // Reached when no entry type equals the requested class or is a supertype of it.
        return null;
    }
}
