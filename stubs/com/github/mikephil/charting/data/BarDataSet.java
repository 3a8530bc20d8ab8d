// Stand-in for MPAndroidChart 2.2.x data.BarDataSet (not served here), with the fields ReportActivity
// writes: a = mColors, b = mValueColors, h = mValueTextSize; e = setValueFormatter.
package v3;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements z3.d_2 {
    public final List<c_2> entries;
    public final String label;
    public List<Integer> a = new ArrayList<>();
    public List<Integer> b = new ArrayList<>();
    public float h = 17f;
    public f.s_2 valueFormatter;

    public b_2(List<c_2> entries, String label) {
        this.entries = entries;
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }

    @Override
    public void e(f.s_2 formatter) {
        valueFormatter = formatter;
    }
}
