package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.view.AddPictureView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.ResourceArea;
import stubserver.Store;

/** Opens the resource screens as the app does, finds views by the text they show, and picks images. */
public abstract class ResourceScreens extends AppHarness {

    /** Logs the user in and opens 资源 from the hub's resources button. */
    public static ResourceActivity openResources(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.findViewById(R.id.ly_resources_tab));
        return next(ResourceActivity.class);
    }

    /** Opens 资源 and, from the 电影 page, the detail of the movie called name. */
    public static ResourceDetailActivity openMovie(Store.User user, String name) {
        ResourceActivity screen = openResources(user);
        waitUntil(() -> withText(shownPage(screen), name) != null);
        click(row(withText(shownPage(screen), name)));
        ResourceDetailActivity detail = next(ResourceDetailActivity.class);
        waitUntil(() -> name.equals(detail.binding.resourceTitle.getText().toString()));
        return detail;
    }

    /** The resource called name, as the server holds it. */
    public static ResourceArea.Resource resource(String name) {
        for (ResourceArea.Resource r : area().resources.values()) {
            if (r.rName.equals(name)) {
                return r;
            }
        }
        throw new AssertionError("no resource " + name);
    }

    /** The server's resources. */
    public static ResourceArea area() {
        return ResourceArea.of(server);
    }

    /** The view of the category page on screen (the pager resumes only that page). */
    public static View shownPage(ResourceActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The first visible view under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** PictureSelector ignores a gallery open within 600 ms of the last one. */
    private static void forgetLastGalleryOpen() {
        try {
            Field f = DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of a screen, for waiting on data that the screen shows only later. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small PNG made in the app's files dir, as a picture the gallery would offer. */
    public static File image(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Picks the files as a person does in the gallery: taps the view's "+" cell, which opens PictureSelector's gallery
     * screen (it cannot run here), then hands the files to the result listener that the tap left with PictureSelector,
     * as the gallery does when the person confirms, and closes the gallery's selection.
     */
    public static void pickImages(AddPictureView view, File... files) {
        // PictureSelector ignores an open within 600 ms of the last one (or of the clock's start).
        forgetLastGalleryOpen();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(withText(view, "+"));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = LocalMedia.create();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        SelectorProviders.getInstance().destroy();
    }
}
