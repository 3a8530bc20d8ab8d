// Stand-in for AndroidPdfViewer's PDFView and its Configurator (b_2) (library not available): it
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

import m3.f_2;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    private f_2 onPageChangeListener;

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

    /** loadPages(): would redraw the pages. */
    public void p() {
        invalidate();
    }

    /** Shows the page (0-based, kept within the document) and reports it. */
    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) {
            onPageChangeListener.i(currentPage, pageCount);
        }
    }

    private void load(b_2 configurator) {
        onPageChangeListener = configurator.f;
        pageCount = 0;
        currentPage = 0;
        try (InputStream in = getContext().getAssets().open(configurator.a.a)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            Matcher pages = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            while (pages.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        jumpTo(configurator.j);
    }

    /** Configurator: fields in the library's declaration order, a() is load(). */
    public class b_2 {
        public final p3.a_2 a;
        public boolean b = true;
        public boolean c = true;
        public f_2 f;
        public int j = 0;
        public boolean k = false;
        public String l;

        public b_2(p3.a_2 documentSource, Object unused) {
            this.a = documentSource;
        }

        public void a() {
            load(this);
        }
    }
}
