/*
 * From the column home, 更多 opens a grid that should list five authors. Tapping 阿杰玩游戏 opens that
 * author's column list, which must show exactly one column, and not another author's column.
 */
package com.bradelin.d5meta.activity.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;

import org.junit.Test;

public class AuthorsTest extends ColumnScreens {
    @Test
    public void allAuthorsThenOneAuthorsColumns() {
        SpecialColumnHomeActivity home = openHome(newUser("Reader"));
        click(withText(home.getWindow().getDecorView(), "更多"));
        AuthorsActivity authors = next(AuthorsActivity.class);
        RecyclerView grid = authors.findViewById(R.id.recyclerView);
        // Waits for the full count, since the grid fills after the server answers.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);

        clickRow(grid, "阿杰玩游戏");
        SpecialColumnActivity columns = next(SpecialColumnActivity.class);
        RecyclerView list = columns.findViewById(R.id.recyclerView);
        waitUntil(() -> withText(list, "2048 的十个小技巧") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(withText(list, "《星河尽头》里的三个长镜头"));
    }
}
