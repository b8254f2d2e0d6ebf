package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.CircleSteps;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.d5group.fragment.OrganizeFragment;
import com.bradelin.d5meta.activity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import stubserver.Seeds;
import stubserver.Store;

/**
 * Steps the 组局, 美食 and 随便拍 tests share: opening a tab of D⁵圈 or an event, picking images, saving a shown image,
 * writing in the comment dialog.
 */
public abstract class OrganizeSteps extends CircleSteps {

    /** Logs the user in, opens D⁵圈 from the hub and taps the tab with the title. */
    public static D5GroupActivity openTab(Store.User user, String title) {
        D5GroupActivity circle = openCircle(user);
        click(withText(circle.findViewById(R.id.magic_indicator), title));
        return circle;
    }

    /** The fragment of the type that the screen holds (a page of its pager). */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Logs the user in and opens the event with the title from the 组局 tab's list. */
    public static OrganizeActivityDetailActivity openEvent(Store.User user, String title) {
        D5GroupActivity circle = openTab(user, "组局");
        RecyclerView events = page(circle, OrganizeFragment.class).getView().findViewById(R.id.activityRecyclerView);
        waitUntil(() -> events.getAdapter().getItemCount() > 0);
        click(row(events, column(events, R.id.tvOrganizeActivityTitle).indexOf(title)));
        OrganizeActivityDetailActivity detail = next(OrganizeActivityDetailActivity.class);
        // Robolectric's setup() may let the screen's first answer in before the first layout makes the pager's pages
        // (on a device the layout comes first), and the pages would miss the sign-up state that answer posts to them.
        // Now that the pages exist, the screen is asked to reload with the event the pages themselves post after a
        // change, and the test waits until a state reaches them.
        StatePosts states = new StatePosts();
        EventBus.getDefault().register(states);
        EventBus.getDefault().post(new MessageEvent(100001, null));
        waitUntil(() -> states.count > 0);
        EventBus.getDefault().unregister(states);
        return detail;
    }

    /** Counts the sign-up states (event 100003) that an event screen posts to its pages. */
    public static class StatePosts {
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(MessageEvent event) {
            if (event.getEventType() == 100003) {
                count++;
            }
        }
    }

    /**
     * Taps the add button, which opens PictureSelector's gallery. The gallery cannot run here, so the images (copies of
     * the server's seed image, made under the app's files dir) are handed back through the result listener the app gave
     * the picker, which is how the gallery answers.
     */
    public static void pickImages(View addButton, String... names) {
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getFilesDir(), names[i]);
            try (InputStream in = Seeds.class.getResourceAsStream("media/red.png")) {
                Files.write(files[i].toPath(), in.readAllBytes());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        pickImages(addButton, files);
    }

    /** The "+" cell of an AddPictureView. */
    public static View addCell(RecyclerView addPicture) {
        return withText(row(addPicture, addPicture.getAdapter().getItemCount() - 1), "+");
    }

    /** Searches the circle's current tab for the keyword, as the search box's enter key does. */
    public static void search(D5GroupActivity circle, String keyword) {
        ((EditText) circle.findViewById(R.id.etKeyword)).setText(keyword);
        circle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps 确定 on the confirmation the screen shows. */
    public static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** Waits until every page of the pager shows its loaded image. */
    public static void imagesLoaded(ViewPager pager) {
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (!(((ImageView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return pager.getChildCount() > 0;
        });
    }

    /** Long-presses the pager's image, taps 保存图片 and checks that a picture was put into the gallery. */
    public static void saveImage(ViewPager pager) {
        ContentResolver gallery = pager.getContext().getContentResolver();
        int before = shadowOf(gallery).getInsertStatements().size();
        pager.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.saveImage));
        assertEquals("图片保存成功", toast());
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(gallery).getInsertStatements();
        assertEquals(before + 1, saved.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(before).getUri());
    }

    /** Types the text into the comment dialog that the screen shows and sends it. */
    public static void writeInDialog(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        click(dialog.findViewById(R.id.send_btn));
    }
}
