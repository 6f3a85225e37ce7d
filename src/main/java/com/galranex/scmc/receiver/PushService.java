/*
 * Extends JPush's JCommonService unchanged, giving the app its own service class.
 */
package com.galranex.scmc.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
