// Stand-in for work-runtime's internal EnqueueRunnable: run on the background executor, it marks
// the continuation enqueued and its operation succeeded.
package work.impl.utils;

import androidx.work.Operation;
import androidx.work.impl.OperationImpl;

import work.impl.WorkContinuationImpl;

public class EnqueueRunnable implements Runnable {
    public final WorkContinuationImpl continuation;
    public final OperationImpl mOperation = new OperationImpl();

    public EnqueueRunnable(WorkContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.mEnqueued = true;
        mOperation.markState(Operation.SUCCESS);
    }
}
