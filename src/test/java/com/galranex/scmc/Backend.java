package com.galranex.scmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.utils.base64.CryptoUtil;

import fi.iki.elonen.NanoHTTPD;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The tests' one helper: the backend replacement started once on this machine with the app
 * pointed at it, the driver's login state, and the phone's main thread idled until a reply lands.
 */
public final class Backend {
    public static final String DRIVER = "13800000001";
    public static final BackendServer SERVER = start();

    private static BackendServer start() {
        try {
            BackendServer server = new BackendServer(0);
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            System.setProperty("scmc.server", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fresh server data, and the driver's preferences as a login leaves them. */
    public static Application loggedIn() {
        SERVER.reset();
        try {
            // a new process: FileProvider keeps the storage roots of the last one's files
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.saveString(app, "userName", DRIVER);
        SpUtil.saveString(app, "photoNumber", DRIVER);
        SpUtil.saveString(app, "fullName", "张建国");
        SpUtil.saveString(app, "password", CryptoUtil.digestByMD5("123456"));
        SpUtil.saveString(app, "simSerialNumber", "SIM-1");
        return app;
    }

    /** Runs the main thread until the condition holds; replies arrive there. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A tap, then the main thread run so its effects and ButterKnife's debounce reset land. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call another party makes to the server (a guard's PDA, another phone), as JSON. */
    public static JSONObject post(String call, Object params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(SERVER.baseUrl() + "/scmc/" + call).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
