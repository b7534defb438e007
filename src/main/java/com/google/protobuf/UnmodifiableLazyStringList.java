/*
 * Wraps a LazyStringList in a read-only view. Reads such as size, get, getRaw and
 * getUnderlyingList pass straight to the delegate, while the mutators defined here throw
 * UnsupportedOperationException. The iterators are anonymous wrappers around the delegate's own
 * iterators, so they follow the delegate's current contents but refuse remove, set and add
 * themselves.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    /**
     * The backing list is held by reference and not copied, so changes made through it show up in
     * this view.
     */
    public final LazyStringList delegate;

    @Override
    public int size() {
        return this.delegate.size();
    }

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public String get(int i) {
        return (String) this.delegate.get(i);
    }

    /**
     * This ByteString overload comes from LazyStringList and is not covered by AbstractList's
     * default rejections, so it is refused explicitly.
     */
    @Override
    public void add(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public List<?> getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // A fresh delegate iterator is taken for each call to iterator(), so separate
            // iterations do not share a position.
            public Iterator<String> delegateIterator = UnmodifiableLazyStringList.this.delegate.iterator();

            @Override
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override
            public String next() {
                return this.delegateIterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            // The delegate's list iterator starts at index i, and the delegate does any bounds
            // checking on i.
            public ListIterator<String> delegateListIterator = UnmodifiableLazyStringList.this.delegate.listIterator(i);

            @Override
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.delegateListIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegateListIterator.hasPrevious();
            }

            @Override
            public String next() {
                return this.delegateListIterator.next();
            }

            @Override
            public int nextIndex() {
                return this.delegateListIterator.nextIndex();
            }

            @Override
            public String previous() {
                return this.delegateListIterator.previous();
            }

            @Override
            public int previousIndex() {
                return this.delegateListIterator.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself rather than wrapping itself a
        // second time.
        return this;
    }
}
