/*
 * Drives the book recommendation form end to end against the stub server. The 书籍 tab's recommend
 * button opens the publish screen, and the form is submitted again and again to check each
 * required field's refusal toast in turn before anything is sent. With every field filled, the
 * test checks what the server stored, then hands the publish result back to the list screen so
 * that the new book appears there. choose() opens a field's option dialog, taps options by their
 * text and confirms.
 */
package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.constant.ResultConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.ResourceArea;
import stubserver.Store;

public class PublishResourceTest extends ResourceScreens {
    @Test
    public void recommendABookWithCoverStillsAndAddress() throws Exception {
        Store.User user = newUser("Kim");
        ResourceActivity screen = openResources(user);
        click(withText(screen.binding.magicIndicator, "书籍"));
        waitUntil(() -> withText(shownPage(screen), "山中来信") != null);
        click(shownPage(screen).findViewById(R.id.recommendBtn));
        PublishResourceActivity publish = next(PublishResourceActivity.class);
        assertEquals("推荐书籍", publish.binding.titleBar.getTitle());
        // The form fills its release-time, type and area options and its address tabs after it
        // opens; choose() and the address tab tap below would find nothing until all four are
        // there, so the test waits on the screen's private lists through reflection.
        waitUntil(() -> !ResourceScreens.<List<?>>field(publish, "releaseTimeList").isEmpty()
                && !ResourceScreens.<List<?>>field(publish, "typeList").isEmpty()
                && !ResourceScreens.<List<?>>field(publish, "areaList").isEmpty()
                && withText(publish.binding.addressTabFlow, "百度网盘") != null);
        // Counted before the first submit so that the refusals can be shown to add no resource.
        int before = area().resources.size();

        // Each missing field is refused in turn, and nothing is sent.
        click(publish.binding.submitBtn);
        assertEquals("请输入标题", toast());
        publish.binding.etTitle.setText("云端食谱");
        click(publish.binding.submitBtn);
        assertEquals("请选择封面图", toast());
        // The cover is only asked for after the title, and the description only after the cover,
        // so the form's checks run as title, cover, description, type.
        pickImages(publish.binding.addPicture, image("cover.png", Color.RED));
        click(publish.binding.submitBtn);
        assertEquals("请输入描述", toast());
        publish.binding.etEvaluation.setText("一本写给懒人的家常菜谱。");
        click(publish.binding.submitBtn);
        assertEquals("请选择类型", toast());
        assertEquals(before, area().resources.size());

        // The types are tapped as 喜剧 then 剧情, while the stored tags read "剧情,喜剧" below, so the
        // order sent is not the tap order.
        choose(publish.binding.tvBisinessType, "喜剧", "剧情");
        choose(publish.binding.tvAreaType, "美国");
        choose(publish.binding.tvYearsType, "2021");
        click(withText(publish.binding.addressTabFlow, "百度网盘"));
        publish.binding.etAddress.setText("https://pan.example.com/s/yunduan");
        pickImages(publish.binding.addStillsPicture, image("still1.png", Color.BLUE), image("still2.png", Color.GREEN));
        click(publish.binding.submitBtn);
        // The screen finishes only after the server answers, so waiting on isFinishing is what
        // lets the later server checks see the stored book.
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        assertEquals((int) ResultConstant.RESOURCE_CODE, shadowOf(publish).getResultCode());

        ResourceArea.Resource book = resource("云端食谱");
        assertEquals("book", book.rType);
        assertEquals(user.id, book.recUid);
        assertEquals("剧情,喜剧", book.typeTags);
        assertEquals("美国", book.areaTags);
        assertEquals("2021", book.year);
        // The two stills go into imgs; the cover is kept apart in frontCover.
        assertEquals(2, book.imgs.size());
        // The text after the last '/' of frontCover must be a key of the server's file store,
        // which shows the cover was uploaded; frontCover itself is the failure message.
        assertTrue(book.frontCover, server.store.files.containsKey(book.frontCover.substring(book.frontCover.lastIndexOf('/') + 1)));
        assertEquals("百度网盘", book.addresses.get(0).type);
        assertEquals("https://pan.example.com/s/yunduan", book.addresses.get(0).rAddress);

        // Under Robolectric the finished screen's result has to be delivered to the list screen by
        // hand; with RESOURCE_CODE the list reloads and shows the new title.
        shadowOf(screen).receiveResult(publish.getIntent(), ResultConstant.RESOURCE_CODE, null);
        waitUntil(() -> withText(shownPage(screen), "云端食谱") != null);
    }

    /** Opens the choice dialog of the field, taps the options and confirms. */
    private static void choose(TextView field, String... options) {
        click(field);
        // The dialog opened by the field's tap is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String option : options) {
            click(withText(dialog.findViewById(R.id.tfl_sort), option));
        }
        click(dialog.findViewById(R.id.ok_btn));
    }
}
