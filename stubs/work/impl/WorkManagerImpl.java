// Stand-in for work-runtime's internal WorkManagerImpl, as a subclass of the project's work.WorkManager (the
// library's own class extends androidx.work.WorkManager): the WorkManager that holds the task executor.
package work.impl;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

public class WorkManagerImpl extends work.WorkManager {
    public final WorkManagerTaskExecutor mWorkTaskExecutor;

    public WorkManagerImpl(WorkManagerTaskExecutor workTaskExecutor) {
        this.mWorkTaskExecutor = workTaskExecutor;
    }
}
