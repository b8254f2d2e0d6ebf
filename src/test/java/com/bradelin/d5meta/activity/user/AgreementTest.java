/*
 * Checks the two tappable links in the agreement line under the login form. The line's text is
 * read as a Spanned, its ClickableSpans are put in text order, and each span's covered text is
 * compared. Each link is then clicked and must open D5H5Activity with the right url extra and a
 * page that shows the matching title.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.h5.D5H5Activity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Comparator;

public class AgreementTest extends AccountSteps {
    @Test
    public void theTwoLinksUnderLoginOpenAgreementAndPrivacyPages() {
        LoginActivity login = launch().get();
        TextView agree = login.findViewById(R.id.cb_private);
        Spanned text = (Spanned) agree.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no order the test can rely on, so the spans are sorted by start offset
        // before links[0] is taken as the first link.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Clicking the span directly, with the TextView as its view, runs the same handler a tap
        // on that part of the text would.
        links[0].onClick(agree);
        D5H5Activity page = next(D5H5Activity.class);
        // The page takes its address from the "url" intent extra, so the check reads the extra
        // rather than what the WebView loaded.
        assertEquals("https://www.company.example/files/user_protocol.html", page.getIntent().getStringExtra("url"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户协议"));

        links[1].onClick(agree);
        page = next(D5H5Activity.class);
        assertEquals("https://www.company.example/files/privacy_policy.html", page.getIntent().getStringExtra("url"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("隐私政策"));
    }
}
