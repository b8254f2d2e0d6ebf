/*
 * Opens the column home and checks that the banner, the author strip and the column list are
 * filled from the server. It then follows a tap on a column row into that column's detail screen.
 */
package com.bradelin.d5meta.activity.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.youth.banner.Banner;

import org.junit.Test;

public class SpecialColumnHomeTest extends ColumnScreens {
    @Test
    public void homeShowsBannerAuthorsAndColumnsAndOpensAColumn() {
        SpecialColumnHomeActivity home = openHome(newUser("Reader"));
        RecyclerView authors = home.findViewById(R.id.recyclerView);
        RecyclerView columns = home.findViewById(R.id.recyclerViewContent);
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        // Newest column first; one row of four authors out of the five the operators publish.
        waitUntil(() -> withText(columns, "《星河尽头》里的三个长镜头") != null && withText(authors, "深夜食堂") != null
                && banner.getRealCount() == 5);
        // The fifth published author must be left out of the strip, not just scrolled off.
        assertNull(withText(authors, "安静的旅人"));
        assertEquals(4, authors.getAdapter().getItemCount());
        assertEquals(5, banner.getRealCount());
        // The banner count can be right before its titles are bound, so the title is waited for
        // separately.
        waitUntil(() -> withText(banner, "《星河尽头》里的三个长镜头") != null);

        clickRow(columns, "喜剧片的节奏是剪出来的");
        SpecialColumnDetailActivity detail = next(SpecialColumnDetailActivity.class);
        // The subtitle is searched for from the detail screen's root view, so it only needs to be
        // somewhere on that screen.
        waitUntil(() -> withText(detail.findViewById(R.id.tvSupplementTitle).getRootView(), "从《小城笑事》看笑点的时长") != null);
    }
}
