// Stand-in for MPAndroidChart 2.2.x interfaces.datasets.IDataSet (not served here): e = setValueFormatter.
package z3;

public interface d_2 {
    void e(f.s_2 formatter);
}
