/*
 * Serves the app's backend calls over HTTP on the loopback address, sending each
 * /scmc/{service}/{function} path to a handler that reads and changes in-memory JSON state loaded
 * by reset. serve first merges the request into one params object (JSON body, query or form
 * parameters, multipart fields). It then stores any uploaded file under a temp folder and hands
 * the handler that file's /files/ URL instead. Handlers turn a call down by throwing Refused,
 * which serve converts into a 500 reply, and build their answers with ok and reply. serve and the
 * state accessors are synchronized, so requests run one at a time.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Replacement for the company's backend, which can't be had: a small working server on this
 * machine with its own state, seeded from seed.json beside it. It checks what the app sends, keeps
 * what it uploads and answers from its state.
 *
 * Calls: POST /scmc/{service}/{function} with a JSON body, or a multipart form with "file";
 * GET /sms/getSmsCode?sms_mobile= ; GET /files/{name} for uploaded photos, else the images that
 * the seed names (data/files, plain placeholders). Replies are
 * {statusCode ("200" good), resultFlag, message, data (a list)}.
 *
 * No SMS can be sent from here: getSmsCode makes the code and writes it to the log instead.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.BackendServer [-Dexec.args=PORT]
 */
public class BackendServer extends NanoHTTPD {

    private final File uploads;
    private final Random random = new Random();
    private JSONObject seed;
    private JSONArray drivers;
    private JSONArray tus;
    private Map<String, String> smsCodes;
    private Map<String, JSONArray> trajectories;

    public BackendServer(int port) throws IOException {
        super("127.0.0.1", port);
        uploads = Files.createTempDirectory("scmc-uploads").toFile();
        reset();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("backend replacement on " + server.baseUrl() + " (app setting: -Dscmc.server=" + server.baseUrl() + ")");
        // Otherwise any byte on standard input, such as Enter, falls through to stop.
        if (System.in.read() < 0) {
            // no console to press Enter on: serve until the process is stopped
            Thread.currentThread().join();
        }
        server.stop();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        drivers = seed.getJSONArray("drivers");
        tus = seed.getJSONArray("tus");
        smsCodes = new HashMap<>();
        trajectories = new HashMap<>();
    }

    /** The code last sent to this phone, as the driver would read it from the SMS. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A driver's state: phone, passwordMd5, fullName, sim (of the latest login). */
    public synchronized JSONObject driver(String phone) {
        return find(drivers, "phone", phone);
    }

    /** A TU's state: status, its flow and "step" (the index of its current step), "operations". */
    public synchronized JSONObject tu(String tuCode) {
        return find(tus, "tuCode", tuCode);
    }

