/*
 * Drives a driver's loading and unloading workflow on one screen by showing one fragment per
 * process code. On creation it registers a receiver for the "toNext" broadcast and requests the
 * driver's current transport order. The first returned record fills the shared fields (TU code,
 * source and warehouse codes and names, coordinates, QR codes, display flags), and its
 * de-duplicated process list picks the code to show. Later "toNext" broadcasts overwrite the same
 * fields from intent extras and a JpushInfo payload, then pick the next code the same way. Both
 * paths end in loadFragment, which maps the code to a fragment and swaps it into the content frame
 * only when the code differs from the one already shown.
 */
package com.galranex.scmc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.fragment.AdviseIntoFrag;
import com.galranex.scmc.fragment.BackUpQueueFrag;
import com.galranex.scmc.fragment.DeliveryCompleteFrag;
import com.galranex.scmc.fragment.DeliveryIntoUrgeFrag;
import com.galranex.scmc.fragment.DeliverySingFrag;
import com.galranex.scmc.fragment.DeliveryWorkFrag;
import com.galranex.scmc.fragment.ForkliftWork1Frag;
import com.galranex.scmc.fragment.ForkliftWork2Frag;
import com.galranex.scmc.fragment.InOutSignFrag;
import com.galranex.scmc.fragment.LoadEndCameraFrag;
import com.galranex.scmc.fragment.LoadErrorFrag;
import com.galranex.scmc.fragment.LoadInto1Frag;
import com.galranex.scmc.fragment.LoadInto2Frag;
import com.galranex.scmc.fragment.LoadIntoUrgeFrag;
import com.galranex.scmc.fragment.LoadLeaveFactoryFrag;
import com.galranex.scmc.fragment.LoadPoitFrag;
import com.galranex.scmc.fragment.LoadSingFrag;
import com.galranex.scmc.fragment.LoadStartCameraFrag;
import com.galranex.scmc.fragment.LoadingFrag;
import com.galranex.scmc.fragment.LoadingStartFrag;
import com.galranex.scmc.fragment.LoadingcompletedFrag;
import com.galranex.scmc.fragment.ReviewOfflineFrag;
import com.galranex.scmc.fragment.UnLoadCompleteFrag;
import com.galranex.scmc.fragment.UnLoadSignFrag;
import com.galranex.scmc.fragment.UnloadingStartFrag;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.module.JpushInfo;
import com.galranex.scmc.module.SourceInfoBean;
import com.galranex.scmc.utils.DataFormatUtil;
import com.galranex.scmc.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装卸流程工作流  接收极光推送参数
 */

