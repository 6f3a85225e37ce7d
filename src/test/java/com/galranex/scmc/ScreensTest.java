/*
 * Opens screens under Robolectric with a logged-in driver and checks what they show from Backend's
 * replies. This covers the home screen's help and message web pages with their query parameters,
 * the smart warehouse truck, label and QR image, the barcode screen, and the trading hall's two
 * tabs. Navigation is checked in two steps: a tap on the home screen records the next started
 * intent, and that same intent then builds the target activity, so the screen receives the extras
 * the tap supplied. Asynchronous loads are awaited with waitFor before any view text is read.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galranex.scmc.activity.BidFailActivity;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.MainActivity;
import com.galranex.scmc.activity.SmartWarehouseActivity;
import com.galranex.scmc.activity.TradingHallActivity;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.galranex.scmc.activity.webview.MyWebView;
import com.galranex.scmc.fragment.bidcenter.BidHallFrag;
import com.galranex.scmc.fragment.bidcenter.GrabHallFrag;
import com.galranex.scmc.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Jobs 15, 18, 19 and 24: the large barcode, the web pages, the smart warehouse code, the trading hall. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Every test here acts as a logged-in driver.
        Backend.loggedIn();
    }

    /**
     * Returns the last URL loaded into the activity's WebView with id webview, read through its
     * Robolectric shadow.
     */
    private static String loaded(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirAddressWithTheirParameters() {
        // Only Latitude is saved, so the help page's lng parameter comes out empty rather than
        // missing.
        SpUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "Latitude", "31.2");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TextView count = home.findViewById(R.id.tv_to_be_transported_count);
        // Waiting for the to-be-transported count shows the home screen's data has loaded before
        // the card is tapped.
        waitFor(() -> "2".equals(count.getText().toString()));
        tap(home.findViewById(R.id.cardview));
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(HtmlWebView.class.getName(), help.getComponent().getClassName());
        HtmlWebView page = Robolectric.buildActivity(HtmlWebView.class, help).setup().get();
        // Uri.parse puts everything after # into the fragment, so "#/" is removed to let
        // getQueryParameter see lat and lng. The raw URL is still checked, hash route included.
        Uri url = Uri.parse(loaded(page).replace("#/", ""));
        assertTrue(loaded(page).startsWith("http://portal.example/wolaiyun_plugin/#/addDriverHelp?"));
        assertEquals("31.2", url.getQueryParameter("lat"));
        assertEquals("", url.getQueryParameter("lng"));

        // The message entry opens MyWebView on the message page, with its title set from the
        // intent.
        tap(home.findViewById(R.id.rl_msg));
        MyWebView message = Robolectric.buildActivity(MyWebView.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("http://portal.example/wolaiyun/message.html", loaded(message));
        assertEquals("消息", ((TextView) message.findViewById(R.id.tv_title)).getText().toString());
        // An intent carrying only gourl, with no url extra, must still load that address.
        Intent noUrl = new Intent().setClassName("com.galranex.scmc", MyWebView.class.getName()).putExtra("gourl", "http://portal.example/");
        assertEquals("http://portal.example/", loaded(Robolectric.buildActivity(MyWebView.class, noUrl).setup().get()));
    }

    @Test
    public void smartWarehouseShowsTheTruckTheLoadLabelAndTheQrCode() {
        // The TU is accepted for the driver first so the warehouse screen has an order to show.
        // The truck number arrives asynchronously, and the QR bitmap is 400 pixels wide.
        Backend.post("driverVehicleService/driverAcceptOrder", Map.of("tuCode", "TU20261218001", "driverTel", Backend.DRIVER));
        SmartWarehouseActivity activity = Robolectric.setupActivity(SmartWarehouseActivity.class);
        TextView truck = activity.findViewById(R.id.tv_truck_number);
        waitFor(() -> "沪A12345".equals(truck.getText().toString()));
        assertEquals("装货", ((TextView) activity.findViewById(R.id.tv_load_sign)).getText().toString());
        assertEquals(400, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void barcodeScreenShowsTheTuAsALargeBarcode() {
        // The tuCode extra drives both the title, prefixed with "TU:", and an 800-pixel-wide
        // barcode bitmap.
        Intent intent = new Intent().setClassName("com.galranex.scmc", LoadBarCodeActivity.class.getName()).putExtra("tuCode", "TU20261218001");
        LoadBarCodeActivity activity = Robolectric.buildActivity(LoadBarCodeActivity.class, intent).setup().get();
        assertEquals("TU:TU20261218001", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(800, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_bar_code)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void tradingHallOpensFromTheHomeTabAndSwitchesBetweenItsTwoPagesWithTheServersRows() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        tap(home.findViewById(R.id.rl_trading_hall));
        Intent hall = shadowOf(home).getNextStartedActivity();
        assertEquals(TradingHallActivity.class.getName(), hall.getComponent().getClassName());
        TradingHallActivity activity = Robolectric.buildActivity(TradingHallActivity.class, hall).setup().get();
        // The hall opens on GrabHallFrag. Its list must have three adapter rows and at least one
        // laid-out child before a row's waybill number can be read.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof GrabHallFrag);
        RecyclerView grab = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grab.getAdapter().getItemCount() == 3 && grab.getChildCount() > 0);
        assertEquals("GR20261218001", ((TextView) grab.getChildAt(0).findViewById(R.id.tv_waybill_num)).getText().toString());

        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("竞价大厅", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tapping the second tab swaps in BidHallFrag; its pager's page 1 must carry the title
        // checked here. The first page's list is found through the pager's first child, once the
        // pager has added it and its adapter holds two rows.
        tap(tabs.getChildAt(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof BidHallFrag);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("已投标", pager.getAdapter().getPageTitle(1));
        waitFor(() -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView bids = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Laid-out children are awaited as well, since getChildAt needs bound rows, not just
        // adapter data.
        waitFor(() -> bids.getChildCount() == 2);
        assertEquals("BD20261218001", ((TextView) bids.getChildAt(0).findViewById(R.id.tv_msg_info)).getText().toString());
        // BidFailActivity started with no extras must still show bid info text beginning with the
        // bid-number label.
        BidFailActivity fail = Robolectric.setupActivity(BidFailActivity.class);
        assertTrue(((TextView) fail.findViewById(R.id.tv_bid_info)).getText().toString().startsWith("竞价单号"));
    }
}
