package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.Store;

/** Steps the people, letters and Mine tests share: opening Mine from the hub, finding views by text, list rows. */
public abstract class UserSteps extends AppHarness {

    /** Logs the user in and opens 我的 from the hub's button. */
    public static MineActivity openMine(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.binding.lyMineTab);
        return next(MineActivity.class);
    }

    /** Logs the viewer in and opens the user's card as the lists do: appBundle{userId} as a String. */
    public static PersonalActivity openCard(Store.User viewer, Store.User user) {
        NewMainActivity hub = loginToHub(viewer);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("userId", String.valueOf(user.id));
        hub.startActivity(PersonalActivity.class, bundle);
        PersonalActivity card = next(PersonalActivity.class);
        waitUntil(() -> card.binding.mineName.getText().toString().equals(user.nickName));
        return card;
    }

    /** The first visible TextView under root whose whole text is text, or null. */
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

    /** Taps the text where a person would: the nearest view from it upwards that takes clicks. */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The number of rows the list holds. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row the list shows at the position, brought on screen and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A small PNG of one colour in the app's files dir, as a picture a person has on the phone. */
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
     * Picks pictures as a person does: the tap opens PictureSelector's gallery (which cannot run here); the files go to
     * the result listener the tap left with PictureSelector, as the gallery hands them over on confirm.
     */
    public static void pickImages(View tap, File... files) {
        // PictureSelector ignores an open within 600 ms of the last one, kept in a static field that outlives the test
        // that set it while the clock starts over for each test; a phone's clock never runs back, so forget it.
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(tap);
        Intent gallery = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
