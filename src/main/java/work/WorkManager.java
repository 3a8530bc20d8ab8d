package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    public final Operation enqueue(WorkRequest request) {
        List list = Collections.singletonList(request);
        // The cast assumes every concrete subclass is r1.k_2; any other subclass fails here with
        // ClassCastException.
        r1.k_2 impl = (r1.k_2) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        r1.g_2 continuation = new r1.g_2(impl, list);
        // A continuation already marked enqueued is only logged, and its existing handle is
        // returned.
        if (!continuation.i) {
            // hand the enqueue work to the background executor
            a2.e_2 task = new a2.e_2(continuation);
            ((WorkManagerTaskExecutor) impl.d).getSerialTaskExecutor().execute(task);
            continuation.j = task.k;
        } else {
            Logger.get().warning(r1.g_2.k, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.f)));
        }
        return continuation.j;
    }

}
