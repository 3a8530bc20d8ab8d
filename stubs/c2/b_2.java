// Stand-in for work-runtime's internal WorkManagerTaskExecutor (obfuscated c2.b_2): a holds the background executor.
package c2;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor a;

    public b_2(Executor a) {
        this.a = a;
    }
}
