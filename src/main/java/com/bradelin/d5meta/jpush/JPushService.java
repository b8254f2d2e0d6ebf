/*
 * Empty subclass of the JPush common service, inheriting all of its behaviour.
 */
package com.bradelin.d5meta.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {}
