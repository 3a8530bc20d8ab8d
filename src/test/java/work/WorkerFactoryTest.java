package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {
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
    public void buildsAWorkerByClassNameElseLogsAndReturnsNull() {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
        WorkerFactory factory = new WorkerFactory() {
        };

        ListenableWorker worker = factory.instantiateWorker(context, NoOpWorker.class.getName(), parameters);
        assertTrue(worker instanceof NoOpWorker);
        assertSame(parameters.getId(), worker.getId());
        assertNull(factory.instantiateWorker(context, "work.MissingWorker", parameters));
        assertNull(factory.instantiateWorker(context, String.class.getName(), parameters));
        assertNull(factory.instantiateWorker(context, ListenableWorker.class.getName(), parameters));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WorkerFactory.TAG)) {
            logged.add(item.msg + " / " + item.throwable.getClass().getSimpleName());
        }
        assertEquals(List.of("Invalid class: work.MissingWorker / ClassNotFoundException",
                "Invalid class: java.lang.String / ClassCastException",
                "Could not instantiate androidx.work.ListenableWorker / InstantiationException"), logged);
    }
}
