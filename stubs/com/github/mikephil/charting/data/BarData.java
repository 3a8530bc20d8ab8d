// Stand-in for MPAndroidChart 2.2.x data.BarData (not served here): chart data of one data set.
package v3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 extends f_2 {
    public a_2(List<String> xVals, z3.d_2 dataSet) {
        super(xVals, new ArrayList<>(Collections.singletonList(dataSet)));
    }
}
