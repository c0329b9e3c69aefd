/*
 * Draws the given view into a bitmap, writes it as a PNG to the app's cache and sends it through a
 * FileProvider uri to Instagram's add-to-story action. It keeps no state but the view.
 */
package net.selvador.easyearn.instant.payout.Pager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Records the story on screen as a picture and hands it to Instagram to add to the user's story
 * (the story screen's share button).
 */
public class XXX_StoryRecorder {
    public final View storyView;

    public XXX_StoryRecorder(View storyView) {
        this.storyView = storyView;
    }

    public void record() {
        Context context = storyView.getContext();
        // A view not yet laid out has width and height 0, which createBitmap refuses; the max of 1
        // makes that a 1x1 picture instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, storyView.getWidth()), Math.max(1, storyView.getHeight()), Bitmap.Config.ARGB_8888);
        storyView.draw(new Canvas(bitmap));
        // The name is the same on every call, so each share overwrites the last picture.
        File file = new File(context.getCacheDir(), "story.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            // getUriForFile throws when no provider with this authority covers the cache file; the
            // last catch then only logs it.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "image/png");
            // Lets the receiving app read the file through the uri without a storage permission of
            // its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the action, so the user gets a toast instead of a crash.
            Toast.makeText(context, "Instagram is not installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
