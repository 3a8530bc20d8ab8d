/*
 * Stores a sparse row of float coefficients keyed by variable id in three parallel arrays, with
 * nextLink chaining the live slots from head into a list kept in ascending id order. put and add
 * insert each new entry after the last smaller id, reuse slots that remove marked with id -1, and
 * double all three arrays when no slot is free. Insertions raise the variable's rowUsageCount and
 * call addToRow on the owning cache; removals lower it and, when asked, call removeFromRow.
 * updateFromRow substitutes another cache's term row for one variable, and every walk stops after
 * at most size steps.
 */
package solver;

import java.util.Arrays;

public class SparseLinkedRow implements Cache.Row {
    public final Cache cache;
    public final VariablePool pool;
    /**
     * Number of live entries; each walk stops after this many steps even if nextLink does not
     * reach -1.
     */
    public int size = 0;
    public int capacity = 8;

    public int variables[] = new int[capacity];
    public int nextLink[] = new int[capacity];
    public float values[] = new float[capacity];
    /**
     * Slot of the lowest-id entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Marks where the next new slot comes from: the slot after it while not full, or, once full,
     * the slot freed by the latest remove.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the last slot or, in put, when size fills the arrays; growing the
     * arrays clears it.
     */
    public boolean full = false;

    public SparseLinkedRow(Cache cache, VariablePool pool) {
        this.cache = cache;
        this.pool = pool;
    }

    @Override
    public float valueAt(int index) {
        int current = head;
        int counter = 0;
        // The index counts positions along the chain, so the cost is linear; an index past the
        // last entry returns 0.
        while (current != -1 && counter < size) {
            if (counter == index) {
                return values[current];
            }
            current = nextLink[current];
            counter++;
        }
        return 0;
    }

