package display;

/**
 * Gate with a condition that decides whether it opens.
 */
public final class DisplayGate {
    private DisplayGate() {
    }

    /** A condition of the gate. */
    public interface Condition {
        boolean isMet();
    }
}
