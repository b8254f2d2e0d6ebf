/*
 * Tests the profile editor reached from Mine's 编辑资料 text. Edits to name, introduction, avatar and
 * city must reach both the stub server's user record and the app's shared user model. Tags are
 * picked in a four-step dialog and saved. A missing province or industry keeps its dialog open
 * with a toast, and an avatar that was not changed is not uploaded again. openSettings, tapRow and
 * appUser are the helpers the three tests share.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.activity.user.dialog.UserSelectDialog;
import com.bradelin.d5meta.activity.user.fragment.SelectCityDialogFragment;
import com.bradelin.d5meta.bean.UserInfoModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

public class ProfileTest extends UserSteps {

    /**
     * Logs in, opens Mine, taps the 编辑资料 text and returns the settings screen that opens next.
     */
    static SettingActivity openSettings(Store.User me) {
        MineActivity mine = openMine(me);
        clickText(mine.getWindow().getDecorView(), "编辑资料");
        return next(SettingActivity.class);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // Rows are scanned in adapter order and the first match is clicked. A list without an
        // adapter counts as zero rows, so it falls through to the error.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (withText(row, text) != null) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static UserInfoModel.UserModel appUser() {
        // Reads the logged-in user from the application's view model LiveData. It is refreshed
        // after the save returns, so callers poll it with waitUntil.
        return D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
    }

    @Test
    public void editedProfileWithAvatarAndCityIsSavedAndShownAgain() throws Exception {
        Store.User me = newUser("Old name");
        me.email = "old@example.com";
        SettingActivity settings = openSettings(me);
        assertEquals("Old name", settings.binding.etName.getText().toString());
        assertEquals("old@example.com", settings.binding.etMail.getText().toString());

        settings.binding.etName.setText("New name");
        settings.binding.etSelfIntroduction.setText("爱看电影");
        File avatar = image("avatar.png", Color.GREEN);
        pickImages(settings.binding.rlHeadPortrait, avatar);
        click(settings.binding.rlAddress);
        // The city picker is a dialog fragment added under its class's simple name as the tag.
        SelectCityDialogFragment cities = (SelectCityDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SelectCityDialogFragment.class.getSimpleName());
        tapRow(cities.binding.rvProvince, "广东省");
        tapRow(cities.binding.rvCity, "深圳市");
        click(cities.binding.tvSure);
        // Province and city are shown together, separated by a single space.
        assertEquals("广东省 深圳市", settings.binding.tvAddress.getText().toString());

        click(settings.binding.mbtSaveBtn);
        waitUntil(settings::isFinishing);
        assertEquals("个人信息更新成功", toast());
        assertEquals("New name", me.nickName);
        assertEquals("爱看电影", me.intro);
        // The email field is never edited, so the save must send back the old value.
        assertEquals("old@example.com", me.email);
        // The province is stored as the code value 440000, while the city is stored by its name.
        assertEquals("440000", me.regionProvince);
        assertEquals("深圳市", me.regionCityName);
        // headImg is a URL, and the part after "/files/" is the key of the stub store's file map.
        // For example, a URL ending "/files/abc.png" gives the key "abc.png", whose bytes must
        // equal the picked image.
        String key = me.headImg.substring(me.headImg.indexOf("/files/") + "/files/".length());
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.store.files.get(key).data);
        // The app's user model updates after the server answers, so the test waits for the new
        // name before comparing the avatar URL.
        waitUntil(() -> "New name".equals(appUser().getNickName()));
        assertEquals(me.headImg, appUser().getHeadImg());
    }

    @Test
    public void tagsArePickedInFourStepsAndSaved() {
        Store.User me = newUser("Tagger");
        SettingActivity settings = openSettings(me);
        clickText(settings.getWindow().getDecorView(), "去选择");
        // Takes the first shown dialog that is the tag picker. get() throws if none has been
        // shown.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserSelectDialog).findFirst().get();
        View root = dialog.getWindow().getDecorView();
        // Each step's options appear after loading, so the test waits for one label of the step
        // before clicking any.
        waitUntil(() -> withText(root, "金融") != null);
        clickText(root, "互联网");
        clickText(root, "金融");
        clickText(root, "下一步");
        waitUntil(() -> withText(root, "会计") != null);
        // The second step's list, loaded after the industry choice, does not contain 教师.
        assertTrue(withText(root, "教师") == null);
        clickText(root, "程序员");
        clickText(root, "会计");
        clickText(root, "下一步");
        waitUntil(() -> withText(root, "摄影") != null);
        clickText(root, "摄影");
        clickText(root, "下一步");
        waitUntil(() -> withText(root, "旅行") != null);
        clickText(root, "旅行");
        clickText(root, "读书");
        clickText(root, "保存");
        // The save reaches the store after the dialog's request returns, so the test waits on one
        // saved field before reading the others.
        waitUntil(() -> "摄影".equals(me.specialtyTags));
        assertEquals("互联网,金融", me.industryTags);
        assertEquals("程序员,会计", me.professionTags);
        // Hobbies were tapped as 旅行 then 读书 but are saved as "读书,旅行", so the saved order does not
        // follow the tap order.
        assertEquals("读书,旅行", me.hobbyTags);
        // Saving tags leaves the nickname as it was.
        assertEquals("Tagger", me.nickName);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void cityNeedsAProvinceTagsNeedAChoiceAndAnUnchangedAvatarIsNotUploaded() {
        Store.User me = newUser("Careful");
        // The avatar already points at a file on the server, so saving without picking an image
        // must keep this URL and upload nothing.
        me.headImg = server.baseUrl() + "files/kept.png";
        SettingActivity settings = openSettings(me);
        click(settings.binding.rlAddress);
        SelectCityDialogFragment cities = (SelectCityDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SelectCityDialogFragment.class.getSimpleName());
        // Confirming with no province chosen is refused with a toast, and the dialog stays open.
        click(cities.binding.tvSure);
        assertEquals("请选择省份/直辖市", toast());
        assertTrue(cities.getDialog().isShowing());
        click(cities.binding.tvCancel);

        clickText(settings.getWindow().getDecorView(), "去选择");
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserSelectDialog).findFirst().get();
        View root = dialog.getWindow().getDecorView();
        waitUntil(() -> withText(root, "金融") != null);
        // Next with no industry chosen shows a toast and stays on the first step, whose heading
        // says at most two may be picked.
        clickText(root, "下一步");
        assertEquals("请选择您的服务行业", toast());
        assertTrue(withText(root, "请选择您的服务行业（最多2项）") != null);
        dialog.dismiss();

        // Files are counted before saving to show that the save adds none.
        int files = server.store.files.size();
        click(settings.binding.mbtSaveBtn);
        waitUntil(settings::isFinishing);
        assertEquals(server.baseUrl() + "files/kept.png", me.headImg);
        assertEquals(files, server.store.files.size());
    }
}
