/*
 * Stand-in for cn.jpush.android.service.JCommonService (JPush / JiGuang push SDK).
 * Why: the JPush SDK is not served by the registry reachable here. The project only subclasses it
 * (com.bradelin.d5meta.jpush.JPushService), so this is a plain Service that binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
