// Stand-in for work-runtime's internal WorkManagerImpl (obfuscated r1.k_2): the WorkManager that holds the task executor.
package r1;

public class k_2 extends work.WorkManager {
    /** The task executor (androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor). */
    public final Object d;

    public k_2(Object taskExecutor) {
        this.d = taskExecutor;
    }
}
