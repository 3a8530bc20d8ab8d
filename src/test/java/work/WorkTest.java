/*
 * Checks, under Robolectric, that WorkManagerImpl's enqueue posts one task to its task executor
 * and completes the returned Operation only when that task runs. It also checks that
 * WorkerFactory's default instantiateWorker builds a worker by class name, or else logs under TAG
 * and returns null.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    public static class NoOpWorker extends Worker {
        public NoOpWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void enqueueHandsTheWorkToTheExecutorOnceAndReturnsItsOperation() throws Exception {
        List<Runnable> executed = new ArrayList<>();
        // The executor only collects runnables, so the test sees the Operation before and after it
        // runs the task by hand.
        WorkManager workManager = new work.impl.WorkManagerImpl(new WorkManagerTaskExecutor(executed::add));
        Operation operation = workManager.enqueue(OneTimeWorkRequest.from(NoOpWorker.class));
        assertEquals(1, executed.size());
        assertFalse(operation.getResult().isDone());
        executed.get(0).run();
        assertSame(Operation.SUCCESS, operation.getResult().get());
        // An anonymous WorkManager that is not a WorkManagerImpl gets ClassCastException from the
        // inherited enqueue.
        assertThrows(ClassCastException.class, () -> new WorkManager() {
        }.enqueue(OneTimeWorkRequest.from(NoOpWorker.class)));
    }

    @Test
    public void instantiateWorkerBuildsByClassNameElseLogsAndReturnsNull() {
        Context context = RuntimeEnvironment.getApplication();
        // Minimal parameters: a random id, empty input and tags, and Runnable::run as the
        // executor.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
        // It has no overrides, so the default instantiateWorker runs.
        WorkerFactory factory = new WorkerFactory() {
        };

        assertTrue(factory.instantiateWorker(context, NoOpWorker.class.getName(), parameters) instanceof NoOpWorker);
        // A missing class, a class that is not a worker and the abstract ListenableWorker each
        // give null.
        for (String name : List.of("work.Missing", "java.lang.String", ListenableWorker.class.getName())) {
            assertNull(factory.instantiateWorker(context, name, parameters));
        }
        // There is one log entry per failure, in call order: lookup and cast failures read as an
        // invalid class, and an InstantiationException as could not instantiate.
        assertEquals(List.of("Invalid class: work.Missing ClassNotFoundException",
                "Invalid class: java.lang.String ClassCastException",
                "Could not instantiate androidx.work.ListenableWorker InstantiationException"),
                ShadowLog.getLogsForTag(WorkerFactory.TAG).stream()
                        .map(item -> item.msg + " " + item.throwable.getClass().getSimpleName())
                        .collect(Collectors.toList()));
    }
}
