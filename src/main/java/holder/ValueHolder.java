/*
 * Holds one value, fixed at construction, in a public final field.
 */
package holder;

import o5.f0_2;

public class ValueHolder {

    public final f0_2 value;

    public ValueHolder(f0_2 value) {
        this.value = value;
    }

}
