// Stand-in for AndroidPdfViewer's PDFView and its Configurator (library not available): it
// opens the asset, counts its pages, keeps the current page and the night-mode flag and reports
// page changes; it draws no PDF.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.source.AssetSource;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /** Would redraw the pages. */
    public void loadPages() {
        invalidate();
    }

    /** Shows the page (0-based, kept within the document) and reports it. */
    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void load(Configurator configurator) {
        onPageChangeListener = configurator.onPageChangeListener;
        pageCount = 0;
        currentPage = 0;
        try (InputStream in = getContext().getAssets().open(configurator.documentSource.assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Pages are counted by matching page objects in the raw bytes, so pages inside
            // compressed object streams go uncounted, whereas the library gets the count from
            // Pdfium.
            Matcher pages = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            while (pages.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        jumpTo(configurator.defaultPage);
    }

    /** Configurator: fields in the library's declaration order. */
    public class Configurator {
        public final AssetSource documentSource;
        public boolean enableSwipe = true;
        public boolean enableDoubletap = true;
        public OnPageChangeListener onPageChangeListener;
        public int defaultPage = 0;
        public boolean swipeHorizontal = false;
        /**
         * password is never read here, while the library opens the document with it.
         */
        public String password;

        public Configurator(AssetSource documentSource, Object unused) {
            this.documentSource = documentSource;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
