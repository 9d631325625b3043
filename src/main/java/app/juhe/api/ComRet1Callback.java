/*
 * Adapts a network observer result to a ResultCallback by casting it to JhComRet1Bean and letting
 * JuheApi.dispatchComRet1 apply the resultcode-200 success check.
 */
package app.juhe.api;

import app.util.ResultCallback;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.basic.retrofit.BaseApi;

public class ComRet1Callback implements BaseApi.IObserverCallback
{
    public final ResultCallback callback;

    public ComRet1Callback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSucceed, String msg, Object bean) {
        JuheApi.dispatchComRet1(isSucceed, msg, (JhComRet1Bean) bean, callback);
    }
}
