package eventloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventLoopTest {
    static class Loop extends EventLoop {
        int shutdowns;

        @Override
        public void shutdown() {
            shutdowns++;
        }
    }

    @Test
    public void runsTasksInOrderAndShutsDownWhenConfinedUseEnds() {
        Loop loop = new Loop();
        List<String> ran = new ArrayList<>();
        assertFalse(loop.processNextTask());
        for (String name : Arrays.asList("a", "b")) {
            loop.enqueue(new Task<Object>() {
                @Override
                public void run() {
                    ran.add(name);
                }
            });
        }
        assertTrue(loop.processNextTask());
        assertTrue(loop.processNextTask());
        assertFalse(loop.processNextTask());
        assertEquals(Arrays.asList("a", "b"), ran);

        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfinedLoopActive());
        loop.decrementUseCount(true);
        assertEquals(0, loop.shutdowns);

        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfinedLoopActive());
        loop.decrementUseCount(false);
        assertEquals(0, loop.shutdowns);
        loop.decrementUseCount(true);
        assertEquals(1, loop.shutdowns);
    }
}
