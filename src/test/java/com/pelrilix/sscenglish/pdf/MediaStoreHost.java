/*
 * Registered under MediaStore.AUTHORITY by install(), so code that inserts images through the
 * content resolver gets a real file in a temporary external storage root. insert() builds the file
 * from the ContentValues, numbers it with the current map size plus one and registers an output
 * stream supplier for the returned URI. Whatever the caller then writes through that URI lands in
 * the file. delete() removes the file by the id at the end of the URI. update() reports one row
 * without storing anything, and query() and getType() return null.
 */
package com.pelrilix.sscenglish.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The platform's part of MediaStore: an inserted image becomes a file under its relative path
 * (PNG or JPEG by its MIME type) in external storage, written through the resolver's stream.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * Maps each inserted row id to its file. Only this provider instance sees the map.
     */
    private final Map<Long, File> files = new HashMap<>();

    /** A device-like storage root (public folders inside it) with this provider as MediaStore. */
    static void install() {
        try {
            // Each install makes a fresh temporary root and points both the storage and
            // public-directory roots at it, so public folders sit inside it.
            Path root = Files.createTempDirectory("storage");
            ShadowEnvironment.setExternalStorageDirectory(root);
            ShadowEnvironment.setExternalStoragePublicDirectory(root);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The keys are MediaStore's raw column names. Without a path the file goes in "Pictures",
        // and without a name it is called "Image" plus the current count.
        String dir = values.containsKey("relative_path") ? values.getAsString("relative_path") : "Pictures";
        String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : "Image" + files.size();
        // Any MIME type other than image/png, including none, gets ".jpg". For example, a first
        // unnamed JPEG becomes Pictures/Image0.jpg.
        String ext = "image/png".equals(values.getAsString("mime_type")) ? ".png" : ".jpg";
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), name + ext);
        // Creates the parent folders so the stream can open the file.
        file.getParentFile().mkdirs();
        // The first insert gets id 1, matching the row 1 URIs the tests register.
        long id = files.size() + 1;
        files.put(id, file);
        Uri item = ContentUris.withAppendedId(uri, id);
        // Each open of the URI's output stream gets a new FileOutputStream on the file, replacing
        // what was there.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 when the file is deleted and 0 otherwise.
        return files.remove(ContentUris.parseId(uri)).delete() ? 1 : 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
