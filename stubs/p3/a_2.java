// Stand-in for AndroidPdfViewer's source.AssetSource (library not available).
package p3;

public class a_2 {
    public final String a;

    public a_2(String assetName) {
        this.a = assetName;
    }
}
