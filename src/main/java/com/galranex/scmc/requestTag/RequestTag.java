package com.galranex.scmc.requestTag;

/**
 * Constants identify request types. Several are plain Chinese identifiers and are used exactly as
 * written. Renaming any constant changes its name() string, and inserting or reordering constants
 * shifts ordinal() for everything after that point.
 */
public enum RequestTag {
    //登录
    USER_LOGIN,
    //通过手机号码获取订单号
    GET_ORDER_NUMBER_BY_PHONE,
    //通过订单号获取订单的状态
    GET_ORDER_STATE_BY_ORDER_NUMBER,
    //获得所有任务
    GET_ALL_WAY_BILL,
    //获得运单首条可用数据
    GET_FIRST_AVAILABLE_WAY_BILL,
    //保存轨迹
    SAVE_TRACK,

    SAVE_TRACK2,
    //司机接单
    DRIVER_ACCEPT_ORDER,
    //根据运单号获取运单中的商品
    GET_WAY_BILL_DETAIL_GOODS,
    //司机签字
    SIGN,

    //获得司机是否可以开始装货
    CAN_LOAD_ENTER,

    //判断司机是否可以开始收货
    CAN_RECEIPT_ENTER,

    //司机接到任务后的订单信息获取
    GET_ORDER_DETAIL,
    //通过订单号获取订单详情
    GET_ORDER_DETAIL_BY_ORDER_NO,

    //判断司机是否可以进入dc
    GET_IF_CAN_ENTER_DC,
    //进入dc
    DC_ENTER,
    //修改密码
    CHANGE_PASSWORD,

    GET_ALL_OPERATOR_LSIT,
    //运维单位选择下拉框
    SAVE_SELECT_OPERATOR,
    //保存叉车工号码
    保存叉车工,
    //叉车工装卸货操作
    叉车工装卸货操作,
    //叉车工判断是否能进行装货卸货
    叉车工判断是否能进行装货卸货,
    //获取叉车工列表
    获取叉车工列表,
    //获取运单可用的排班日期
    获取运单可用的排班日期,
    //修改装货预约时间
    修改装货预约时间,
    //获取运单可用的排班时间
    获取运单可用的排班时间,


    //可投标列表
    CAN_BID_LIST,
    //验货运单列表
    CHECK_LIST,
    //已投标列表
    HAVE_BID_LIST,
    //历史运单列表
    HISTORY_BID_LIST,
    //可投标详情
    CAN_BID_DETAIL,
    //验货详情
    CHECK_DETAIL,
    //已投标详情
    HAVE_BID_DETAIL,
    //可投标数量
    CAN_BID_COUNT,
    //投标、可投标详情
    POST_PRICE_CAN_BID_DETAIL,
    //接单码效验
    POST_CYS_CODE,
    //已投标详情修改
    MODIFY_PRICE,
    //已投标详情撤标
    CANCEL_BID,
    //验证司机出发码
    SEND_ORDER_CODE,
    //司机出发
    SHIPMENT,
    //订单检查
    UPLOAD,
    //待提报运单查询
    QUERY_ORDER_JOIN_LIST,
    //修改预计送达时间
    MODIFY_DATE_TIME,
    //最晚必须出发时间
    UP_LOAD_END_BEFORE_URL
}
