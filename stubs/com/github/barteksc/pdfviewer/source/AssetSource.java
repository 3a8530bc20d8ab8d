// Stand-in for AndroidPdfViewer's source.AssetSource (library not available).
package com.github.barteksc.pdfviewer.source;

public class AssetSource {
    public final String assetName;

    public AssetSource(String assetName) {
        this.assetName = assetName;
    }
}
