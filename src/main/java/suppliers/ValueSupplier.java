package suppliers;

import functions.AnyFunction;

/**
 * A function of no arguments that supplies a value of type R.
 */
public interface ValueSupplier<R> extends AnyFunction<R> {
}
