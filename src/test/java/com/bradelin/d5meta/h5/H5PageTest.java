/*
 * Tests the in-app web page screen D5H5Activity, reached in two ways. The first clickable span in
 * the login screen's privacy text opens the user agreement. The resource detail's help button
 * opens a help page titled with the button's text. Robolectric's ShadowWebView stands in for the
 * browser, so the tests check the last loaded URL, drive the progress bar through the chrome
 * client and push history entries by hand.
 */
package com.bradelin.d5meta.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;
import com.bradelin.d5meta.activity.user.LoginActivity;
import com.bradelin.d5meta.shared.SharedScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class H5PageTest extends AppHarness {

    /** The login screen's 用户协议 link opens the agreement page; back walks its history, then leaves. */
    @Test
    public void agreementLinkOpensThePageAndBackWalksItsHistory() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.cb_private);
        // Collects the clickable spans across the whole agreement text; the first is taken as the
        // 用户协议 link.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        links[0].onClick(agree);

        D5H5Activity page = next(D5H5Activity.class);
        assertEquals("用户协议", ((TextView) page.binding.titleBar.findViewById(R.id.tv_title)).getText().toString());
        // The page's WebView is the first child of the layout it is added to.
        WebView web = (WebView) page.binding.flLayout.getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.company.example/files/user_protocol.html", shadow.getLastLoadedUrl());

        // Progress below 100 shows the bar at that value; 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, page.binding.progressBar.getVisibility());
        assertEquals(40, page.binding.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());

        // Back goes back in the page's history first (here: a link followed), then leaves.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        // With two history entries the page can go back once. The first back tap calls goBack
        // instead of finishing, and the second finds no history left and finishes.
        shadow.pushEntryToHistory("https://www.company.example/files/user_protocol_2.html");
        click(page.binding.titleBar.findViewById(R.id.iv_back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        click(page.binding.titleBar.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    /** The resource screen opens its help page with the extras in "appBundle" (the button's text is the title); 关闭 closes it. */
    @Test
    public void resourceHelpOpensFromTheBundledExtrasAndCloses() {
        ResourceDetailActivity detail = SharedScreens.openResource(newUser("Ivy"), "星河尽头");
        click(detail.findViewById(R.id.tvDownHelp));
        D5H5Activity page = next(D5H5Activity.class);
        assertEquals("资源使用说明", ((TextView) page.binding.titleBar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://app.example/files/resource_tips.html",
                shadowOf((WebView) page.binding.flLayout.getChildAt(0)).getLastLoadedUrl());
        // tv_right is the title bar's 关闭 button.
        click(page.binding.titleBar.findViewById(R.id.tv_right));
        assertTrue(page.isFinishing());
    }
}
