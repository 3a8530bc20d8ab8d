// Stand-in for work-runtime's internal EnqueueRunnable (obfuscated a2.e_2): run on the background executor, it marks
// the continuation enqueued and its operation (k) succeeded.
package a2;

import androidx.work.Operation;
import androidx.work.impl.OperationImpl;

public class e_2 implements Runnable {
    public final r1.g_2 continuation;
    public final OperationImpl k = new OperationImpl();

    public e_2(r1.g_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.i = true;
        k.markState(Operation.SUCCESS);
    }
}
