/*
 * Enqueues a single WorkRequest by wrapping it in a continuation. Unless that continuation is
 * already marked enqueued, it runs an EnqueueRunnable on the serial task executor. The Operation
 * returned is the continuation's.
 */
package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;

import work.impl.WorkContinuationImpl;
import work.impl.WorkManagerImpl;
import work.impl.utils.EnqueueRunnable;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    public final Operation enqueue(WorkRequest request) {
        List list = Collections.singletonList(request);
        // The cast assumes every concrete subclass is WorkManagerImpl; any other subclass fails here
        // with ClassCastException.
        WorkManagerImpl impl = (WorkManagerImpl) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(impl, list);
        if (!continuation.mEnqueued) {
            // hand the enqueue work to the background executor
            EnqueueRunnable task = new EnqueueRunnable(continuation);
            impl.mWorkTaskExecutor.getSerialTaskExecutor().execute(task);
            // Taken from the task after it is handed off, so callers get the runnable's Operation
            // to observe the outcome.
            continuation.mOperation = task.mOperation;
        } else {
            // Already-enqueued work is only logged, and the continuation's existing operation is
            // returned.
            Logger.get().warning(WorkContinuationImpl.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.mIds)));
        }
        return continuation.mOperation;
    }

}
