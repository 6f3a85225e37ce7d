/*
 * Shows the driver's smart-warehouse pickup code. It requests the warehouse info keyed by the
 * inherited phone value, then shows the truck number, a load or unload label and a QR code image.
 * onCreate binds the views and fires the request at once, and every UI update happens in the
 * success callback using the first returned item. On failure the message is logged and shown as a
 * toast, and the views stay empty.
 */
package com.galranex.scmc.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.SmartWarehouseVo;
import com.galranex.scmc.utils.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智慧仓库提货码
 */
public class SmartWarehouseActivity extends BaseActivity {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_load_sign)
    TextView tvLoadSign;
    @BindView(R.id.tv_truck_number)
    TextView tvTruckNumber;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_barcode);
        ButterKnife.bind(this);
        // The request runs once per creation; returning to this screen does not refresh it.
        getData();
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        finishActivityRightOut();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The inherited phone value is sent under the driverTel key.
        params.put("driverTel", phone);
        HttpUtil.getData(context, "transportOrderService", "appGetSmartWarehouseInfo", params,
                SmartWarehouseVo.class, false, new HttpCallBack<SmartWarehouseVo>() {
                    @Override
                    public void onSuccess(List<SmartWarehouseVo> data) {
                        if (data != null && data.size() > 0) {
                            SmartWarehouseVo smartWarehouseVo = data.get(0);
                            tvTruckNumber.setText(smartWarehouseVo.getTruckNum());
                            // Only an exact "GOODS" order type shows the load-goods label; any
                            // other value, including null, shows the unload-material label.
                            if ("GOODS".equals(smartWarehouseVo.getOrderType())) {
                                tvLoadSign.setText(R.string.load_goods);
                            } else {
                                tvLoadSign.setText(R.string.unload_material);
                            }
                            // The image is set only when a bitmap came back, so a null result
                            // leaves the image view unchanged.
                            Bitmap bitmap = creteQrBitmap(smartWarehouseVo.getQrCode());
                            if (bitmap != null) {
                                ivQrCode.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtil.d("onSuccess" + msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Encodes the code string as a 400 by 400 pixel QR bitmap; the null argument passes no overlay
     * bitmap.
     */
    protected Bitmap creteQrBitmap(String code) {
        return CodeUtils.createImage(code, 400, 400, null);
    }
}
