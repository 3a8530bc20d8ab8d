package collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

public class CollectionToArrayTest {
    /** Reports size while its iterator yields items, as a collection changed while being copied does. */
    private static Collection<Object> changing(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void copiesWhatTheIteratorYields() {
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKtKt.toArray(changing(2, "a", "b", "c")));
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKtKt.toArray(changing(3, "a")));
        assertSame(CollectionToArrayKtKt.EMPTY_ARRAY, CollectionToArrayKtKt.toArray(changing(0)));
        assertSame(CollectionToArrayKtKt.EMPTY_ARRAY, CollectionToArrayKtKt.toArray(changing(2)));

        Object[] into = {"w", "x", "y", "z"};
        assertSame(into, CollectionToArrayKtKt.toTypedArray(changing(2, "a", "b"), into));
        assertArrayEquals(new Object[] {"a", "b", null, "z"}, into);
        String[] small = {"w"};
        Object[] grown = CollectionToArrayKtKt.toTypedArray(changing(2, "a", "b", "c"), small);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        assertArrayEquals(new String[] {"w"}, small);
        Object[] empty = {"w", "x"};
        CollectionToArrayKtKt.toTypedArray(changing(2), empty);
        assertArrayEquals(new Object[] {null, "x"}, empty);
    }
}
