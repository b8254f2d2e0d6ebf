/*
 * Covers the photo detail screen on one's own post: liking, commenting, sharing, saving and
 * deleting images. It checks which image the pager shows after each reload. Each test seeds a post
 * of captioned images for a nickname made unique with a timestamp, then opens it through the 随便拍
 * search.
 */
package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.CasualFragment;
import com.bradelin.d5meta.activity.organize.OrganizeSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.CommentArea;
import stubserver.PhotographyArea;
import stubserver.Seeds;
import stubserver.Store;

public class PhotoDetailsTest extends OrganizeSteps {

    /**
     * Every image reuses one picture, so the captions are all that tell the pages apart.
     */
    private static List<String[]> images(String... captions) {
        List<String[]> out = new ArrayList<>();
        for (String caption : captions) out.add(new String[]{Seeds.url(server, "media/green.png"), caption});
        return out;
    }

    /** Searches the 随便拍 tab for the author's one post and opens it. */
    private static PhotographyCircleDetailsActivity openPost(D5GroupActivity circle, String author) {
        RecyclerView feed = page(circle, CasualFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        search(circle, author);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
        click(row(feed, 0));
        PhotographyCircleDetailsActivity details = next(PhotographyCircleDetailsActivity.class);
        waitUntil(() -> ((TextView) details.findViewById(R.id.deauty_circle_name)).getText().toString().startsWith("1/"));
        return details;
    }

    /** On one's own post one likes an image, comments on it, shares and saves it, and deletes the later one. */
    @Test
    public void likeCommentShareSaveAndDeleteOwn() {
        String nick = "Pat" + System.nanoTime();
        Store.User me = newUser(nick);
        PhotographyArea.Post post = PhotographyArea.of(server).add(me.id, images("第一张", "第二张"));
        PhotographyArea.Image first = post.images.get(0);
        D5GroupActivity circle = openTab(me, "随便拍");
        PhotographyCircleDetailsActivity details = openPost(circle, nick);

        TextView like = details.findViewById(R.id.beauty_awesome);
        click(like);
        // The count and the selected state both have to change, which checks the text and the
        // icon.
        waitUntil(() -> like.getText().toString().equals("1") && like.isSelected());
        assertEquals(1, CommentArea.of(server).likeState(PhotographyArea.LIKE_TYPE, first.id, me.id));

        click(details.findViewById(R.id.tvWriteComment));
        writeInDialog("光线不错");
        TextView comments = details.findViewById(R.id.circle_comment_count);
        waitUntil(() -> comments.getText().toString().equals("1"));
        assertEquals("发布成功!", toast());
        assertEquals("光线不错", CommentArea.of(server).all(PhotographyArea.COMMENT_TYPE, first.id).get(0).content);

        ViewPager pager = details.findViewById(R.id.viewpager);
        // The share and save steps act on the images, so the pager's images are loaded first.
        imagesLoaded(pager);
        click(details.findViewById(R.id.circleShare));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shareWx));
        // The test device has no such client installed, so sharing there ends in a toast.
        assertEquals("您还未安装微信客户端", toast());
        saveImage(pager);

        // The later page is deleted: the pager moves back to the one left.
        pager.setCurrentItem(1);
        click(details.findViewById(R.id.tv_img_delete));
        // Deleting asks for confirmation first; nothing is removed until it is confirmed.
        confirm();
        // After the second page is deleted, one page is left and the pager is on it.
        waitUntil(() -> ((TextView) details.findViewById(R.id.deauty_circle_name)).getText().toString().equals("1/1"));
        assertEquals("第一张", ((TextView) details.findViewById(R.id.circleContent)).getText().toString());
        // The post object that add returned is expected to show the deletion.
        assertEquals(1, post.images.size());
        assertEquals("第一张", post.images.get(0).content);
        // Handing the result back lets the feed reload and show the smaller image count.
        finishTo(circle, details);
        RecyclerView feed = page(circle, CasualFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> texts(row(feed, 0)).contains("1张"));
    }

    /** A like on a later image reloads the post but keeps the header, and the next like, on that image; deleting it shows the one after. */
    @Test
    public void aLaterImageKeepsItsPlaceAfterALikeAndADelete() {
        String nick = "Pat" + System.nanoTime();
        Store.User me = newUser(nick);
        PhotographyArea.Post post = PhotographyArea.of(server).add(me.id, images("第一张", "第二张", "第三张"));
        PhotographyArea.Image second = post.images.get(1);
        PhotographyCircleDetailsActivity details = openPost(openTab(me, "随便拍"), nick);
        TextView content = details.findViewById(R.id.circleContent);
        TextView like = details.findViewById(R.id.beauty_awesome);
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);

        click(like);
        waitUntil(() -> like.getText().toString().equals("1"));
        // The like reloads the post, yet the pager stays on the second image.
        assertEquals("第二张", content.getText().toString());
        click(like);
        // A second tap on the same image removes the like.
        waitUntil(() -> like.getText().toString().equals("0"));
        assertEquals(0, CommentArea.of(server).likeState(PhotographyArea.LIKE_TYPE, second.id, me.id));
        // Neither like touched the first image.
        assertEquals(0, CommentArea.of(server).likeState(PhotographyArea.LIKE_TYPE, post.images.get(0).id, me.id));

        click(details.findViewById(R.id.tv_img_delete));
        confirm();
        // Deleting the middle image of three leaves 2 pages. The image that followed it, the
        // third, takes its place as page 2.
        waitUntil(() -> ((TextView) details.findViewById(R.id.deauty_circle_name)).getText().toString().equals("2/2"));
        assertEquals("第三张", content.getText().toString());
    }

    /** Deleting the last image of a post ends the post and closes the screen. */
    @Test
    public void deletingTheLastImageEndsThePost() {
        String nick = "Pat" + System.nanoTime();
        Store.User me = newUser(nick);
        PhotographyArea.Post post = PhotographyArea.of(server).add(me.id, images("唯一"));
        PhotographyCircleDetailsActivity details = openPost(openTab(me, "随便拍"), nick);
        click(details.findViewById(R.id.tv_img_delete));
        confirm();
        // With no image left, the screen closes itself.
        waitUntil(details::isFinishing);
        assertFalse(PhotographyArea.of(server).posts.containsKey(post.id));
        // The server empties the post's images and removes the post.
        assertTrue(post.images.isEmpty());
    }
}
