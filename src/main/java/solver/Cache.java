package solver;

/**
 * A row of the solver: its variable and the terms that define it.
 */
public class Cache {
    public Variable variable;
    public Row terms;

    /**
     * The coefficients of a row, one per variable.
     */
    public interface Row {
        int size();

        Variable getVariable(int index);

        float valueAt(int index);

        boolean containsVariable(Variable variable);

        float getValue(Variable variable);

        void put(Variable variable, float value);

        void add(Variable variable, float value, boolean removeFromCache);

        float remove(Variable variable, boolean removeFromCache);

        float updateFromRow(Cache cache, boolean removeFromCache);

        void divideBy(float divisor);

        void invert();

        void clear();
    }
}
