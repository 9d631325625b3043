package c.m.d.j;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import c.m.d.h.a.a_2;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's media picker loader (not served; the names are the ones the files
 * use): lists the device's pictures or videos from MediaStore, newest first.
 */
public class c_2 {

    /**
     * Each picture (PHOTO) or video (VIDEO) that MediaStore knows, with its file path, content
     * uri, display name and size. Empty when the resolver gives no cursor.
     */
    public static List<SelectMediaEntity> a(Context context, a_2 type) {
        Uri contentUri = type == a_2.PHOTO ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // The mime type is checked too: the host's stand-in media provider keeps pictures and
        // videos in one table.
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ?";
        String[] selectionArgs = {type == a_2.PHOTO ? "image/%" : "video/%"};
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
