package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SparseLinkedRowTest {
    private final VariablePool pool = new VariablePool();
    private final Cache cache = new Cache();
    private final SparseLinkedRow row = new SparseLinkedRow(cache, pool);

    private Variable variable(int id) {
        Variable variable = new Variable();
        variable.id = id;
        pool.variablesById[id] = variable;
        return variable;
    }

    private static String dump(SparseLinkedRow row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.size(); i++) {
            out.append(row.getVariable(i).id).append('=').append(row.valueAt(i)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void putAddAndRemoveKeepTheRowSortedById() {
        Variable[] v = new Variable[13];
        for (int id = 12; id >= 5; id--) {
            v[id] = variable(id);
            row.put(v[id], id);
        }
        // full: a freed slot is reused, then the arrays grow past eight
        assertEquals(9f, row.remove(v[9], true), 0f);
        assertEquals(0, v[9].rowUsageCount);
        assertFalse(v[9].rows.contains(cache));
        row.add(v[9], 9f, true);
        for (int id = 4; id >= 1; id--) {
            v[id] = variable(id);
            row.put(v[id], id);
        }
        row.remove(v[5], false);
        assertTrue(v[5].rows.contains(cache));
        row.put(v[5], 5f);
        assertEquals("1=1.0 2=2.0 3=3.0 4=4.0 5=5.0 6=6.0 7=7.0 8=8.0 9=9.0 10=10.0 11=11.0 12=12.0", dump(row));
        assertEquals(16, row.capacity);
        assertEquals(0f, row.valueAt(12), 0f);

        row.put(v[3], 0f);
        row.add(v[4], -4f, true);
        row.add(v[6], 0.0005f, true);
        row.add(v[7], -6.9995f, true);
        row.put(v[8], 2f);
        assertEquals("1=1.0 2=2.0 5=5.0 6=6.0 8=2.0 9=9.0 10=10.0 11=11.0 12=12.0", dump(row));
        assertEquals(0f, row.getValue(v[4]), 0f);
        assertEquals(0, v[4].rowUsageCount);
        assertEquals(1, v[8].rowUsageCount);
        assertFalse(v[3].rows.contains(cache));
    }

    @Test
    public void updateFromRowDivideByInvertAndClear() {
        Variable x = variable(1), y = variable(2), z = variable(3);
        SparseLinkedRow terms = new SparseLinkedRow(new Cache(), pool);
        terms.put(y, 3f);
        terms.put(z, -1f);
        cache.variable = x;
        cache.terms = terms;
        row.put(x, 2f);

        assertEquals(2f, row.updateFromRow(cache, true), 0f);
        assertEquals("2=6.0 3=-2.0", dump(row));
        assertFalse(x.rows.contains(cache));

        row.divideBy(4f);
        row.invert();
        assertEquals("2=-1.5 3=0.5", dump(row));

        row.clear();
        assertEquals(0, row.size());
        assertFalse(y.rows.contains(cache));
        row.put(z, 1f);
        assertEquals("3=1.0", dump(row));
    }
}
