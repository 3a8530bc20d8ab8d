package runtime;

import functions.AnyFunction;

/**
 * An object that stands for a function: getDelegate returns the function it wraps.
 */
public interface FunctionWrapper {
    AnyFunction<?> getDelegate();
}
