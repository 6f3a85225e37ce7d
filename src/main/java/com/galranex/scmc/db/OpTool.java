/*
 * Writes location points into DbManger's table, reads them back grouped for upload, and deletes
 * them all. Each insert tags its point with the TU, user name and SIM values read from SpUtil at
 * that moment, so later preference changes leave stored rows unchanged. The select groups rows by
 * those three tags and packs each group's points into a JSON string. The caller supplies the open
 * database for every call.
 */
package com.galranex.scmc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galranex.scmc.module.LatLonInfo;
import com.galranex.scmc.utils.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The offline track queue in DbManger's table. */
public class OpTool {

    /** Stores one point under the current TU, driver and SIM from the preferences. */
    public static void LatLonInsert(Context context, SQLiteDatabase db, String lat, String lng, String addr, String time) {
        ContentValues values = new ContentValues();
        values.put("tu", SpUtil.getString(context, "tuCode", ""));
        values.put("phone", SpUtil.getString(context, "userName", ""));
        values.put("simnum", SpUtil.getString(context, "simSerialNumber", ""));
        values.put("lat", lat);
        values.put("lng", lng);
        values.put("addr", addr);
        values.put("time", time);
        db.insert(DbManger.TABLE_LATLON, null, values);
    }

    /**
     * The stored points, one LatLonInfo per TU, driver and SIM in the order first stored, its
     * LATLONJSON a JSON array of the points in the order stored. tu "all" gives every TU.
     */
    public static List<LatLonInfo> LatLonSelect(Context context, SQLiteDatabase db, String tu) {
        boolean all = "all".equals(tu);
        // Rows come back sorted by id, which is insertion order. That order fixes both the order
        // of the groups and the order of points within each group.
        Cursor cursor = db.query(DbManger.TABLE_LATLON, new String[]{"tu", "phone", "simnum", "lat", "lng", "addr", "time"},
                all ? null : "tu = ?", all ? null : new String[]{tu}, null, null, "id");
        Map<String, LatLonInfo> groups = new LinkedHashMap<>();
        Map<String, JSONArray> points = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            // The three tags joined with newlines form the group key, which keeps "a"+"bc" apart
            // from "ab"+"c". For example, rows (T1,p,s), (T2,p,s), (T1,p,s) give two groups: T1
            // with two points, then T2 with one.
            String key = cursor.getString(0) + "\n" + cursor.getString(1) + "\n" + cursor.getString(2);
            if (!groups.containsKey(key)) {
                LatLonInfo info = new LatLonInfo();
                info.setTU(cursor.getString(0));
                info.setPHONE(cursor.getString(1));
                info.setSIMNUM(cursor.getString(2));
                groups.put(key, info);
                points.put(key, new JSONArray());
            }
            // The column names are mapped onto the upload keys, so addr is written as addrStr and
            // time as locationTime.
            JSONObject point = new JSONObject();
            point.put("lat", cursor.getString(3));
            point.put("lng", cursor.getString(4));
            point.put("addrStr", cursor.getString(5));
            point.put("locationTime", cursor.getString(6));
            points.get(key).add(point);
        }
        // The cursor is closed once all rows are read. An empty table gives an empty list.
        cursor.close();
        List<LatLonInfo> list = new ArrayList<>();
        for (Map.Entry<String, LatLonInfo> entry : groups.entrySet()) {
            // Each group's array is serialised only after every row has been added, so it holds
            // all of that group's points.
            entry.getValue().setLATLONJSON(points.get(entry.getKey()).toJSONString());
            list.add(entry.getValue());
        }
        return list;
    }

    public static void emptylatlon(Context context, SQLiteDatabase db) {
        // A null where clause deletes every row, whatever its TU.
        db.delete(DbManger.TABLE_LATLON, null, null);
    }
}
