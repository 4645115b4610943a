// Stand-in for Guava (ImmutableList, minified as s4.c_2): a plain stand-in, only the one-element list is rebuilt.
package s4;

import java.util.AbstractList;

/** An immutable list; s(e) is ImmutableList.of(e). */
public class c_2<E> extends AbstractList<E> {
    private final E element;

    c_2(E element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        this.element = element;
    }

    public static <E> c_2<E> s(E element) {
        return new c_2<>(element);
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
