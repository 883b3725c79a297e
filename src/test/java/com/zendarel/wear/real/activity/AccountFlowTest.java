/*
 * Walks the account screens from ActivitySplash under the manifest's application: the agreement
 * dialog, QR login, the stored login a later start reads, device binding, settings, membership and
 * logout. Each test resets LoginManager, the preferences and the player, then taps dialogs and
 * views. It follows each screen start with PlaySteps.started and builds the requested screen from
 * the recorded intent, since Robolectric only records starts. A new process is imitated by nulling
 * LoginManager's in-memory fields, leaving only what was stored. Unlike PlaySteps.freshStart,
 * setUp leaves the SDK setup to the splash.
 */
package com.zendarel.wear.real.activity;

import static com.zendarel.wear.base.PlaySteps.click;
import static com.zendarel.wear.base.PlaySteps.open;
import static com.zendarel.wear.base.PlaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rich.czlylibary.bean.QnxQrCodeUserInfo;
import com.rich.czlylibary.manager.CzlyInit;
import com.zendarel.wear.R;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.HttpProxy$28;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DeviceBindFileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4, 16-18 from the splash, under the manifest's application, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    @Before
    public void setUp() {
        // The server and the player binding must exist before any splash is built.
        TestSupport.server();
        TestSupport.hostPlayer();
        // The user grants the phone permission when asked; the watch has its Android id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c3b9d7f2468");
        // LoginManager and the preferences cache are static: a new install for each test.
        LoginManager.instance.callbacks.clear();
        SPUtils.getInstance().clear(true);
        // Run after clearing the preferences, so neither memory nor storage holds a user.
        LoginManager.instance.logout();
    }

    @Test
    public void firstStartWithAgreementAcceptedReachesLogin() {
        // The watch's IMEI, which the granted phone permission lets the app read.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setImei("860000000000001");
        // The IMEI is set first because the splash reads it while starting.
        ActivitySplash splash = startSplash();
        agreement(com.heytap.wearable.R.id.positive_id);
        started(ActivityLogin.class);
        // Accepting the agreement finishes the splash once the login screen is asked for.
        assertTrue(splash.isFinishing());
        // The SDK's device id is the IMEI set above, which shows the permission path was taken.
        assertEquals("860000000000001", CzlyInit.getInstance().getSmartDeviceId());
    }

    @Test
    public void refusedAgreementLeavesTheApp() {
        ActivitySplash splash = startSplash();
        agreement(com.heytap.wearable.R.id.negative_id);
        assertTrue(splash.isFinishing());
        // Null means no screen at all was asked for after the refusal.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void qrLoginCompletesAfterThePhoneConfirms() {
        startSplash();
        agreement(com.heytap.wearable.R.id.positive_id);
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class, started(ActivityLogin.class)).setup().get();
        TestSupport.waitFor("the QR code", () -> !LoginManager.instance.sessionKey.isEmpty());
        // Kept to tell the new code apart from this one.
        String first = LoginManager.instance.sessionKey;
        // Tapping the code gets a new one; the login waits until the phone confirms it.
        click(screen.qrCodeView);
        TestSupport.waitFor("a new QR code", () -> !LoginManager.instance.sessionKey.isEmpty()
                && !LoginManager.instance.sessionKey.equals(first));
        // A new code alone must not log the user in.
        assertFalse(LoginManager.instance.isLoggedIn());
        TestSupport.server().confirmLogin(LoginManager.instance.sessionKey);
        // The login screen notices the confirmation and starts now playing.
        started(ActivityPlaying.class);
        assertTrue(LoginManager.instance.isLoggedIn());
        // No membership was set on the server, so the user is not a member.
        assertFalse(LoginManager.instance.isVip());
    }

    @Test
    public void secondStartGoesStraightToNowPlaying() {
        login();
        // A new process: only what was stored survives.
        LoginManager.instance.userInfo = null;
        startSplash();
        started(ActivityPlaying.class);
    }

    @Test
    public void loginConfirmedAfterLeavingTheScreenIsFinishedOnTheNextStart() {
        // The user leaves the login screen with the code shown; the phone confirms it after.
        startSplash();
        agreement(com.heytap.wearable.R.id.positive_id);
        ActivityController<ActivityLogin> screen = Robolectric.buildActivity(ActivityLogin.class, started(ActivityLogin.class)).setup();
        TestSupport.waitFor("the QR code", () -> !LoginManager.instance.sessionKey.isEmpty());
        // The screen is gone before the phone confirms, yet the login below must still complete.
        screen.pause().stop().destroy();
        TestSupport.server().confirmLogin(LoginManager.instance.sessionKey);
        TestSupport.waitFor("the login", () -> LoginManager.instance.isLoggedIn());
        // A new process: only what was stored survives.
        LoginManager.instance.userInfo = null;
        LoginManager.instance.vipTime = null;
        // This start has to store the details the earlier login had only in memory.
        startSplash();
        started(ActivityPlaying.class);
        // The details are now stored where the next start reads them.
        LoginManager.instance.userInfo = null;
        LoginManager.instance.vipTime = null;
        // True only if loadLoginInfo finds the details in storage, since memory was just cleared.
        assertTrue(LoginManager.instance.loadLoginInfo());
    }

    @Test
    public void aRefusedBindIsNotRecordedAsDone() {
        // The SDK set up as the splash does it; the watch holds a sign-in that the catalogue does
        // not know, so it refuses the bind.
        HttpProxy.initSdkIfMainProcess(RuntimeEnvironment.getApplication());
        LoginManager.instance.saveLoginUid(true, "100999");
        LoginManager.instance.userInfo = new QnxQrCodeUserInfo();
        LoginManager.instance.bindNonHomeDevice();
        // Waits for either outcome, a logout or a recorded bind, then requires that no bind was
        // recorded.
        TestSupport.waitFor("the bind's answer", () -> !LoginManager.instance.isLoggedIn() || DeviceBindFileUtil.isBound());
        assertFalse(DeviceBindFileUtil.isBound());
    }

    @Test
    public void agreementDialogLinksOpenThePrivacyAndUserAgreementPages() {
        startSplash();
        TestSupport.waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.heytap.wearable.R.id.hey_message);
        // The spans in text order: the first opens the privacy page, the second the user
        // agreement.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        // page() builds the QrcodeActivity the link started and reads the resource of its
        // background.
        assertEquals(R.drawable.ic_qr_secret, page());
        links[1].onClick(message);
        assertEquals(R.drawable.ic_qr_user, page());
    }

    @Test
    public void settingsShowTheMemberAndEachRowDoesItsPart() {
        login();
        // The billing stand-in answers unpaid unless the test itself makes this user a member.
        TestSupport.server().setMember(LoginManager.instance.getStoredUid(), true);
        // Asks the server, which now answers that this user is a member.
        LoginManager.instance.checkVipStatus();
        TestSupport.waitFor("the membership", () -> LoginManager.instance.isVip());
        // A new process restores the checked membership.
        LoginManager.instance.userInfo = null;
        LoginManager.instance.vipTime = null;
        assertTrue(LoginManager.instance.loadLoginInfo());
        // The restored vipTime is the value the check stored.
        assertEquals("000000", LoginManager.instance.vipTime);
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The shown name is masked: three digits, four asterisks, three digits.
        assertTrue(setting.userNameText.getText().toString().matches("\\d{3}\\*{4}\\d{3}"));
        // Index 2 of getCompoundDrawables is the right-hand drawable, which should be the member
        // icon.
        assertEquals(R.mipmap.ic_name_vip, shadowOf(setting.userNameText.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals("续费会员", setting.openVipText.getText().toString());
        assertEquals("版本号：1.1.0", setting.versionText.getText().toString());
        // click() waits out the double-tap window, so these rows can be tapped one after another.
        click(setting.clearLayout);
        assertEquals("清除完成", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.heytap.wearable.R.id.hey_tv_toast)).getText().toString());
        click(setting.agreementLayout);
        assertEquals(R.drawable.ic_qr_user, page());
        click(setting.privacyLayout);
        assertEquals(R.drawable.ic_qr_secret, page());
        click(setting.userNameLayout);
        started(ActivityUserInfo.class);
    }

    @Test
    public void openingMembershipNeedsALoginAndOffersTheUnpaidUserToJoin() {
        // Without a login, the first tap leads to the login screen.
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        click(setting.openVipLayout);
        started(ActivityLogin.class);
        login();
        // The same settings instance, now with a logged-in non-member, opens ActivityOpenVip.
        click(setting.openVipLayout);
        ActivityOpenVip vip = open(ActivityOpenVip.class);
        assertEquals("开通会员", vip.titleBar.getTitleTextView().getText().toString());
        assertEquals("使用手机扫描二维码\n开通白金会员", vip.noticeText.getText().toString());
    }

    @Test
    public void logoutReturnsToLogin() {
        login();
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        info.findViewById(R.id.tv_logout).performClick();
        // The logout waits for confirmation in a dialog; its positive button is tapped.
        ShadowDialog.getLatestDialog().findViewById(com.heytap.wearable.R.id.positive_id).performClick();
        started(ActivityLogin.class);
        assertFalse(LoginManager.instance.isLoggedIn());
    }

    @Test
    public void errorCode999022OpensActivityVip() {
        login();
        Robolectric.buildActivity(ActivitySetting.class).setup();
        // The catalogue refuses the membership check with 999022 (the stand-in never does).
        new HttpProxy$28(null).onFailed("999022", "");
        Robolectric.buildActivity(ActivityVip.class, started(ActivityVip.class)).setup();
        // Besides opening ActivityVip, this code logs the user out.
        assertFalse(LoginManager.instance.isLoggedIn());
    }

    /** The image the agreement page that was just opened shows. */
    private static int page() {
        // open() takes the next QrcodeActivity start, so each call uses up one page opening.
        return shadowOf(open(QrcodeActivity.class).qrCodeView.getBackground()).getCreatedFromResId();
    }

    private static ActivitySplash startSplash() {
        // setup() takes the splash to resumed; the agreement dialog may appear only after looper
        // work, which is why agreement() waits for it.
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    private static void agreement(int button) {
        TestSupport.waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    /** First start to now-playing: agreement, login screen, QR code, the phone confirms. */
    private static void login() {
        // Ends when now playing is asked for; callers rely on that start, not on isLoggedIn, as
        // the sign of a finished login.
        startSplash();
        agreement(com.heytap.wearable.R.id.positive_id);
        Robolectric.buildActivity(ActivityLogin.class, started(ActivityLogin.class)).setup();
        TestSupport.waitFor("the QR code", () -> !LoginManager.instance.sessionKey.isEmpty());
        TestSupport.server().confirmLogin(LoginManager.instance.sessionKey);
        started(ActivityPlaying.class);
    }
}
