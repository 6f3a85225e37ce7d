/*
 * Exercises the TU list, the accept screen and the order details screen against Backend with a
 * logged-in driver. The accept helper opens TuAcceptActivity with a tuCode and isAccept false,
 * then waits for its list to become visible. tapRow populates the ListView shadow, clicks a row
 * and idles the main looper so the click's posted work has run. Results are checked on the
 * server's TU status, on the list reloading after RESULT_OK, and on the details screen's weights,
 * detail lines and product images, including images loaded by Picasso.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.SERVER;
import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galranex.scmc.activity.OrderInfoActivity;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.activity.TuListActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 10, 11 and 12: the TU list, accepting a TU and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class TuAcceptTest {

    @Before
    public void setUp() {
        // Every test here acts as a logged-in driver.
        Backend.loggedIn();
    }

    /**
     * Builds the accept screen for the given TU and waits until its list is visible before
     * returning it.
     */
    private static TuAcceptActivity accept(String tuCode) {
        Intent intent = new Intent().setClassName("com.galranex.scmc", TuAcceptActivity.class.getName())
                .putExtra("tuCode", tuCode).putExtra("isAccept", false);
        TuAcceptActivity activity = Robolectric.buildActivity(TuAcceptActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void tapRow(ListView list, int position) {
        // populateItems lays out the adapter's rows so getChildAt returns a view. Idling the main
        // looper then runs whatever the click posted.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void listOpensAcceptAndReloadsAfterAnAccept() {
        TuListActivity activity = Robolectric.setupActivity(TuListActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // The list holds two TUs. Tapping the first must start TuAcceptActivity for a result, with
        // that tuCode and isAccept false.
        waitFor(() -> list.getAdapter().getCount() == 2);
        tapRow(list, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TuAcceptActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("TU20261218001", started.intent.getStringExtra("tuCode"));
        assertFalse(started.intent.getBooleanExtra("isAccept", true));

        TuAcceptActivity accept = accept("TU20261218001");
        // Ticking the box and tapping row 3 accepts the TU, which the server records as TRANSIT.
        // Feeding RESULT_OK back to the list makes it reload, leaving one row.
        tap(accept.findViewById(R.id.iv));
        tapRow(accept.findViewById(R.id.listView), 3);
        waitFor(() -> accept.isFinishing());
        assertEquals("TRANSIT", SERVER.tu("TU20261218001").getString("status"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void acceptIsRefusedUntilTheAgreementIsTickedUnlessNotOnThePlatform() {
        TuAcceptActivity activity = accept("TU20261218001");
        ListView list = activity.findViewById(R.id.listView);
        // On this TU the agreement row is visible and row 3 submits. While the box is unticked,
        // submitting shows the agreement toast and the TU stays WAIT.
        assertEquals("装运单数量：2", ((TextView) activity.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r_xieyi).getVisibility());
        tapRow(list, 3);
        assertEquals("请先阅读协议,只有同意协议内容才可提交。", ShadowToast.getTextOfLatestToast());
        assertEquals("WAIT", SERVER.tu("TU20261218001").getString("status"));
        ImageView box = activity.findViewById(R.id.iv);
        // Two taps tick and then untick the box, so submitting still leaves the TU at WAIT. A
        // third tap ticks it, and the accept finishes with RESULT_OK.
        tap(box);
        tap(box);
        tapRow(list, 3);
        assertEquals("WAIT", SERVER.tu("TU20261218001").getString("status"));
        tap(box);
        tapRow(list, 3);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // With no agreement row, the submit sits at row 2. The server refuses it with the
        // in-transit message, and the list must be enabled again after the refusal.
        TuAcceptActivity notPlatform = accept("TU20261219001");
        assertEquals(View.GONE, notPlatform.findViewById(R.id.r_xieyi).getVisibility());
        tapRow(notPlatform.findViewById(R.id.listView), 2);
        waitFor(() -> "您还有运输中的装运单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((ListView) notPlatform.findViewById(R.id.listView)).isEnabled());
    }

    @Test
    public void orderDetailsShowWeightInTonnesAndTheDetailLines() {
        TuAcceptActivity accept = accept("TU20261218001");
        tapRow(accept.findViewById(R.id.listView), 1);
        // Row 1 starts the order details for a result, carrying the orderCode. PicassoProvider is
        // set up before the details screen is built so Picasso can load images there.
        Intent intent = shadowOf(accept).getNextStartedActivityForResult().intent;
        assertEquals("DO20261218001", intent.getStringExtra("orderCode"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        TextView weight = info.findViewById(R.id.weight);
        // The order weight is awaited, then checked with its unit suffix; detail line weights show
        // two decimals, as in "7.00".
        waitFor(() -> weight.getText().length() > 0);
        assertEquals("12.34吨", weight.getText().toString());
        assertEquals("华东一号工厂", ((TextView) info.findViewById(R.id.source_name)).getText().toString());
        assertEquals("苏州配送中心", ((TextView) info.findViewById(R.id.dc_name)).getText().toString());
        ListView details = info.findViewById(R.id.detailListView);
        assertEquals(2, details.getAdapter().getCount());
        shadowOf(details).populateItems();
        View first = details.getChildAt(0);
        assertEquals("7.00", ((TextView) first.findViewById(R.id.delivery_weight)).getText().toString());
        // The first line's image is the bundled product mipmap. The second comes from Picasso, so
        // the main looper is advanced in 100 ms steps until a bitmap is set.
        assertEquals(R.mipmap.product, shadowOf(((ImageView) first.findViewById(R.id.iv_product_image)).getDrawable()).getCreatedFromResId());
        ImageView juice = details.getChildAt(1).findViewById(R.id.iv_product_image);
        waitFor(() -> {
            // Picasso hands its results to the main thread in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return juice.getDrawable() instanceof BitmapDrawable;
        });

        // A second order without a weight hides the order's weight row and the weight row of its
        // only detail line.
        Intent second = new Intent(intent).putExtra("orderCode", "DO20261218002");
        OrderInfoActivity noWeight = Robolectric.buildActivity(OrderInfoActivity.class, second).setup().get();
        ListView lines = noWeight.findViewById(R.id.detailListView);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        assertEquals(View.GONE, noWeight.findViewById(R.id.r_weight).getVisibility());
        shadowOf(lines).populateItems();
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.l_weight).getVisibility());
    }
}
