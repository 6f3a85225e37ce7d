/*
 * Builds the page address from the JSON object in the "params" extra, overriding the parent's url
 * and gourl lookup. The "url" entry supplies the base address, and every other key is appended as
 * a URI-encoded query parameter in the map's iteration order.
 */
package com.galranex.scmc.activity.webview;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * H5 页面："params" 是一个 JSON 对象，其中 "url" 是页面地址，其余各项作为查询参数传给页面
 * （带 # 路由的页面参数接在路由之后）。
 */
public class HtmlWebView extends MyWebView {

    @Override
    protected String pageUrl() {
        JSONObject params = JSON.parseObject(getIntent().getStringExtra("params"));
        StringBuilder url = new StringBuilder(params.getString("url"));
        // The separator is & when a ? already appears at or after the # (anywhere, if there is no
        // #), otherwise ?. For example, page#/a?x=1 with {k:v} gives page#/a?x=1&k=v, while
        // page?x=1#/a gives page?x=1#/a?k=v.
        String separator = url.indexOf("?", Math.max(0, url.indexOf("#"))) >= 0 ? "&" : "?";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!"url".equals(entry.getKey())) {
                url.append(separator).append(Uri.encode(entry.getKey())).append('=')
                        .append(Uri.encode(entry.getValue() == null ? "" : entry.getValue().toString()));
                separator = "&";
            }
        }
        return url.toString();
    }
}
