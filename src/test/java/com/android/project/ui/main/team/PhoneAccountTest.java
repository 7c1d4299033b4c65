/*
 * Walks the phone-account screens under Robolectric against the backend server that PhoneHost
 * provides. It uses PhoneHost's helpers to type, click, request codes, wait, and pick up the next
 * started activity. The flows cover one-click login falling back to code login, refusal of wrong,
 * superseded and spent codes, binding and then changing the phone number, setting a nickname and
 * portrait before signing out, sharing from the recommend page, and cancelling the account.
 * Results are checked on both sides: on the server's user records, tokens and files, and on
 * LoginManager and UserInfo in the app.
 */
package com.android.project.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.ChangePhoneActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.PhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.set.LogOffActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Phone login, change phone, profile and recommend, cancel the account, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest extends PhoneHost {

    @Test
    public void oneClickFailsOverToCodeLoginWhichLogsInANewUser() throws Exception {
        // The line number is set so the one-click screen has the SIM's number to show.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setLine1Number(MOBILE);
        PhoneLoginActivity oneClick = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent(app, PhoneLoginActivity.class).putExtra("loginType", 0)).setup().get();
        // The number is shown with its middle four digits hidden.
        assertEquals("138****1111", ((TextView) oneClick.findViewById(R.id.activity_phonelogin_telNum)).getText().toString());
        // One-click login cannot complete here, so the screen closes itself with this toast and
        // opens code login.
        await(oneClick::isFinishing);
        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        OtherPhoneLoginActivity screen = next(oneClick, OtherPhoneLoginActivity.class);

        type(screen, R.id.activity_otherphonelogin_telEdit, MOBILE);
        // sendCode requests a code for the number and returns it, so the test can type the real
        // one.
        type(screen, R.id.activity_otherphonelogin_codeEdit, sendCode(screen, MOBILE));
        click(screen, R.id.activity_otherphonelogin_completeBtn);
        await(screen::isFinishing);
        // Logging in by code creates the account for this number, as the stored mobile shows.
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(MOBILE, LoginManager.getInstance().user.mobile);
        // a new user without a nickname is asked for one
        next(screen, AddNickActivity.class);
    }

    @Test
    public void wrongOldOrUsedCodesAreRefused() throws Exception {
        OtherPhoneLoginActivity screen = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(app, OtherPhoneLoginActivity.class)).setup().get();
        type(screen, R.id.activity_otherphonelogin_telEdit, MOBILE);
        // Codes are sent twice. The second code replaces the first, which becomes the stale one to
        // try.
        String old = sendCode(screen, MOBILE);
        String current = sendCode(screen, MOBILE);
        // The wrong code is picked so it never equals the current one. The old code is swapped for
        // x if both sends returned the same value, so each attempt stays invalid.
        for (String code : new String[]{"000000".equals(current) ? "111111" : "000000", old.equals(current) ? "x" : old}) {
            type(screen, R.id.activity_otherphonelogin_codeEdit, code);
            click(screen, R.id.activity_otherphonelogin_completeBtn);
            await(() -> ShadowToast.showedToast("验证码错误或已过期"));
            // Clearing the toasts makes the next wait see a fresh toast rather than the previous
            // one.
            ShadowToast.reset();
            assertFalse(LoginManager.getInstance().isLogin());
        }
        type(screen, R.id.activity_otherphonelogin_codeEdit, current);
        click(screen, R.id.activity_otherphonelogin_completeBtn);
        await(() -> LoginManager.getInstance().isLogin());
        // the code is used up: binding with it again is refused
        OtherPhoneLoginActivity bind = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(app, OtherPhoneLoginActivity.class).putExtra("isBindTel", true)).setup().get();
        type(bind, R.id.activity_otherphonelogin_telEdit, MOBILE);
        type(bind, R.id.activity_otherphonelogin_codeEdit, current);
        // With isBindTel set, binding goes through the same code check, so the spent code gets the
        // same toast.
        click(bind, R.id.activity_otherphonelogin_completeBtn);
        await(() -> ShadowToast.showedToast("验证码错误或已过期"));
    }

    @Test
    public void bindThenChangeTheNumber() throws Exception {
        loginByCode(MOBILE);
        String second = "13900002222";
        OtherPhoneLoginActivity bind = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(app, OtherPhoneLoginActivity.class).putExtra("isBindTel", true)).setup().get();
        type(bind, R.id.activity_otherphonelogin_telEdit, second);
        type(bind, R.id.activity_otherphonelogin_codeEdit, sendCode(bind, second));
        click(bind, R.id.activity_otherphonelogin_completeBtn);
        await(bind::isFinishing);
        // The server holds a single user here, so its first record is the logged-in account, which
        // now carries the bound number.
        assertEquals(second, server.users.values().iterator().next().mobile);

        // 我 > 个人信息 shows the number; its row opens the change.
        org.robolectric.android.controller.ActivityController<MyInfoActivity> info =
                Robolectric.buildActivity(MyInfoActivity.class, new Intent(app, MyInfoActivity.class)).setup();
        assertEquals(second, ((TextView) info.get().findViewById(R.id.activity_myinfo_telText)).getText().toString());
        // Changing the number takes two screens. The first confirms the current number with a code
        // sent to it.
        click(info.get(), R.id.activity_myinfo_telRel);
        ChangePhoneActivity old = next(info.get(), ChangePhoneActivity.class);
        assertEquals(second, ((TextView) old.findViewById(R.id.activity_otherphonelogin_telValue)).getText().toString());
        type(old, R.id.activity_otherphonelogin_codeEdit, sendCode(old, second));
        click(old, R.id.activity_otherphonelogin_completeBtn);
        await(old::isFinishing);
        // The confirmation screen hands over to a fresh ChangePhoneActivity, where the new number
        // is entered.
        ChangePhoneActivity fresh = next(old, ChangePhoneActivity.class);
        String third = "13700003333";
        type(fresh, R.id.activity_otherphonelogin_telEdit, third);
        type(fresh, R.id.activity_otherphonelogin_codeEdit, sendCode(fresh, third));
        click(fresh, R.id.activity_otherphonelogin_completeBtn);
        await(fresh::isFinishing);
        assertEquals(third, server.users.values().iterator().next().mobile);
        assertEquals(third, LoginManager.getInstance().user.mobile);
        // Resuming refreshes the info screen from the updated local user.
        info.pause().resume();
        assertEquals(third, ((TextView) info.get().findViewById(R.id.activity_myinfo_telText)).getText().toString());
    }

    @Test
    public void profileSetsNicknameAndPortraitThenSignsOut() throws Exception {
        loginByCode(MOBILE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // jump only starts MyInfoActivity, so the test builds the activity from the intent it
        // captured.
        MyInfoActivity.jump(host);
        org.robolectric.android.controller.ActivityController<MyInfoActivity> controller =
                Robolectric.buildActivity(MyInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        MyInfoActivity info = controller.get();
        click(info, R.id.activity_myinfo_nameRel);
        AddNickActivity nick = next(info, AddNickActivity.class);
        type(nick, R.id.activity_addnick_nameEdit, "老王");
        // On this screen, the button with the phone-login id is the one that submits the nickname.
        click(nick, R.id.activity_addnick_phoneLoginBtn);
        await(nick::isFinishing);
        assertEquals("老王", server.users.values().iterator().next().nickname);
        controller.pause().resume();
        assertEquals("老王", ((TextView) info.findViewById(R.id.activity_myinfo_nameText)).getText().toString());

        // A blank 200 by 200 PNG in the cache directory is the picture the album returns below.
        File picture = new File(app.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.activity_myinfo_iconRel);
        CropActivity crop = next(info, CropActivity.class);
        // CropActivity asks for a picture with ACTION_GET_CONTENT, and the test answers that
        // request with the PNG's file URI.
        Intent album = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(crop).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        click(crop, R.id.activity_crop_sure);
        await(crop::isFinishing);
        // The upload leaves a URL under the server's files/ path. The rest of the URL is the
        // stored file's key, and the local user gets the same URL.
        String portrait = server.users.values().iterator().next().portrait;
        assertTrue(portrait, portrait.startsWith(server.url() + "files/"));
        assertNotNull(server.files.get(portrait.substring((server.url() + "files/").length())));
        assertEquals(portrait, UserInfo.getInstance().userBean.portrait);
        // the head icon shows the stored picture
        android.widget.ImageView icon = new com.android.project.ui.main.view.UserHeadIconView(info).findViewById(R.id.view_userheadicon_icon);
        // A new head icon view loads the portrait asynchronously. A BitmapDrawable shows that the
        // picture arrived.
        await(() -> icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        click(info, R.id.activity_myinfo_signOutBtn);
        await(info::isFinishing);
        assertFalse(LoginManager.getInstance().isLogin());
        // Signing out also ends the session on the server, leaving no tokens.
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void recommendSharesThroughWeChat() throws Exception {
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class,
                new Intent(app, RecommendActivity.class)).setup().get();
        File share = new File(com.android.project.util.file.FileUtil.getSharePath(), "invitefrand8");
        // shareReady is a private field, read by reflection, that tells when the share picture has
        // been written.
        await(() -> ReflectionHelpers.<Boolean>getField(recommend, "shareReady"));
        assertTrue(share.length() > 0);
        click(recommend, R.id.activity_recommend_shareBtn);
        // No WeChat client is installed in the test environment, so sharing stops at this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelTheAccount() throws Exception {
        loginByCode(MOBILE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LogOffActivity.jump(host, 0);
        LogOffActivity logOff = next(host, LogOffActivity.class);
        click(logOff, R.id.activity_logoff_logoffBtn);
        // Until the agreement image is ticked, the cancel button opens no dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        click(logOff, R.id.activity_logoff_aggressImg);
        click(logOff, R.id.activity_logoff_logoffBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two confirmations come in a row. Running the looper lets the second dialog appear before
        // its button is pressed.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(logOff::isFinishing);
        // Cancelling deletes the user on the server and logs out locally.
        assertTrue(server.users.isEmpty());
        assertFalse(LoginManager.getInstance().isLogin());
    }
}
