/*
 * Shares a bookmark image with a promotional message through the system chooser. The message is
 * built from fixed text, the app_name string resource and the app's package name. The image path
 * is read from the shared Ref.ObjectRef when the button is tapped and sent as the stream extra.
 */
package app.bookmark.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.pelrilix.sscenglish.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShareBookmarkListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;

    public ShareBookmarkListener(Ref.ObjectRef url, BookmarkAdapter adapter) {
        this.url = url;
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Uri imageUri = Uri.parse((String) this.url.element);
        String part = "I am preparing for my govt exams using  ";
        StringBuilder sb = new StringBuilder();
        sb.append(part);
        BookmarkAdapter bookmarkAdapter = this.adapter;
        Resources resources = bookmarkAdapter.context.getResources();
        sb.append(resources.getString(R.string.app_name));
        part = ".\r\n\r\n";
        sb.append(part);
        part = "*It's* *free*, *Download* *Now*  http://play.google.com/store/apps/details?id=";
        sb.append(part);
        Context context = this.adapter.context;
        Intrinsics.checkNotNull(context);
        ApplicationInfo appInfo = context.getApplicationInfo();
        // The package name completes the store link, so the link points at this app's own listing.
        sb.append(appInfo.packageName);
        part = "\r\n\r\n";
        sb.append(part);
        part = "Practice sets with Explanation.\r\n\r\nMore apps for govt exam like SSC, RRB NTPC, Patwari... etc *Click* *Here* \r\nhttps://play.google.com/store/apps/developer?id=ExampleStudio";
        sb.append(part);
        String shareBody = sb.toString();
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
        // The wildcard type keeps every app that accepts SEND in the chooser list.
        shareIntent.setType("*/*");
        shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
        // Lets startActivity launch the chooser even when the stored context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context startContext = this.adapter.context;
        Intrinsics.checkNotNull(startContext);
        String chooserTitle = "Share";
        startContext.startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }

    public final Ref.ObjectRef url;
}