    public synchronized JSONArray trajectory(String tuCode) {
        return trajectories.computeIfAbsent(tuCode, k -> new JSONArray());
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.equals("/sms/getSmsCode")) {
                return json(sendSmsCode(session.getParms().get("sms_mobile")));
            }
            if (uri.startsWith("/files/")) {
                // getName keeps only the last path element, so /files/a/b.jpg looks up b.jpg.
                String name = new File(uri.substring(7)).getName();
                File file = new File(uploads, name);
                if (file.isFile()) {
                    return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new FileInputStream(file), file.length());
                }
                InputStream seeded = BackendServer.class.getResourceAsStream("/files/" + name);
                if (seeded == null) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
                }
                return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(name), seeded);
            }
            String[] parts = uri.split("/");
            if (parts.length != 4 || !parts[1].equals("scmc")) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            }
            Map<String, String> files = new HashMap<>();
            session.parseBody(files);
            // NanoHTTPD's parseBody puts a non-form request body under the postData key; without
            // one, the query or form parameters become params.
            JSONObject params = files.containsKey("postData")
                    ? JSON.parseObject(files.get("postData")) : new JSONObject(new HashMap<>(session.getParms()));
            for (Map.Entry<String, String> part : files.entrySet()) {
                if (!part.getKey().equals("file") && !part.getKey().equals("postData")) {
                    // a form field sent with a content type arrives as a temporary file
                    params.put(part.getKey(), new String(Files.readAllBytes(new File(part.getValue()).toPath()), StandardCharsets.UTF_8));
                }
            }
            if (files.containsKey("file")) {
                File kept = new File(uploads, System.nanoTime() + ".jpg");
                Files.copy(new File(files.get("file")).toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // The handler sees the upload as a URL served back by /files/, named by nanoTime
                // so repeated uploads get different names.
                params.put("file", baseUrl() + "/files/" + kept.getName());
            }
            System.out.println(parts[2] + "/" + parts[3] + " " + params);
            return json(call(parts[2] + "/" + parts[3], params));
        } catch (Refused e) {
            // Refusals still answer HTTP 200, with statusCode 500 and the message in the JSON
            // body.
            return json(reply("500", false, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            return json(reply("500", false, "服务器错误：" + e, null));
        }
    }

    private JSONObject call(String call, JSONObject p) {
        switch (call) {
            case "appUserService/appUserLogin": return login(p);
            case "appUserService/appUserReg": return register(p);
            case "appUserService/appUserResetPassword": return resetPassword(p);
            case "appUserService/appUserDuplicateLogined": return duplicateLogin(p);
            case "appIndexService/appIndexCount": return indexCount(p);
            case "appIndexService/appShowRemind": return ok(seed.getJSONArray("reminders"));
            case "appIndexService/appIndexAdvert": return ok(JSON.parseArray(seed.getJSONArray("banners").toJSONString().replace("{server}", baseUrl())));
            case "sysConfigService/appUploadPointCoordinateTime": return reply("200", true, "操作成功", seed.getJSONObject("config").getString("uploadPointSeconds"));
            case "transportOrderService/appGetDriverTuList": return tuList(p);
            case "transportOrderService/appGetTuDetailByCode": return ok(orders(required(tu(p.getString("tuCode")), "装运单不存在")));
            case "transportOrderService/appGetOrderDetailByCode": return orderDetail(p);
            case "transportOrderService/appGetSmartWarehouseInfo": return smartWarehouse(p);
            case "transportOrderService/appGetDriverHistoryOrder": return history(p);
            case "transportOrderService/appGetGrabHallList": return ok(seed.getJSONArray("grabHall"));
            case "transportOrderService/appGetBidList": return ok(seed.getJSONArray("bids").getJSONArray(p.getIntValue("index")));
            case "driverVehicleService/driverAcceptOrder": return accept(p);
            case "driverVehicleService/driverTranspOrderInfo": return ok(inTransit(inTransitTu(p.getString("driverTel"))));
            case "driverVehicleService/driverProcessOperation": return operate(p);
            case "trajectoryAppService/orderTrajectoryUpload": return uploadPoints(p, point(p.getString("lat"), p.getString("lng")));
            case "trajectoryAppService/batchOrderTrajectoryUpload": return uploadBatch(p);
            case "trajectoryAppService/getOrderTrajectory": return trajectoryOfOrder(p);
            default: throw new Refused("未知的接口：" + call);
        }
    }

    // ---- drivers

    private JSONObject sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return reply(null, false, "手机号码格式不正确", null);
        }
        // Six digits with leading zeros, so a draw of 4271 becomes 004271.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code + " (no SMS is sent by this replacement)");
        return reply(null, true, "验证码已发送", null);
    }

    private void checkSmsCode(JSONObject p) {
        String code = smsCodes.get(p.getString("driverTel"));
        if (code == null || !code.equals(p.getString("smsCode"))) {
            throw new Refused("验证码错误");
        }
        // A code passes one successful check only; a wrong code leaves it stored.
        smsCodes.remove(p.getString("driverTel"));
    }

    private JSONObject login(JSONObject p) {
        JSONObject driver = find(drivers, "phone", p.getString("account"));
        if (driver == null || !driver.getString("passwordMd5").equals(p.getString("password"))) {
            throw new Refused("账号或密码错误");
        }
        driver.put("sim", p.getString("simSerialNumber"));
        JSONObject user = new JSONObject();
        user.put("account", driver.getString("phone"));
        user.put("phone", driver.getString("phone"));
        user.put("fullName", driver.getString("fullName"));
        return ok(user);
    }

    private JSONObject register(JSONObject p) {
        String phone = p.getString("driverTel");
        if (find(drivers, "phone", phone) != null) {
            throw new Refused("该手机号已注册");
        }
        checkSmsCode(p);
        JSONObject driver = new JSONObject();
        driver.put("phone", phone);
        driver.put("passwordMd5", md5(p.getString("password")));
        driver.put("fullName", phone);
        driver.put("helpFlag", "N");
        drivers.add(driver);
        return reply("200", true, "注册成功", new JSONArray());
    }

    private JSONObject resetPassword(JSONObject p) {
        JSONObject driver = required(find(drivers, "phone", p.getString("driverTel")), "该手机号未注册");
        checkSmsCode(p);
        driver.put("passwordMd5", md5(p.getString("password")));
        return reply("200", true, "密码重置成功", new JSONArray());
    }

    /** "Y" when this account's latest login came from another SIM than the one asking. */
    private JSONObject duplicateLogin(JSONObject p) {
        JSONObject driver = required(find(drivers, "phone", p.getString("account")), "账号不存在");
        boolean elsewhere = driver.getString("sim") != null && !driver.getString("sim").equals(p.getString("simSerialNumber"));
        JSONObject info = new JSONObject();
        info.put("hasDuplicateLogined", elsewhere ? "Y" : "N");
        info.put("remindMsg", elsewhere ? "您的账号已在其他设备登录，请重新登录" : "");
        return ok(info);
    }

    private JSONObject indexCount(JSONObject p) {
        String phone = p.getString("account");
        JSONObject driver = required(find(drivers, "phone", phone), "账号不存在");
        int waiting = 0;
        int transit = 0;
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            if (phone.equals(tu.getString("driverTel"))) {
                waiting += "WAIT".equals(tu.getString("status")) ? 1 : 0;
                transit += "TRANSIT".equals(tu.getString("status")) ? 1 : 0;
            }
        }
        JSONObject tu = inTransitTuOrNull(phone);
        JSONObject count = new JSONObject();
        count.put("orderWaitTransCount", String.valueOf(waiting));
        count.put("orderWaitTransingCount", String.valueOf(transit));
        count.put("tuCode", tu == null ? "" : tu.getString("tuCode"));
        count.put("showDriverHelpFlag", driver.getString("helpFlag"));
        return ok(count);
    }

    // ---- TUs and orders

    private JSONObject tuList(JSONObject p) {
        JSONArray list = new JSONArray();
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            if ("WAIT".equals(tu.getString("status")) && p.getString("driverTel").equals(tu.getString("driverTel"))) {
                JSONObject info = new JSONObject();
                info.put("tuCode", tu.getString("tuCode"));
                info.put("statusName", "待接单");
                info.put("orderCount", tu.getJSONArray("orders").size());
                info.put("planLoadDate", tu.getString("appointLoadDateTimeStr").substring(0, 10));
                info.put("appointLoadDateTimeStr", tu.getString("appointLoadDateTimeStr"));
                list.add(info);
            }
        }
        return ok(list);
    }

    private JSONArray orders(JSONObject tu) {
        JSONArray list = new JSONArray();
        for (JSONObject order : tu.getJSONArray("orders").toJavaList(JSONObject.class)) {
            list.add(orderInfo(tu, order));
        }
        return list;
    }

    private JSONObject orderInfo(JSONObject tu, JSONObject order) {
        JSONObject source = site(tu.getString("sourceCode"));
        JSONObject dc = site(tu.getString("dcCode"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"orderCode", "lineName", "loadTypeName", "maxWeight", "appointUnloadDateTimeStr", "receiptPhoto"}) {
            info.put(key, order.get(key));
        }
        for (String key : new String[]{"tuCode", "sourceCode", "belongToPlatform", "canReviewOfflineOrder", "planLoadDate",
                "appointLoadDateTimeStr", "appoinStartTime", "appointEndTime"}) {
            info.put(key, tu.get(key));
        }
        info.put("statusName", statusName(tu));
        info.put("sourceName", source.getString("name"));
        info.put("warehouseAddr", source.getString("address"));
        info.put("dcName", dc.getString("name"));
        info.put("dcAddr", dc.getString("address"));
        info.put("canUploadReceiptFlag", "DONE".equals(tu.getString("status")) ? "Y" : "N");
        return info;
    }

    private JSONObject orderDetail(JSONObject p) {
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            JSONObject order = find(tu.getJSONArray("orders"), "orderCode", p.getString("orderCode"));
            if (order != null) {
                JSONObject detail = new JSONObject();
                detail.put("deliverySplit", orderInfo(tu, order));
                detail.put("deliverySplitDetail", JSON.parseArray(order.getJSONArray("details").toJSONString().replace("{server}", baseUrl())));
                return ok(detail);
            }
        }
        throw new Refused("装运单不存在");
    }

    private JSONObject smartWarehouse(JSONObject p) {
        JSONObject tu = inTransitTu(p.getString("driverTel"));
        JSONObject info = new JSONObject();
        info.put("truckNum", find(drivers, "phone", p.getString("driverTel")).getString("truckNum"));
        info.put("orderType", unloading(tu) ? "MATERIAL" : "GOODS");
        info.put("qrCode", "SW-" + tu.getString("tuCode"));
        return ok(info);
    }

    private JSONObject history(JSONObject p) {
        JSONArray list = new JSONArray();
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            if ("DONE".equals(tu.getString("status")) && p.getString("driverTel").equals(tu.getString("driverTel"))) {
                list.addAll(orders(tu));
            }
        }
        return ok(list);
    }

    // ---- the in-transit workflow

    private JSONObject accept(JSONObject p) {
        JSONObject tu = required(tu(p.getString("tuCode")), "装运单不存在");
        if (!"WAIT".equals(tu.getString("status")) || !p.getString("driverTel").equals(tu.getString("driverTel"))) {
            throw new Refused("该装运单不可接单");
        }
        if (inTransitTuOrNull(p.getString("driverTel")) != null) {
            throw new Refused("您还有运输中的装运单");
        }
        tu.put("status", "TRANSIT");
        tu.put("step", 0);
        return ok(inTransit(tu));
    }

    /**
     * Records the TU's current step and moves it to the next; refused unless the process is one of
     * the current step's codes. Process "300" with an orderCode is a finished order's receipt photo.
     */
    private JSONObject operate(JSONObject p) {
        String process = p.getString("process");
        JSONObject tu = required(tu(p.getString("tuCode")), "装运单不存在");
        if ("300".equals(process) && p.containsKey("orderCode")) {
            JSONObject order = required(find(tu.getJSONArray("orders"), "orderCode", p.getString("orderCode")), "装运单不存在");
            order.put("receiptPhoto", required(p.getString("file"), "请上传签收单照片"));
            return ok(new JSONArray());
        }
        if (!"TRANSIT".equals(tu.getString("status"))) {
            throw new Refused("该装运单不在运输中");
        }
        int step = tu.getIntValue("step");
        if (!tu.getJSONArray("flow").getJSONArray(step).contains(process)) {
            throw new Refused("当前不能进行该操作：" + process);
        }
        JSONObject record = new JSONObject(p);
        record.put("step", step);
        operations(tu).add(record);
        // After advancing, a TU whose new current step lists 260 is marked DONE. Example: flow
        // [["100"],["156"],["260"]] at step 1 with process 156 moves to step 2 and finishes.
        tu.put("step", step + 1);
        if (currentStep(tu).contains("260")) {
            tu.put("status", "DONE");
        }
        return ok(inTransit(tu));
    }

    /** The TU as IntransitionInfo, processList its current step's codes. */
    private JSONObject inTransit(JSONObject tu) {
        JSONArray step = currentStep(tu);
        JSONObject source = site(tu.getString("sourceCode"));
        JSONObject dc = site(tu.getString("dcCode"));
        JSONObject here = unloading(tu) ? dc : source;
        JSONObject info = new JSONObject();
        for (String key : new String[]{"tuCode", "sourceCode", "dcCode", "wharfName", "frontLineUpCount", "intoFacotryTime", "pdaQrCode",
                "qrCodeForWhUnloading", "showBarCodeOnLoadSign", "showBarCodeOnUnloadSign", "unloadApplointFlag"}) {
            info.put(key, tu.get(key));
        }
        info.put("processList", step);
        info.put("orderCount", tu.getJSONArray("orders").size());
        info.put("statusName", statusName(tu));
        info.put("sourceName", source.getString("name"));
        info.put("dcName", dc.getString("name"));
        info.put("lat", here.getString("lat"));
        info.put("lng", here.getString("lng"));
        info.put("sourceInfo", warehouses(tu.getString("sourceCode")).toJSONString());
        info.put("dcInfo", warehouses(tu.getString("dcCode")).toJSONString());
        return info;
    }

    private JSONArray warehouses(String siteCode) {
        JSONObject site = site(siteCode);
        JSONArray list = new JSONArray();
        for (JSONObject warehouse : site.getJSONArray("warehouses").toJavaList(JSONObject.class)) {
            JSONObject w = new JSONObject(warehouse);
            w.put("factoryCode", siteCode);
            w.put("lat", site.getString("lat"));
            w.put("lng", site.getString("lng"));
            list.add(w);
        }
        return list;
    }

    // ---- track points

    private JSONObject uploadPoints(JSONObject p, JSONObject... points) {
        required(tu(p.getString("tuCode")), "装运单不存在");
        for (JSONObject point : points) {
            // Points live only in the in-memory trajectories map, which reset empties.
            point.put("driverTel", p.getString("driverTel"));
            trajectory(p.getString("tuCode")).add(point);
        }
        return reply("200", true, "上传成功", new JSONArray());
    }

    private JSONObject uploadBatch(JSONObject p) {
        JSONArray list = required(p.getJSONArray("trajectoryInfo"), "没有轨迹点");
        JSONObject[] points = new JSONObject[list.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = point(list.getJSONObject(i).getString("lat"), list.getJSONObject(i).getString("lng"));
        }
        return uploadPoints(p, points);
    }

    private JSONObject point(String lat, String lng) {
        // The BigDecimal is built only to reject a coordinate that isn't a number; its
        // NumberFormatException reaches serve's generic 500 reply.
        new BigDecimal(required(lat, "缺少纬度"));
        new BigDecimal(required(lng, "缺少经度"));
        JSONObject point = new JSONObject();
        point.put("lat", lat);
        point.put("lng", lng);
        return point;
    }

    private JSONObject trajectoryOfOrder(JSONObject p) {
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            if (find(tu.getJSONArray("orders"), "orderCode", p.getString("orderCode")) != null) {
                JSONObject info = new JSONObject();
                info.put("sourceLatLng", point(site(tu.getString("sourceCode")).getString("lat"), site(tu.getString("sourceCode")).getString("lng")));
                info.put("dcLatLng", point(site(tu.getString("dcCode")).getString("lat"), site(tu.getString("dcCode")).getString("lng")));
                info.put("allLatLng", trajectory(tu.getString("tuCode")));
                return ok(info);
            }
        }
        throw new Refused("装运单不存在");
    }

    // ---- helpers

    private JSONObject inTransitTuOrNull(String driverTel) {
        for (JSONObject tu : tus.toJavaList(JSONObject.class)) {
            if ("TRANSIT".equals(tu.getString("status")) && tu.getString("driverTel").equals(driverTel)) {
                return tu;
            }
        }
        return null;
    }

    private JSONObject inTransitTu(String driverTel) {
        return required(inTransitTuOrNull(driverTel), "暂无运输中的装运单");
    }

    private static JSONArray currentStep(JSONObject tu) {
        JSONArray flow = tu.getJSONArray("flow");
        // Clamping keeps the index inside flow: with three steps, a step value of 3 reads the last
        // step.
        return flow.getJSONArray(Math.min(tu.getIntValue("step"), flow.size() - 1));
    }

    /** Whether the TU has reached the DC part of its flow, which starts at the unloading warehouse choice (156). */
    private static boolean unloading(JSONObject tu) {
        JSONArray flow = tu.getJSONArray("flow");
        // Steps up to the current one are scanned, so this stays true once a step listing 156 has
        // been reached.
        for (int i = 0; i <= Math.min(tu.getIntValue("step"), flow.size() - 1); i++) {
            if (flow.getJSONArray(i).contains("156")) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray operations(JSONObject tu) {
        if (!tu.containsKey("operations")) {
            tu.put("operations", new JSONArray());
        }
        return tu.getJSONArray("operations");
    }

    private static String statusName(JSONObject tu) {
        switch (tu.getString("status")) {
            case "WAIT": return "待接单";
            case "TRANSIT": return "运输中";
            default: return "已完成";
        }
    }

    private JSONObject site(String code) {
        return seed.getJSONObject("sites").getJSONObject(code);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static <T> T required(T value, String message) {
        if (value == null) {
            throw new Refused(message);
        }
        return value;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(Object data) {
        // A single object is wrapped in a one-element array, so data is always sent as a list.
        return reply("200", true, "操作成功", data instanceof JSONArray ? data : new JSONArray(java.util.List.of(data)));
    }

    private static JSONObject reply(String statusCode, boolean resultFlag, String message, Object data) {
        JSONObject reply = new JSONObject();
        if (statusCode != null) {
            reply.put("statusCode", statusCode);
        }
        reply.put("resultFlag", resultFlag);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private Response json(JSONObject reply) {
        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8", reply.toJSONString());
    }

    /** A call the server turns down; its message goes back to the app. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }
}
