/*
 * Pins down the helpers that the screens and upload jobs depend on by calling each one directly
 * with known inputs: CryptoUtil's digest, OtherUtil's coordinate conversion, DataFormatUtil's time
 * text, the CommonJson reply wrappers, and HttpUtil's routing of results into a callback. The
 * first four tests run synchronously. The last runs with a logged-in driver and waits on each
 * asynchronous reply before making the next call.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.mapapi.model.LatLng;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.CommonJson;
import com.galranex.scmc.module.CommonJson4List;
import com.galranex.scmc.module.IndexCount;
import com.galranex.scmc.utils.DataFormatUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.base64.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** The rules the jobs rest on: the password digest, coordinates, time format and reply parsing. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void passwordDigestIsLowercaseHexMd5() {
        // Both expected values are 32-character lowercase hex strings. The empty string must still
        // yield a digest rather than null or an error.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CryptoUtil.digestByMD5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CryptoUtil.digestByMD5(""));
    }

    @Test
    public void baiduCoordinatesBecomeGcj02() {
        // GCJ-02 to BD-09 is the published forward rule; BD2GCJ must undo it
        double x = 121.4737, y = 31.2304, xPi = Math.PI * 3000.0 / 180.0;
        // z and theta apply the forward rule to the GCJ-02 point, including its small sine and
        // cosine corrections. Adding 0.006 and 0.0065 then gives the BD-09 latitude and longitude;
        // LatLng takes latitude first.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        LatLng gcj = OtherUtil.BD2GCJ(new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065));
        // The round trip may differ from the start by up to 1e-5 degrees rather than match
        // exactly.
        assertEquals(y, gcj.latitude, 1e-5);
        assertEquals(x, gcj.longitude, 1e-5);
    }

    @Test
    public void timesShowAsDateAndMinutesInThePhonesZone() {
        TimeZone zone = TimeZone.getDefault();
        // The JVM default zone affects every later test, so the old zone is restored in finally
        // even when the assertion fails. The fixed instant must render as year-month-day
        // hour:minute in that zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2025-12-18 09:00", DataFormatUtil.formatyMdHm(1766019600000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void repliesParseIntoListsAndObjects() {
        // A list reply whose data is a single object, not an array, becomes a one-element list. A
        // non-200 status yields an empty list rather than null.
        CommonJson4List<IndexCount> list = CommonJson4List.fromJson(
                "{\"statusCode\":\"200\",\"data\":{\"tuCode\":\"T1\",\"orderWaitTransCount\":\"3\"}}", IndexCount.class);
        assertEquals("T1", list.getData().get(0).getTuCode());
        assertEquals(0, CommonJson4List.fromJson("{\"statusCode\":\"500\",\"message\":\"no\"}", String.class).getData().size());
        assertEquals("60", CommonJson.fromJson("{\"statusCode\":\"200\",\"data\":\"60\"}", String.class).getData());
        // CommonJson returns null for an empty reply string instead of throwing.
        assertNull(CommonJson.fromJson("", String.class));
    }

    @Test
    public void httpCallsReportDataTheServersRefusalOrTheNetworkError() {
        // The callback appends each outcome in arrival order. Each waitFor blocks until that
        // call's result is in, so the three calls finish in sequence and the final list order is
        // fixed.
        Backend.loggedIn();
        List<String> seen = new ArrayList<>();
        HttpCallBack<IndexCount> callBack = new HttpCallBack<IndexCount>() {
            @Override
            public void onSuccess(List<IndexCount> list) {
                seen.add("ok " + list.get(0).getOrderWaitTransCount());
            }

            @Override
            public void onFail(String message) {
                seen.add("fail " + message);
            }
        };
        HttpUtil.getData(RuntimeEnvironment.getApplication(), "appIndexService", "appIndexCount", Map.of("account", Backend.DRIVER), IndexCount.class, false, callBack);
        waitFor(() -> seen.size() == 1);
        // An unknown account reaches onFail with the server's own message. An unknown service path
        // reaches onFail with the generic network error text instead.
        HttpUtil.getData(RuntimeEnvironment.getApplication(), "appIndexService", "appIndexCount", Map.of("account", "000"), IndexCount.class, false, callBack);
        waitFor(() -> seen.size() == 2);
        HttpUtil.getData(RuntimeEnvironment.getApplication(), "no/such", "call", Map.of(), IndexCount.class, false, callBack);
        waitFor(() -> seen.size() == 3);
        assertEquals(List.of("ok 2", "fail 账号不存在", "fail 网络连接失败，请稍后重试"), seen);
    }
}
