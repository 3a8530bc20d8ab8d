// Stand-in for work-runtime's internal EnqueueRunnable (obfuscated a2.e_2): run on the background executor, it marks
// the continuation enqueued; k is its operation.
package a2;

public class e_2 implements Runnable {
    public final r1.g_2 continuation;
    public final q1.k_2 k = new q1.k_2();

    public e_2(r1.g_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.i = true;
    }
}
