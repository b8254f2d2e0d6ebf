/*
 * Exercises the resource detail screen against the stub server's seeded movies: what it shows,
 * collecting, adding an address, actions after the resource is removed on the server, liking and
 * copying an address, and sharing. Each test opens a movie through openMovie, waits for views or
 * private lists that fill after the screen opens, and then checks both the screen and the server's
 * areas. ONLINE is the text an address row shows, the address type in brackets followed by the
 * address.
 */
package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.h5.D5H5Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.CollectArea;
import stubserver.CommentArea;
import stubserver.ResourceArea;
import stubserver.Store;

public class ResourceDetailTest extends ResourceScreens {
    private static final String ONLINE = "[在线观看]https://www.example.com/movie/xinghe";

    @Test
    public void detailShowsTheResource() {
        ResourceDetailActivity detail = openMovie(newUser("Eve"), "星河尽头");
        View root = detail.getWindow().getDecorView();
        // openMovie only waits for the title; the ONLINE row appearing shows the address list has
        // loaded as well.
        waitUntil(() -> withText(root, ONLINE) != null);
        // Read from the server so that the expected labels follow the seed: with 3 scores the page
        // must show "评价详情(3人评价)" and "3人评分".
        int raters = resource("星河尽头").scores.size();
        List<String> shown = texts(root);
        // containsAll ignores order and any other text; the whole list is the failure message, so
        // a miss shows everything on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("2023", "中国大陆/科幻  2023", "预告片/剧照(共2张)",
                "D5小编", "收藏", "评价详情(" + raters + "人评价)", raters + "人评分")));
        assertTrue(texts(detail.binding.tvIntroduction).get(0).startsWith("一艘货运飞船"));
        // row climbs from the address text to its list row, so 打开 is looked for within that
        // address's row only.
        assertNotNull(withText(row(withText(root, ONLINE)), "打开"));

        // A still opens the picture viewer on all stills, at the one tapped.
        click(detail.binding.rvTodayNew.getChildAt(1));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("urlList").size());
        // Child 1 is the second still, so the viewer gets every still's URL and position 1; the
        // default of -1 would show a missing extra.
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void collectThenUncollect() {
        Store.User user = newUser("Finn");
        ResourceDetailActivity detail = openMovie(user, "星河尽头");
        int id = resource("星河尽头").id;
        click(detail.binding.resourceCollection);
        // The button text flips only after the server answers, so waiting on it puts the server
        // check after the request.
        waitUntil(() -> "取消收藏".equals(detail.binding.resourceCollection.getText().toString()));
        assertTrue(CollectArea.of(server).has(ResourceArea.COLLECT_TYPE, id, user.id));

        click(detail.binding.resourceCollection);
        waitUntil(() -> "收藏".equals(detail.binding.resourceCollection.getText().toString()));
        assertFalse(CollectArea.of(server).has(ResourceArea.COLLECT_TYPE, id, user.id));
    }

    @Test
    public void addAnAddressRefusingMissingTypeOrText() {
        Store.User user = newUser("Gus");
        ResourceDetailActivity detail = openMovie(user, "小城笑事");
        // The add-address dialog's type tags come from addressTypeModels; opened before that list
        // fills, it would have no 迅雷下载 to tap.
        waitUntil(() -> !ResourceScreens.<List<?>>field(detail, "addressTypeModels").isEmpty());
        int before = resource("小城笑事").addresses.size();
        click(detail.binding.resourceDetailAddAddress);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The dialog checks the type first and the text second, and neither refusal reaches the
        // server, as the count check below shows.
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("请选择地址类型", toast());
        click(withText(dialog.findViewById(R.id.tfl_address_type), "迅雷下载"));
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("请输入下载地址", toast());
        assertEquals(before, resource("小城笑事").addresses.size());

        ((EditText) dialog.findViewById(R.id.etEvaluation)).setText("https://download.example.com/movie/xiaocheng.mp4");
        click(dialog.findViewById(R.id.ok_btn));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> withText(root, "[迅雷下载]https://download.example.com/movie/xiaocheng.mp4") != null);
        // The dialog closes only once an address is added, unlike the refusal case in the next
        // test.
        assertFalse(dialog.isShowing());
        // The new address is appended after the ones counted before.
        ResourceArea.Address added = resource("小城笑事").addresses.get(before);
        assertEquals(user.id, added.uid);
    }

    /** A resource taken down while its page is open: a score, a complaint and an address are refused, and each screen stays. */
    @Test
    public void actionsOnAResourceTakenDownShowTheRefusal() {
        ResourceDetailActivity detail = openMovie(newUser("Kim"), "小城笑事");
        waitUntil(() -> !ResourceScreens.<List<?>>field(detail, "addressTypeModels").isEmpty());
        ResourceArea.Resource movie = resource("小城笑事");
        // With the entry gone from the server's map, the score, complaint and address requests
        // below are refused, while the open screen still holds its own copy of the movie.
        area().resources.remove(movie.id);
        try {
            click(detail.binding.readEvaluateBtn);
            ResourceEvaluationActivity rate = next(ResourceEvaluationActivity.class);
            // setStarMark sets four stars directly, skipping the touch path ResourceEvaluationTest
            // covers, so the request gets past the zero-star check and reaches the server.
            rate.binding.sbScore.setStarMark(4);
            click(rate.binding.submitBtn);
            // The refusal comes from the server's answer, so the toast is waited for rather than
            // read at once.
            waitUntil(() -> "资源不存在".equals(toast()));
            assertFalse(rate.isFinishing());

            click(detail.binding.resourceComplaint);
            ComplaintActivity complaint = next(ComplaintActivity.class);
            complaint.binding.etEvaluation.setText("地址失效");
            click(complaint.binding.submitBtn);
            waitUntil(() -> "投诉内容不存在".equals(toast()));
            assertFalse(complaint.isFinishing());

            click(detail.binding.resourceDetailAddAddress);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(withText(dialog.findViewById(R.id.tfl_address_type), "迅雷下载"));
            ((EditText) dialog.findViewById(R.id.etEvaluation)).setText("https://download.example.com/movie/gone.mp4");
            click(dialog.findViewById(R.id.ok_btn));
            waitUntil(() -> "资源不存在".equals(toast()));
            assertTrue(dialog.isShowing());
        } finally {
            // Putting the movie back under its id in finally keeps the seed whole even when an
            // assertion above fails.
            area().resources.put(movie.id, movie);
        }
    }

    @Test
    public void likeDislikeCopyAndOpenAnAddress() {
        Store.User user = newUser("Hana");
        ResourceDetailActivity detail = openMovie(user, "星河尽头");
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> withText(root, ONLINE) != null);
        // The server keeps the like state per like type, address id and user.
        int addressId = resource("星河尽头").addresses.get(0).id;
        CommentArea likes = CommentArea.of(server);

        click(withText(row(withText(root, ONLINE)), "赞(0)"));
        waitUntil(() -> withText(row(withText(root, ONLINE)), "赞(1)") != null);
        assertEquals(1, likes.likeState(ResourceArea.ADDRESS_LIKE_TYPE, addressId, user.id));

        // After the dislike, 踩 shows 1 and 赞 falls back to 0 while the server state goes from 1 to
        // 2, so a dislike replaces a like rather than adding to it.
        click(withText(row(withText(root, ONLINE)), "踩(0)"));
        waitUntil(() -> withText(row(withText(root, ONLINE)), "踩(1)") != null);
        assertNotNull(withText(row(withText(root, ONLINE)), "赞(0)"));
        assertEquals(2, likes.likeState(ResourceArea.ADDRESS_LIKE_TYPE, addressId, user.id));

        click(withText(row(withText(root, ONLINE)), "复制"));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 puts only the address on the clipboard, without the bracketed type.
        assertEquals("https://www.example.com/movie/xinghe", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());

        click(withText(row(withText(root, ONLINE)), "打开"));
        D5H5Activity page = next(D5H5Activity.class);
        assertEquals("星河尽头", page.binding.titleBar.getTitle());
        // The web screen is titled with the resource name and loads the address in the WebView it
        // places first in flLayout.
        assertEquals("https://www.example.com/movie/xinghe", shadowOf((WebView) page.binding.flLayout.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void shareSaysWeChatIsMissing() {
        ResourceDetailActivity detail = openMovie(newUser("Ivy"), "星河尽头");
        click(detail.binding.shareBtn);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // No app for this share target is installed under Robolectric, so the share button shows
        // the refusal toast and closes the dialog.
        click(share.findViewById(R.id.shareWx));
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(share.isShowing());
    }
}
