// Stand-in for io.realm.internal.OsResults: the objects a query found, with its iterator a_2.
package io.realm.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class OsResults<E> extends AbstractList<E> {
    protected final List<E> objects;

    protected OsResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** The results' iterator, made as {@code results.new a_2()}. */
    public class a_2 implements Iterator<E> {
        private int next;

        @Override
        public boolean hasNext() {
            return next < objects.size();
        }

        @Override
        public E next() {
            if (!hasNext()) throw new NoSuchElementException();
            return objects.get(next++);
        }
    }
}
