/*
 * Unwraps a JhComRetBean whose result carries a "data" array and turns that array into a list for
 * the ResultCallback. Transport failure, a nonzero error_code and parse errors each report false
 * with a null value.
 */
package app.juhe.api;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ResultCallback;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApi;

public class ComRetListCallback implements BaseApi.IObserverCallback
{
    public final ResultCallback callback;

    public ComRetListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSucceed, String msg, Object bean) {
        JhComRetBean retBean = (JhComRetBean) bean;
        if (callback != null) {
            if (!isSucceed) {
                callback.onResult(false, msg, null);
            } else {
                // Zero is the only success code; any other value forwards the server's reason as
                // the failure message.
                if (retBean.getError_code() != 0) {
                    callback.onResult(false, retBean.getReason(), null);
                } else {
                    Object result = retBean.getResult();
                    List list = null;
                    // A null result still counts as success and delivers a null list, not an empty
                    // one.
                    if (result != null) {
                        // the result object carries the list in its "data" array
                        String jsonStr = GsonUtils.toJson(result);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            JSONArray jsonArray = object.getJSONArray("data");
                            // The result is re-serialized to JSON text so the "data" array can be
                            // pulled out and deserialized with the ListTypeToken element type.
                            list = GsonUtils.fromJson(jsonArray.toString(), new ListTypeToken().getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing "data" key or malformed JSON ends here and reports the
                            // exception message, so success is never sent after a parse error.
                            callback.onResult(false, e.getMessage(), null);
                            return;
                        }
                    }
                    callback.onResult(true, retBean.getReason(), list);
                }
            }
        }
    }
}
