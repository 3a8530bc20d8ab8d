// Stand-in for work-runtime's internal WorkContinuationImpl (obfuscated r1.g_2): the ids of the requests to enqueue,
// whether they were enqueued and the operation that tracks it.
package r1;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public static final String k = Logger.tagWithPrefix("WorkContinuationImpl");
    public final List<String> f = new ArrayList<>();
    public boolean i;
    public Operation j;

    public g_2(k_2 workManager, List<? extends WorkRequest> work) {
        for (WorkRequest request : work) {
            f.add(request.getStringId());
        }
    }
}
