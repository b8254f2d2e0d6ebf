package com.bradelin.d5meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.activity.user.LoginActivity;
import com.bradelin.d5meta.utils.ActivityStack;
import com.common.lib.http.util.MMKVUtil;
import com.luck.picture.lib.utils.DoubleUtils;
import com.luck.picture.lib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Runs the real app (D5Application from the manifest) against the stand-in server, which answers on its own threads
 * while the test idles the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static StubServer server;

    /**
     * Each test is a fresh start of the app: the same class loader serves every test, so what statics an earlier test
     * left (the app's ActivityStack; the EventBus, on which earlier tests' screens, never destroyed here, would answer
     * this test's events; PictureSelector's times of its last gallery open and last toast, read against a test clock
     * that starts anew near 0) is forgotten, as in a new process.
     */
    @Before
    public void freshStart() throws IOException, ReflectiveOperationException {
        if (server == null) {
            server = StubServer.start();
        }
        MMKVUtil.putString("BASE_URL", server.baseUrl());
        ActivityStack.finishAll();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        forgetGuards();
    }

    /** PictureSelector ignores a gallery open or a toast too soon after the last one. */
    private static void forgetGuards() {
        try {
            for (Class<?> guard : new Class<?>[]{DoubleUtils.class, ToastUtils.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, Long.MIN_VALUE / 2);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper until the condition holds. A condition that fails while a list is being replaced (a row
     * counted before a newer answer shortened the list) is asked again, up to the time limit.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError e) {
                if (System.nanoTime() > end) {
                    throw e;
                }
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the screen that the app starts next, and runs it with the app's intent. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** A user the server knows, with a unique account. */
    public static Store.User newUser(String nickName) {
        String account = "u" + System.nanoTime();
        return server.store.addUser(account, "secret1", nickName, "139" + (System.nanoTime() % 100000000));
    }

    /**
     * Logs the user in from the launcher, as a person would, and returns the hub it opens. The finished login screen is
     * destroyed, as the system does once the hub shows (it leaves the app's ActivityStack then).
     */
    public static NewMainActivity loginToHub(Store.User user) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((TextView) login.findViewById(R.id.et_count)).setText(user.account);
        ((TextView) login.findViewById(R.id.et_password_input)).setText(user.password);
        click(login.findViewById(R.id.cb_private));
        click(login.findViewById(R.id.tv_login_button));
        NewMainActivity hub = next(NewMainActivity.class);
        waitUntil(login::isFinishing);
        controller.pause().stop().destroy();
        waitUntil(() -> D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue() != null);
        return hub;
    }

    /** The texts that the view tree shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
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
        forgetGuards();
        click(tap);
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
        shadowOf(Looper.getMainLooper()).idle();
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

    public static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}
