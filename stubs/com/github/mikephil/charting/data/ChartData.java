// Stand-in for MPAndroidChart 2.2.x data.ChartData (not served here): x labels and j = mDataSets.
package v3;

import java.util.List;

public class f_2 {
    public final List<String> xVals;
    public final List<z3.d_2> j;

    public f_2(List<String> xVals, List<z3.d_2> dataSets) {
        this.xVals = xVals;
        this.j = dataSets;
    }
}
