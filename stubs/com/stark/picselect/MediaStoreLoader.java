package com.stark.picselect;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's media picker loader (not served): lists the device's pictures or
 * videos from MediaStore, newest first.
 */
public class MediaStoreLoader {

    /**
     * Each picture (PHOTO) or video (VIDEO) that MediaStore knows, with its file path, content
     * uri, display name and size. Empty when the resolver gives no cursor.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, MediaType type) {
        Uri contentUri = type == MediaType.PHOTO ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // The mime type is checked too: the host's stand-in media provider keeps pictures and
        // videos in one table.
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ?";
        String[] selectionArgs = {type == MediaType.PHOTO ? "image/%" : "video/%"};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                list.add(new SelectMediaEntity(cursor.getString(1),
                        ContentUris.withAppendedId(contentUri, id).toString(),
                        cursor.getString(2), cursor.getLong(3)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
