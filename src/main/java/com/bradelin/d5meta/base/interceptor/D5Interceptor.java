/*
 * Parses a copy of the body of each successful HTTP response passing through the OkHttp chain as a
 * BaseResultBean and may log the user out based on it. The response itself is returned to the
 * caller untouched, so this interceptor only causes side effects.
 */
package com.bradelin.d5meta.base.interceptor;

import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.GsonUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.bradelin.d5meta.D5Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class D5Interceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Non-2xx responses skip parsing, so the clock and session checks run only for successful
        // calls.
        Response response = chain.proceed(chain.request());
        if(response.isSuccessful()){
            // peek so the body stays readable for the caller
            handlerOnSucceed(GsonUtil.jsonToObj(response.peekBody(Long.MAX_VALUE).string(), BaseResultBean.class));
        }
        return response;
    }

    private void handlerOnSucceed(BaseResultBean result){
        // Code 0 triggers the clock-drift check; for example, client 1,000,000 ms and server 0
        // give a gap of 1,000,000, above 900,000, so logout runs. Codes other than 0 and the four
        // listed are ignored.
        if(result.getCode() == 0){
            long clientTime = DateTimeUtil.getTimeInMillis();
            long serverTime = result.getServerTime();
            if(Math.abs(clientTime - serverTime) > 900 * 1000){
                //15分钟误差
                D5Application.getInstance().logout();
            }
        }else if(result.getCode() == -90000 ||
                result.getCode() == -90001 ||
                result.getCode() == -90002 ||
                result.getCode() == -90003){
            //登录失效
            ToastUtils.showToast(D5Application.getInstance(), "登录已失效，请重新登录");
            D5Application.getInstance().logout();
        }
    }
}
