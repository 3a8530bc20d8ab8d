// Stand-in for work-runtime's internal WorkContinuationImpl: the ids of the requests to enqueue,
// whether they were enqueued and the operation that tracks it.
package work.impl;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

public class WorkContinuationImpl {
    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public final List<String> mIds = new ArrayList<>();
    public boolean mEnqueued;
    public Operation mOperation;

    public WorkContinuationImpl(WorkManagerImpl workManager, List<? extends WorkRequest> work) {
        for (WorkRequest request : work) {
            mIds.add(request.getStringId());
        }
    }
}