public class ActivityD extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, which also routes clicks on this icon to
     * onViewClicked; all three view fields are null before that call.
     */
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * identifying holds the code whose fragment is on screen and starts as "=3", which matches no
     * case label, so the first loadFragment call always replaces the content. The other fields
     * cache order details from the HTTP response or the latest broadcast and are handed to the
     * fragment factories; reviewSourceCode is set only by the receiver.
     */
    private String identifying = "=3", timer = "=3", tuCode, qrCodeString, sourceCode, lat, lng, dcCode, sourceName, dcName, qrCodeForWhUnloading,
            showBarCodeOnLoadSign, showBarCodeOnUnloadSign, reviewSourceCode, unloadApplointFlag;
    /**
     * Shared address list: comAdr clears and refills this same instance, and codes "105" and "156"
     * pass it to LoadPoitFrag.
     */
    private List<SourceInfoBean> sourceInfoBeans;
    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private MyReceiver receiver;
    /**
     * First record of the most recent successful order request.
     */
    private IntransitionInfo info;
    //订单数量
    private int orderCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Created before the receiver and the request, since both can call comAdr, which adds to
        // this list.
        sourceInfoBeans = new ArrayList<>();
        receiver = new MyReceiver();
        // The receiver is registered before the request starts, so a broadcast that arrives while
        // the request is pending is still handled.
        IntentFilter filter = new IntentFilter();
        filter.addAction("toNext");
        registerReceiver(receiver, filter);
        getData();
    }

    /**
     * Requests the driver's current transport order by phone number, copies the first record into
     * the fields and shows the fragment for its process code.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("driverTel", phone);
        final String FUNCTION_NAME = "driverTranspOrderInfo", SERVICE_NAME = "driverVehicleService";
        HttpUtil.getData(context, SERVICE_NAME, FUNCTION_NAME, params, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onSuccess(List<IntransitionInfo> infoList) {
                // Only the first record is read; every field below is overwritten on each
                // successful response.
                info = infoList.get(0);
                tuCode = info.getTuCode();
                orderCount = info.getOrderCount();
                qrCodeString = info.getPdaQrCode();
                sourceCode = info.getSourceCode();
                dcCode = info.getDcCode();//仓库Code
                lat = info.getLat();//纬度
                lng = info.getLng();//经度
                dcName = info.getDcName();//仓库名称
                sourceName = info.getSourceName();//工厂名称
                showBarCodeOnLoadSign = info.getShowBarCodeOnLoadSign();//装车签到是否显示条码
                showBarCodeOnUnloadSign = info.getShowBarCodeOnUnloadSign();//卸货签到是否显示条码
                // Each of these two getters sits in its own try block, so a failure in one leaves
                // that field unchanged and the rest of the callback still runs.
                try {
                    unloadApplointFlag=info.getUnloadApplointFlag();//判断是否预约卸货标识
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    qrCodeForWhUnloading = info.getQrCodeForWhUnloading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> processList = infoList.get(0).getProcessList();
                // De-duplication makes repeated codes count once; a null list comes back empty and
                // so reaches the size-zero branch.
                processList = removeDuplicateValue(processList);
                if (null != processList) {
                    if (processList.size() == 0) {
                        showToast("processList.size()==0");
                    } else if (processList.size() == 1) {
                        // Addresses are parsed before loadFragment because the "105" and "156"
                        // fragments receive sourceInfoBeans when they are built.
                        if (processList.get(0).equals("105")) {
                            comAdr(infoList.get(0).getSourceInfo());
                        } else if (processList.get(0).equals("156")) {
                            comAdr(infoList.get(0).getDcInfo());
                        }
                        loadFragment(processList.get(0), info.getWharfName(),
                                info.getFrontLineUpCount(), info.getIntoFacotryTime());
                    } else {
                        // More than one distinct code shows the combined sign screen "300"
                        // whatever the codes are. For example, ["115","152","115"] becomes
                        // ["115","152"], its size is 2, so "300" is loaded.
                        LogUtil.d("装运单数量=" + processList.size());
                        loadFragment("300", info.getWharfName(),
                                info.getFrontLineUpCount(), info.getIntoFacotryTime());//这里要注意，里面有判断签到
                    }
                } else {
                    showToast("processList == null");
                    LogUtil.d("该TU[" + tuCode + "]无装运单,系统数据错误,请联系管理员");
                }
            }

            @Override
            public void onFail(String errMsg) {
                // On failure only a toast appears and no fragment is loaded.
                showToast(errMsg);

            }
        });
    }

    //对地址数据进行解析
    private void comAdr(String result) {
        // A null or empty string leaves the previously parsed list in place; otherwise the list is
        // cleared and rebuilt with one bean per array element, in array order.
        if (!TextUtils.isEmpty(result)) {
            sourceInfoBeans.clear();
            JSONArray sourceInfoArray = JSONArray.parseArray(result);
            for (int i = 0; i < sourceInfoArray.size(); i++) {
                SourceInfoBean sourceInfoBean = new SourceInfoBean();
                sourceInfoBean.setAddress(sourceInfoArray.getJSONObject(i).getString("address"));
                sourceInfoBean.setCode(sourceInfoArray.getJSONObject(i).getString("code"));
                sourceInfoBean.setFactroyCode(sourceInfoArray.getJSONObject(i).getString("factoryCode"));
                sourceInfoBean.setLat(sourceInfoArray.getJSONObject(i).getString("lat"));
                sourceInfoBean.setLng(sourceInfoArray.getJSONObject(i).getString("lng"));
                sourceInfoBean.setName(sourceInfoArray.getJSONObject(i).getString("name"));
                sourceInfoBeans.add(sourceInfoBean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, using the same receiver object.
        unregisterReceiver(receiver);
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        // The navigation icon behaves like the system back key.
        onBackPressed();
    }

    /**
     * Maps a process code to a fragment and swaps it into fl_content with a slide animation,
     * skipping the swap when the code is already shown.
     */
    private void loadFragment(String identifying, String wharfName, int frontLineUpCount, long intoFacotryTime) {
        // timer is refreshed even when no swap happens; it is passed to the fragments for codes
        // 125, 166, 135, 130, 168 and 170.
        timer = DataFormatUtil.formatyMdHm(intoFacotryTime);
        // A repeated code, such as the same broadcast arriving twice, keeps the current fragment
        // instead of rebuilding it.
        if (!identifying.equals(this.identifying)) {
            // Recorded before the switch so the next call compares against this code.
            this.identifying = identifying;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            switch (identifying) {
                case "105":
                    // Several codes share one fragment class and pass identifying along so the
                    // fragment can tell them apart.
                    transaction.replace(R.id.fl_content, LoadPoitFrag.getInstance(tuCode, identifying, sourceInfoBeans));//传递装运单标识作为模块识别
                    break;
                case "115":
                    transaction.replace(R.id.fl_content, LoadSingFrag.getInstance(tuCode, identifying, sourceCode, sourceName, lat, lng,
                            showBarCodeOnLoadSign));
                    break;
                case "114":
                    transaction.replace(R.id.fl_content, BackUpQueueFrag.getInstance(tuCode, identifying));
                    break;
                case "123":
                    transaction.replace(R.id.fl_content, BackUpQueueFrag.getInstance(tuCode, identifying));
                    break;
                case "125":
                case "166":
                    transaction.replace(R.id.fl_content, LoadInto1Frag.getInstance(tuCode, frontLineUpCount + "", timer));
                    break;
                case "135":
                    transaction.replace(R.id.fl_content, LoadIntoUrgeFrag.getInstance(tuCode, identifying, timer, wharfName, sourceCode));
                    break;
                case "128":
                    transaction.replace(R.id.fl_content, AdviseIntoFrag.getInstance(tuCode));
                    break;
                case "130":
                case "168":
                    transaction.replace(R.id.fl_content, LoadInto2Frag.getInstance(tuCode, timer));
                    break;
                case "140":
                    transaction.replace(R.id.fl_content, LoadStartCameraFrag.getInstance(tuCode, identifying, wharfName, sourceCode, lat, lng));
                    break;
                case "142":
                    transaction.replace(R.id.fl_content, LoadingStartFrag.getInstance(tuCode, identifying, sourceCode, lat, lng, sourceName));
                    break;
                case "152":
                    transaction.replace(R.id.fl_content, LoadStartCameraFrag.getInstance(tuCode, identifying, sourceName, sourceCode, lat, lng));
                    break;
                case "154":
                    transaction.replace(R.id.fl_content, LoadEndCameraFrag.getInstance(tuCode, identifying, sourceCode));
                    break;
                case "145":
                    transaction.replace(R.id.fl_content, LoadEndCameraFrag.getInstance(tuCode, identifying, sourceCode));
                    break;
                case "147":
                    transaction.replace(R.id.fl_content, ForkliftWork1Frag.getInstance(tuCode, qrCodeString, wharfName));
                    break;
                case "144":
                case "148":
                    transaction.replace(R.id.fl_content, ForkliftWork2Frag.getInstance(tuCode));
                    break;
                case "150":
                case "184":
                    transaction.replace(R.id.fl_content, LoadLeaveFactoryFrag.getInstance(tuCode, identifying));
                    break;
                case "146":
                    transaction.replace(R.id.fl_content, LoadingcompletedFrag.getInstance(tuCode, identifying, sourceName));
                    break;
                case "156":
                    transaction.replace(R.id.fl_content, LoadPoitFrag.getInstance(tuCode, identifying, sourceInfoBeans));//传递装运单标识作为模块识别
                    break;
                case "300":
                    // The combined sign screen receives both codes "115" and "152" as fixed
                    // values.
                    transaction.replace(R.id.fl_content, InOutSignFrag.getInstance(tuCode, "115", "152"));
                    break;
                case "310":
                    // reviewSourceCode comes only from a broadcast, so it is null if no broadcast
                    // has arrived yet.
                    transaction.replace(R.id.fl_content, ReviewOfflineFrag.getInstance(tuCode, reviewSourceCode));
                    break;
                //         卸货流程
                case "160":
                    transaction.replace(R.id.fl_content, UnLoadSignFrag.getInstance(tuCode, identifying, dcCode, dcName, lat, lng,
                            unloadApplointFlag));
                    break;
                case "161":
                    transaction.replace(R.id.fl_content, DeliverySingFrag.getInstance(tuCode, identifying, sourceCode, sourceName, lat, lng,
                            showBarCodeOnUnloadSign,dcCode));
                    break;
                case "164":
                    transaction.replace(R.id.fl_content, BackUpQueueFrag.getInstance(tuCode, identifying));
                    break;
                case "170":
                    transaction.replace(R.id.fl_content, DeliveryIntoUrgeFrag.getInstance(tuCode, identifying, timer, wharfName, sourceCode));
                    break;
                case "0":
                    // Codes "0" and "-1" both show LoadingFrag.
                    transaction.replace(R.id.fl_content, LoadingFrag.getInstance());
                    break;
                case "-1":
                    transaction.replace(R.id.fl_content, LoadingFrag.getInstance());
                    break;
//                  卸货开始
                case "178":
                    transaction.replace(R.id.fl_content, UnloadingStartFrag.getInstance(tuCode, identifying, sourceCode, lat, lng, sourceName));
                    break;
                case "180":
                    transaction.replace(R.id.fl_content, DeliveryWorkFrag.getInstance(tuCode, qrCodeForWhUnloading));
                    break;
                case "183":
                    transaction.replace(R.id.fl_content, DeliveryCompleteFrag.getInstance(tuCode, identifying, sourceName));
                    break;
                case "200":
                    transaction.replace(R.id.fl_content, UnLoadCompleteFrag.getInstance(tuCode, identifying, dcCode));
                    break;
                case "260":
                    // Leaves the screen instead of replacing content; the transaction is then
                    // committed with no operations unless the activity is finishing.
                    onBackPressed();
                    break;
                default:
                    // An unknown code shows a toast with the code and an error fragment.
                    showToast("default:" + identifying);
                    transaction.replace(R.id.fl_content, LoadErrorFrag.getInstance());
            }
            // commitAllowingStateLoss lets the swap go through even after state has been saved,
            // since calls come from network callbacks and broadcasts that may arrive while the
            // activity is in the background; nothing is committed once it is finishing.
            if (!isFinishing())
                transaction.commitAllowingStateLoss();
        }
        this.timer = timer;
        this.identifying = identifying;
    }

    /**
     * 过滤重复数据
     */
    private List<String> removeDuplicateValue(List<String> tagList) {
        // Keeps the first occurrence of each value in the original order, so ["140","142","140"]
        // gives ["140","142"]. A null input gives an empty list, never null.
        List<String> newList = new ArrayList<>();
        if (null != tagList) {
            for (int i = 0; i < tagList.size(); i++) {
                if (!newList.contains(tagList.get(i))) {
                    newList.add(tagList.get(i));
                }
            }
        }
        return newList;
    }

    /**
     * An inner class so it can write the activity's fields directly; it handles only the "toNext"
     * action.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("toNext")) {
                // The "data" extra is the fallback code, used when there is no JpushInfo or its
                // de-duplicated list is empty.
                String data = intent.getStringExtra("data");
                JpushInfo jpushInfo = (JpushInfo) intent.getSerializableExtra("jpushInfo");

                if (jpushInfo != null) {
                    qrCodeString = jpushInfo.getPdaQrCode();
                }
                if (jpushInfo != null) {
                    List<String> list = jpushInfo.getProcessList();
                    list = removeDuplicateValue(list);
                    reviewSourceCode = jpushInfo.getSourceCode();
                    // Code choice: ["152"] gives "152"; ["115","152"] gives "300"; ["140","145"]
                    // is logged and gives "140", the first entry; an empty list keeps the "data"
                    // extra.
                    if (list.size() == 1) {
                        data = list.get(0);
                    } else {
                        if (jpushInfo != null && list.contains("115") && list.contains("152")) {//同时包含115与152时,使用自定义标识300处理
                            data = "300";
                        } else {
                            LogUtil.d("画面跳转错误,跳转数据:");
                            //默认取第一个流程
                            if (list.size() > 0) {
                                data = list.get(0);
                            }
                        }
                    }
                }
                try {
                    // The count is parsed from the push payload; if parsing throws, it falls back
                    // to the raw, non-de-duplicated list size, so a count of "abc" with
                    // ["140","140"] gives 2.
                    orderCount = Integer.parseInt(jpushInfo.getOrderCount());
                } catch (Exception e) {
                    if (jpushInfo != null) {
                        orderCount = jpushInfo.getProcessList().size();
                    }
                }
                try {
                    // Each field is overwritten from the extras, and getStringExtra returns null
                    // for an absent key, so values loaded by getData are cleared if the broadcast
                    // omits them.
                    tuCode = intent.getStringExtra("tuCode");
                    sourceCode = intent.getStringExtra("sourceCode");
                    lat = intent.getStringExtra("lat");
                    lng = intent.getStringExtra("lng");
                    sourceName = intent.getStringExtra("sourceName");
                    dcName = intent.getStringExtra("dcName");
                    dcCode = intent.getStringExtra("dcCode");
                    qrCodeForWhUnloading = intent.getStringExtra("qrCodeForWhUnloading");
                    showBarCodeOnLoadSign = intent.getStringExtra("showBarCodeOnLoadSign");
                    showBarCodeOnUnloadSign = intent.getStringExtra("showBarCodeOnUnloadSign");
                    unloadApplointFlag=intent.getStringExtra("unloadApplointFlag");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // As in getData, addresses are parsed before loadFragment because "105" and
                    // "156" pass sourceInfoBeans; any exception is caught and the rest of the
                    // handler still runs.
                    if (data.equals("105")) {
                        String sourceInfo = intent.getStringExtra("sourceInfo");
                        comAdr(sourceInfo);
                    } else if (data.equals("156")) {
                        String dcInfo = intent.getStringExtra("dcInfo");
                        comAdr(dcInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Absent extras default to 0, and loadFragment then formats a time of 0.
                long intoFacotryTime = intent.getLongExtra("intoFacotryTime", 0);//进厂时间
                int frontLineUpCount = intent.getIntExtra("frontLineUpCount", 0);//前排等候车辆数
                String wharfName = intent.getStringExtra("wharfName");//建议泊位
                loadFragment(data, wharfName, frontLineUpCount, intoFacotryTime);
                LogUtil.d("intoFacotryTime=" + intoFacotryTime + ",frontLineUpCount" + frontLineUpCount + ",wharfName=" + wharfName + ",orderCount=" + orderCount);
            }
        }
    }
}
