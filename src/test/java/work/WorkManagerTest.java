package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.work.OneTimeWorkRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {
    @Test
    public void enqueueHandsTheWorkToTheExecutorOnceAndReturnsItsOperation() {
        List<Runnable> executed = new ArrayList<>();
        WorkManager workManager = new r1.k_2(new c2.b_2(executed::add));

        q1.k_2 operation = workManager.enqueue(OneTimeWorkRequest.from(WorkerFactoryTest.NoOpWorker.class));

        assertEquals(1, executed.size());
        assertSame(((a2.e_2) executed.get(0)).k, operation);
    }
}
