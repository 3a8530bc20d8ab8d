package solver;

import java.util.ArrayList;

/**
 * A solver variable: its id, how many rows use it, and the rows it is attached to.
 */
public class Variable {
    public int id = -1;
    public int rowUsageCount = 0;
    final ArrayList<Cache> rows = new ArrayList<>();

    public final void addToRow(Cache row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(Cache row) {
        rows.remove(row);
    }
}
