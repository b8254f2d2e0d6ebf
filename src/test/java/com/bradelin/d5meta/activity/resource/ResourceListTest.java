/*
 * Checks the resource list screen: each category tab lists only its own resources, the search box
 * and the filter dialog narrow the shown page, reset clears the filter, and the help link opens
 * the usage page. Every check looks in shownPage, the pager's one resumed page, since the other
 * pages keep their own lists.
 */
package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.h5.D5H5Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ResourceListTest extends ResourceScreens {
    @Test
    public void eachCategoryTabListsItsResources() {
        ResourceActivity screen = openResources(newUser("Bob"));
        waitUntil(() -> withText(shownPage(screen), "星河尽头") != null);
        assertNotNull(withText(shownPage(screen), "小城笑事"));
        // 雾港疑案 belongs to the 剧集 tab, so it must be absent from the first page.
        assertNull(withText(shownPage(screen), "雾港疑案"));

        click(withText(screen.binding.magicIndicator, "剧集"));
        waitUntil(() -> withText(shownPage(screen), "雾港疑案") != null);
        assertNull(withText(shownPage(screen), "星河尽头"));
    }

    @Test
    public void keywordAndFilterNarrowTheList() {
        ResourceActivity screen = openResources(newUser("Cara"));
        waitUntil(() -> withText(shownPage(screen), "星河尽头") != null);

        screen.binding.etKeyword.setText("面馆");
        // The enter key is sent to the activity, as the search box's key does; the list narrows
        // only after the server answers, so the test waits for 星河尽头 to drop out.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> withText(shownPage(screen), "星河尽头") == null);
        assertNotNull(withText(shownPage(screen), "小城笑事"));

        // The keyword is cleared first so that only the 科幻 type narrows the list.
        screen.binding.etKeyword.setText("");
        click(screen.binding.mbScreen);
        Dialog filter = ShadowDialog.getLatestDialog();
        View types = filter.findViewById(R.id.tfl_type);
        // The dialog's type options fill after it opens, so 科幻 is waited for before it is tapped.
        waitUntil(() -> withText(types, "科幻") != null);
        click(withText(types, "科幻"));
        click(filter.findViewById(R.id.ok_btn));
        waitUntil(() -> withText(shownPage(screen), "星河尽头") != null);
        assertNull(withText(shownPage(screen), "小城笑事"));

        // Reset forgets the choices; the next confirm lists everything again.
        click(screen.binding.mbScreen);
        // The test goes on using the dialog found on the first tap, so it relies on the screen
        // showing that same dialog again.
        click(filter.findViewById(R.id.reset_btn));
        click(filter.findViewById(R.id.ok_btn));
        waitUntil(() -> withText(shownPage(screen), "小城笑事") != null);
        assertNotNull(withText(shownPage(screen), "星河尽头"));
    }

    @Test
    public void downloadHelpOpensTheTipsPage() {
        ResourceActivity screen = openResources(newUser("Dan"));
        click(screen.binding.tvDownHelp);
        D5H5Activity help = next(D5H5Activity.class);
        assertEquals("资源使用说明", help.binding.titleBar.getTitle());
        WebView page = (WebView) help.binding.flLayout.getChildAt(0);
        // The help screen loads the tips page into the WebView that is the first child of
        // flLayout.
        assertEquals("https://www.resource-app.example/files/resource_tips.html", shadowOf(page).getLastLoadedUrl());
    }
}