    @Override
    public boolean containsVariable(Variable variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                return true;
            }
            current = nextLink[current];
            counter++;
        }
        return false;
    }

    /**
     * An absent variable reads as 0, the same as a zero coefficient.
     */
    @Override
    public final float getValue(Variable variable) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                return values[current];
            }
            current = nextLink[current];
            counter++;
        }
        return 0;
    }

    @Override
    public final void clear() {
        // Detaches each listed variable from the cache, then resets the chain so that the next
        // insert starts at slot 0 of the existing arrays.
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            Variable variable = pool.variablesById[variables[current]];
            if (variable != null) {
                variable.removeFromRow(cache);
            }
            current = nextLink[current];
            counter++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final void put(Variable variable, float value) {
        // A zero coefficient is never stored; putting 0 deletes the entry and detaches the
        // variable from the cache.
        if (value == 0f) {
            remove(variable, true);
            return;
        }

        int current = head;
        if (current == -1) {
            // Empty list

            head = 0;
            // With no entries, the new one is written to slot 0 and is the whole chain.
            values[0] = value;
            variables[0] = variable.id;
            nextLink[0] = -1;
            variable.rowUsageCount++;
            variable.addToRow(cache);
            size++;

            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length-1;
                }
            }

        } else {
            int counter = 0;

            int last = -1;
            while (current != -1 && counter < size) {
                // For an id already present only the value is replaced; size and rowUsageCount
                // stay as they were.
                if (variables[current] == variable.id) {
                    values[current] = value;
                    return;
                }

                // Because the chain is sorted, last ends on the largest smaller id, the node the
                // new entry must follow; -1 means it goes first.
                if (variables[current] < variable.id) {
                    last = current;
                }

                current = nextLink[current];
                counter++;
            }

            // Pick the slot for the new entry
            int next = tail+1;
            if (full) {
                // Example: 8 live slots, full, tail 7; removing slot 3 sets tail to 3, so the next
                // insert writes slot 3 and tail stays 3. If that slot is already taken, another
                // free one is looked for.
                if (variables[tail] != -1) {
                    next = variables.length;
                } else {
                    next = tail;
                }
            }
            // Fewer entries than slots means some slot holds -1; the scan picks the lowest such
            // slot.
            if (next >= variables.length && size < variables.length) {
                for(int i = 0; i < variables.length; i++){
                    if (variables[i] == -1 ){
                        next = i;
                        break;
                    }
                }
            }
            // Example: with all 8 slots live, next becomes 8, the arrays grow to 16, and tail is
            // set to 7 so the increment below moves it to 8.
            if (next >= variables.length) {
                // Out of space: double the arrays
                next = variables.length;
                int newCapacity = capacity * 2;

                full = false;
                tail = next-1;

                values = Arrays.copyOf(values, newCapacity);
                variables = Arrays.copyOf(variables, newCapacity);
                nextLink = Arrays.copyOf(nextLink, newCapacity);

                this.capacity = newCapacity;
            }

            variables[next] = variable.id;
            values[next] = value;

            // Splicing after last keeps the ids ascending along the chain.
            if (last != -1) {
                nextLink[next] = nextLink[last];
                nextLink[last] = next;
            } else {
                nextLink[next] = head;
                head = next;
            }

            variable.rowUsageCount++;
            variable.addToRow(cache);
            this.size++;
            // if we overwrite, there is not need to increase this...
            if (!full) {
                tail++;
            }
            if (this.size >= variables.length) {
                full = true;
            }
            if (tail >= variables.length) {
                full = true;
                tail = variables.length-1;
            }
        }
    }

    @Override
    public float updateFromRow(Cache cache, boolean removeFromCache) {
        // amount is this row's coefficient for cache.variable; that entry is dropped and amount
        // times each term of cache.terms is added. Example: row {x: 2, y: 1}, variable x and terms
        // {y: 3, z: -1} give {y: 7, z: -2} and return 2. An absent variable gives amount 0, so
        // every add is skipped.
        float amount = getValue(cache.variable);
        remove(cache.variable, removeFromCache);
        Cache.Row row = cache.terms;
        int termCount = row.size();
        for (int i = 0; i < termCount; i++) {
            Variable variable = row.getVariable(i);
            add(variable, row.getValue(variable) * amount, removeFromCache);
        }

        return amount;
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * Returns the removed value, or 0 if the variable is absent. rowUsageCount drops whether or
     * not removeFromCache detaches the variable from the cache.
     */
    @Override
    public final float remove(Variable variable, boolean removeFromCache) {
        int current = head;
        if (current == -1) {
            return 0;
        }

        int counter = 0;
        int last = -1;
        while (current != -1 && counter < size) {
            // Unlinking needs the previous node, which last tracks as the walk advances.
            if (variables[current] == variable.id) {
                if (current == head) {
                    head = nextLink[current];
                } else {
                    nextLink[last] = nextLink[current];
                }

                if (removeFromCache) {
                    variable.removeFromRow(cache);
                }
                variable.rowUsageCount--;
                size--;

                // Marking the slot -1 lets put and add reuse it; when full, tail points at it so
                // the next insert takes it.
                variables[current] = -1;
                if (full) {
                    tail = current;
                }

                // The slot's value is still intact after its id is cleared, so it can be returned
                // here.
                return values[current];
            }
            last = current;
            current = nextLink[current];
            counter++;
        }

        return 0;
    }

    @Override
    public Variable getVariable(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                // The stored id is mapped back to its Variable through the pool; past the last
                // entry the result is null.
                return pool.variablesById[variables[current]];
            }
            current = nextLink[current];
            counter++;
        }
        return null;
    }

    @Override
    public void add(Variable variable, float value, boolean removeFromCache) {
        // Values within 0.001 of zero count as zero and are not added; existing entries are
        // snapped the same way below.
        if (value > -0.001f && value < 0.001f) {
            return;
        }

        int current = head;
        if (current == -1) {
            // Empty list

            head = 0;
            values[0] = value;
            variables[0] = variable.id;
            nextLink[0] = -1;
            variable.rowUsageCount++;
            variable.addToRow(cache);
            size++;

            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length-1;
                }
            }

            return;
        }

        int counter = 0;
        int last = -1;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                // Adds to an existing entry. Example: 0.5 plus -0.4995 leaves 0.0005, which is
                // snapped to 0 and unlinks the entry as remove would.
                values[current] += value;

                float newValue = values[current];

                if (newValue > -0.001f && newValue < 0.001f) {
                    newValue = 0f;
                }

                values[current] = newValue;

                if (newValue == 0f) {
                    if (current == head) {
                        head = nextLink[current];
                    } else {
                        nextLink[last] = nextLink[current];
                    }

                    if (removeFromCache) {
                        variable.removeFromRow(cache);
                    }

                    // Freed as remove frees it, so a later insert can reuse the slot.
                    variables[current] = -1;
                    if (full) {
                        tail = current;
                    }

                    variable.rowUsageCount--;
                    size--;
                }

                return;
            } else if (variables[current] < variable.id) {
                last = current;
            }

            current = nextLink[current];
            counter++;
        }

        // Pick the slot for the new entry
        int next = tail+1;
        // Slot choice and growth match put: the freed tail slot first, then the first -1 slot,
        // then doubling.
        if (full) {
            if (variables[tail] != -1) {
                next = variables.length;
            } else {
                next = tail;
            }
        }
        if (next >= variables.length && size < variables.length) {
            for(int i = 0; i < variables.length; i++){
                if (variables[i] == -1 ){
                    next = i;
                    break;
                }
            }
        }
        if (next >= variables.length) {
            // Out of space: double the arrays
            next = variables.length;
            int newCapacity = capacity * 2;

            full = false;
            tail = next-1;

            values = Arrays.copyOf(values, newCapacity);
            variables = Arrays.copyOf(variables, newCapacity);
            nextLink = Arrays.copyOf(nextLink, newCapacity);

            this.capacity = newCapacity;
        }

        variables[next] = variable.id;
        values[next] = value;

        if (last != -1 ) {
            nextLink[next] = nextLink[last];
            nextLink[last] = next;
        } else {
            nextLink[next] = head;
            head = next;
        }

        variable.rowUsageCount++;
        variable.addToRow(cache);
        this.size++;
        // if we overwrite, there is not need to increase this...
        if (!full) {
            tail++;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length-1;
        }
    }

    /**
     * A divisor of 0 gives Infinity or NaN entries; float division does not throw.
     */
    @Override
    public void divideBy(float divisor) {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            values[current] /= divisor;
            current = nextLink[current];
            count++;
        }
    }

    @Override
    public void invert() {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            // Negates every stored coefficient in place; ids and chain order are unchanged.
            values[current] *=-1;
            current = nextLink[current];
            count++;
        }
    }

    @Override
    public String toString() {
        int current = head;
        String out = "";
        int count = 0;
        while (current != -1 && count < size) {

            // Adds one " -> value : variable" piece per entry in chain order; an empty row adds no
            // pieces.
            out += " -> " + values[current] + " : " + pool.variablesById[variables[current]];
            current = nextLink[current];
            count++;
        }
        return out;
    }
}
