/*
 * Tests two web screens that carry the signed-in session: the points mall, whose menu leads to the
 * address list and form, and the invitations page, whose menu item changes with the page shown.
 * setUp starts a StubServer and signs a user in; tearDown idles the main looper, then stops the
 * server. Form input is checked both on the screen and in the server's State, and list screens are
 * cycled through pause, stop, restart and resume so they reload.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AddressActivity;
import com.ixmebex.duoduolicai.activity.MyRequestActivity;
import com.ixmebex.duoduolicai.activity.PointMallActivity;
import com.ixmebex.duoduolicai.address.NewAddressActivity;
import com.ixmebex.duoduolicai.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** The points mall (web with the session cookie) → menu → addresses: add, edit, delete; my invitations: rules and share. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Every test here needs a signed-in user, so one is created before each.
        signedInUser(server, "13800000016", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        // Idles the main looper first, so posted work such as click re-enabling runs before the
        // server stops.
        ContentTests.close(server);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_page_domain)
                + RuntimeEnvironment.getApplication().getString(R.string.point_mall_url);
        PointMallActivity.startSelf(RuntimeEnvironment.getApplication(), R.string.point_mall, url, PointMallActivity.class);
        PointMallActivity mall = next(PointMallActivity.class);
        assertTrue(waitFor(3000, () -> url.equals(loadedUrl(mall))));
        // The session cookie has to be set for the page URL before the page loads.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(StubServer.COOKIE + "="));

        shadowOf(mall).clickMenuItem(R.id.action_promotion_point);
        // The address list is taken from the app's started activities and built with a controller
        // so it can be restarted later.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), list.getComponent().getClassName());
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class, list).setup();
        AddressActivity addresses = c.get();
        assertTrue(waitFor(3000, () -> texts(addresses).contains("暂无收货地址")));

        // add: a 10-digit phone is refused, then the picker fills the region
        ContentTests.withText(addresses, "新增收货地址").performClick();
        NewAddressActivity form = next(NewAddressActivity.class);
        type(form, R.id.et_name, "张三");
        // A 10-digit phone is refused on the form, so nothing reaches the server.
        type(form, R.id.et_phone, "1390000001");
        type(form, R.id.et_detail_address, "长安街1号");
        // The action_recharge_record menu item saves the address on this form.
        shadowOf(form).clickMenuItem(R.id.action_recharge_record);
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(state().addresses.isEmpty());
        type(form, R.id.et_phone, "13900000001");
        click(form, R.id.ll_select_province);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Gives the picker time to fill its lists before OK takes the default region.
        settle(300);
        picker.findViewById(R.id.box_btn_ok).performClick();
        assertEquals("北京市北京市东城区", text(form, R.id.tv_province));
        shadowOf(form).clickMenuItem(R.id.action_recharge_record);
        assertTrue(toastShows("地址添加成功"));
        assertTrue(form.isFinishing());
        State.Address a = state().addresses.get(0);
        assertEquals("13900000001", a.phone);
        assertEquals("北京市北京市东城区", a.address);
        // The first address saved becomes the default, "1".
        assertEquals("1", a.isDefault);

        // back on the list: edit the row
        c.pause().stop().restart().start().resume();
        assertTrue(waitFor(3000, () -> texts(addresses).contains("北京市北京市东城区长安街1号")));
        // Laying the list out makes its rows exist, so findViewById reaches the first row's edit
        // and delete buttons.
        RecyclerView rv = ContentTests.list(addresses);
        rv.findViewById(R.id.tv_address_edit).performClick();
        form = next(NewAddressActivity.class);
        assertEquals("张三", text(form, R.id.et_name));
        type(form, R.id.et_name, "李四");
        shadowOf(form).clickMenuItem(R.id.action_recharge_record);
        assertTrue(toastShows("地址修改成功"));
        assertEquals("李四", state().addresses.get(0).name);

        // delete after confirming
        c.pause().stop().restart().start().resume();
        assertTrue(waitFor(3000, () -> texts(addresses).contains("李四")));
        rv.findViewById(R.id.tv_address_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(3000, () -> state().addresses.isEmpty()));
        assertTrue(waitFor(3000, () -> texts(addresses).contains("暂无收货地址")));
    }

    @Test
    public void myInvitationsShowTheRulesAndShare() {
        String pages = RuntimeEnvironment.getApplication().getString(R.string.base_page_domain);
        MyRequestActivity.startSelf(RuntimeEnvironment.getApplication(), R.string.my_request, pages + "my_request", MyRequestActivity.class);
        MyRequestActivity request = next(MyRequestActivity.class);
        WebView web = webView(request);
        assertTrue(waitFor(3000, () -> (pages + "my_request").equals(loadedUrl(request))));
        // Calling onPageStarted by hand makes the screen retitle itself for that URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, pages + "my_request", null);
        assertEquals("我的邀请", text(request, R.id.tv_toolbar));
        shadowOf(request).clickMenuItem(R.id.action_request_rule);
        WebView rules = ShadowDialog.getLatestDialog().findViewById(R.id.wv_rule);
        assertEquals(pages + "request_rule", shadowOf(rules).getLastLoadedUrl());

        // the invitation log page: the same item now shares
        shadowOf(web).getWebViewClient().onPageStarted(web, pages + "share_log", null);
        assertEquals("邀请记录", text(request, R.id.tv_toolbar));
        shadowOf(request).clickMenuItem(R.id.action_request_rule);
        assertTrue(waitFor(3000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.xtv_share_wechat) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.xtv_share_wechat).performClick();
        // Sharing opens the WXEntryActivity screen, which shows the success toast.
        next(WXEntryActivity.class);
        assertTrue(toastShows("分享成功"));
    }

    private State state() {
        return server.state();
    }
}
