/*
 * Stand-in for the native IM core: the common part of the binding's std::vector types of objects
 * (VimData, VimService), a Java list behind the native vector's size/get/put/push_back/resize.
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

abstract class ListVector<T, V extends ListVector<T, V>> extends Pointer {
    private List<T> list = new ArrayList<>();

    ListVector() {
    }

    /** Stands for the native cast: the same vector as p, when p is a vector of this type. */
    @SuppressWarnings("unchecked")
    ListVector(Pointer p) {
        super(p);
        // Other pointer classes give an empty list; JavaCPP's cast keeps the address.
        if (p != null && p.getClass() == getClass()) {
            list = ((ListVector<T, V>) p).list;
        }
    }

    public long size() { return list.size(); }
    public T get(long i) { return list.get((int) i); }

    @SuppressWarnings("unchecked")
    public V put(long i, T value) { list.set((int) i, value); return (V) this; }

    @SuppressWarnings("unchecked")
    public V push_back(T value) { list.add(value); return (V) this; }

    /** The native resize: cuts the list to n, or grows it with what make gives. */
    void resize(long n, Supplier<T> make) {
        while (list.size() > n) { list.remove(list.size() - 1); }
        while (list.size() < n) { list.add(make.get()); }
    }
}
