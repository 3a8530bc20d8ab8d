package functions;

/**
 * Any function returning R.
 */
public interface AnyFunction<R> {
}
