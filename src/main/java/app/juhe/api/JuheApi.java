/*
 * Exposes Juhe web endpoints as static query methods that build request parameters, start the call
 * on the shared instance's service through handleObservable, and supply an adapter that unwraps
 * the response envelope into the caller's ResultCallback. Most form-based queries use
 * ComRetCallback, which checks for error_code 0 through dispatchComRet; queryIpAddr uses
 * ComRet1Callback, which checks for resultcode 200 through dispatchComRet1. The constellation
 * queries instead receive raw JSON text and parse it in queryConst, while convertChinese passes
 * the transport result straight through. Every adapter here does nothing when the ResultCallback
 * is null.
 */
package app.juhe.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import app.util.ResultCallback;
import stark.common.apis.juhe.bean.JhBestStatureBean;
import stark.common.apis.juhe.bean.JhBirthEightBean;
import stark.common.apis.juhe.bean.JhBirthFlowerBean;
import stark.common.apis.juhe.bean.JhBirthdayBook;
import stark.common.apis.juhe.bean.JhCalendarBean;
import stark.common.apis.juhe.bean.JhCalendarTimeInfoBean;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhConstInfoBean;
import stark.common.apis.juhe.bean.JhConstMonthBean;
import stark.common.apis.juhe.bean.JhConstPairBean;
import stark.common.apis.juhe.bean.JhConstTodayBean;
import stark.common.apis.juhe.bean.JhConstWeekBean;
import stark.common.apis.juhe.bean.JhConstYearBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhRetBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhWeatherCity;
import stark.common.apis.juhe.bean.JhWeatherLivingIndex;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.apis.juhe.bean.JhZodiacPairBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

public class JuheApi extends BaseApiSub<JuheService>
{
    /**
     * Shared instance whose getApiService() backs every static query method; it is created eagerly
     * when the class loads.
     */
    public static JuheApi instance = new JuheApi();

    /**
     * Maps a JhComRetBean envelope onto a ResultCallback in three ways. A transport failure passes
     * msg through, a nonzero error_code reports the server reason, and error_code 0 delivers
     * getResult() with the reason as the message. A null callback makes it a no-op.
     */
    public static void dispatchComRet(boolean isSucceed, String msg, JhComRetBean bean, ResultCallback callback) {
        if (callback != null) {
            if (!isSucceed) {
                callback.onResult(false, msg, null);
            } else {
                if (bean.getError_code() != 0) {
                    callback.onResult(false, bean.getReason(), null);
                } else {
                    callback.onResult(true, bean.getReason(), bean.getResult());
                }
            }
        }
    }

    /**
     * Same three-way split as dispatchComRet, but success means resultcode 200. A resultcode of 0,
     * which dispatchComRet would treat as success, is reported here as a failure with the reason
     * and a null value.
     */
    public static void dispatchComRet1(boolean isSucceed, String msg, JhComRet1Bean bean, ResultCallback callback) {
        if (callback != null) {
            if (!isSucceed) {
                callback.onResult(false, msg, null);
            } else {
                if (bean.getResultcode() != 200) {
                    callback.onResult(false, bean.getReason(), null);
                } else {
                    callback.onResult(true, bean.getReason(), bean.getResult());
                }
            }
        }
    }

    /**
     * Default adapter for the form-based queries; it casts whatever the observer delivers to
     * JhComRetBean, so the cast throws ClassCastException for an endpoint that yields any other
     * type.
     */
    private static class ComRetCallback implements BaseApi.IObserverCallback
    {
        private final ResultCallback callback;

        public ComRetCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(boolean isSucceed, String msg, Object bean) {
            dispatchComRet(isSucceed, msg, (JhComRetBean) bean, callback);
        }
    }

    @Override
    public JuheService createApiService() {
        return initRetrofit("https://apis.juhe.cn/").create(JuheService.class);
    }
    @Override
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * Sends both zodiac names as the men and women fields; the result reaches the callback through
     * ComRetCallback.
     */
    public static void queryZodiacPair(LifecycleOwner handler, String menZodiac, String womenZodiac, ResultCallback<JhZodiacPairBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_ZODIAC_PAIR_KEY");
        formBuilder.add("men", menZodiac);
        formBuilder.add("women", womenZodiac);
        handleObservable(handler, instance.getApiService().zodiacPair(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * Unlike the other form queries, this adapter does no error_code check: isSucceed and msg pass
     * through unchanged, and the value is the bean's outstr, or null when no bean arrived.
     */
    public static void convertChinese(LifecycleOwner handler, int type, String str, ResultCallback<String> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_CHAR_CONVERT_KEY");
        // The int is sent as its decimal text, so a type of 2 becomes "2".
        formBuilder.add("type", type + "");
        formBuilder.add("text", str);
        handleObservable(handler, instance.getApiService().charConvert(formBuilder.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSucceed, String msg, Object bean) {
                JhCharConvertBean convertBean = (JhCharConvertBean) bean;
                if (callback != null) {
                    callback.onResult(isSucceed, msg, convertBean == null ? null : convertBean.outstr);
                }
            }
        });
    }

    public static void queryBestStature(LifecycleOwner handler, float height, ResultCallback<JhBestStatureBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_BEST_STATURE_KEY");
        // String concatenation uses Java's float formatting, so 170f is sent as "170.0" and 165.5f
        // as "165.5".
        formBuilder.add("height", height + "");
        handleObservable(handler, instance.getApiService().bestStature(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * The four date parts go as separate decimal fields with no padding or range check. For
     * example, 1990, 5, 12 and 8 are sent as "1990", "5", "12" and "8".
     */
    public static void queryBirthEight(LifecycleOwner handler, int year, int month, int day, int hour, ResultCallback<JhBirthEightBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_BIRTH_EIGHT_KEY");
        formBuilder.add("year", year + "");
        formBuilder.add("month", month + "");
        formBuilder.add("day", day + "");
        formBuilder.add("hour", hour + "");
        handleObservable(handler, instance.getApiService().birthEight(formBuilder.build()), new ComRetCallback(callback));
    }

    public static void queryBirthFlower(LifecycleOwner handler, int month, int day, ResultCallback<JhBirthFlowerBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_BIRTH_FLOWER_KEY");
        // Month and day are joined with a hyphen and no zero padding, so month 3 and day 7 send
        // the keyword "3-7".
        formBuilder.add("keyword", month + "-" + day);
        handleObservable(handler, instance.getApiService().birthFlower(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * The keyword string is forwarded unchanged; any format it must follow is left to the caller.
     */
    public static void queryBirthdayBook(LifecycleOwner handler, String keyword, ResultCallback<JhBirthdayBook> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_BIRTHDAY_BOOK_KEY");
        formBuilder.add("keyword", keyword);
        handleObservable(handler, instance.getApiService().birthdayBook(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * ComRetCallback hands getResult() to this list-typed callback without any conversion of its
     * own.
     */
    public static void queryCalendarTimeInfo(LifecycleOwner handler, String date, ResultCallback<List<JhCalendarTimeInfoBean>> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_CALENDAR_KEY");
        formBuilder.add("date", date);
        handleObservable(handler, instance.getApiService().calendarTimeInfo(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * The city is sent exactly as given, under the weather key shared with queryWeatherCity and
     * queryWeatherLivingIndex.
     */
    public static void queryWeather(LifecycleOwner handler, String city, ResultCallback<JhWeather> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_WEATHER_KEY");
        formBuilder.add("city", city);
        handleObservable(handler, instance.getApiService().weather(formBuilder.build()), new ComRetCallback(callback));
    }

    public static void queryConstInfo(LifecycleOwner handler, String keyword, ResultCallback<JhConstInfoBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_CONST_INFO_KEY");
        formBuilder.add("keyword", keyword);
        handleObservable(handler, instance.getApiService().constInfo(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * The month, today, tomorrow, week and year queries all delegate to queryConst with a fixed
     * tag; today and tomorrow both decode into JhConstTodayBean.
     */
    public static void queryConstMonth(LifecycleOwner handler, String type, ResultCallback<JhConstMonthBean> callback) {
        queryConst(handler, type, "month", JhConstMonthBean.class, callback);
    }

    /**
     * Mirrors queryZodiacPair with constellation names in the men and women fields, under its own
     * key.
     */
    public static void queryConstPair(LifecycleOwner handler, String menConst, String womenConst, ResultCallback<JhConstPairBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_CONST_PAIR_KEY");
        formBuilder.add("men", menConst);
        formBuilder.add("women", womenConst);
        handleObservable(handler, instance.getApiService().constPair(formBuilder.build()), new ComRetCallback(callback));
    }

    public static void queryConstToday(LifecycleOwner handler, String type, ResultCallback<JhConstTodayBean> callback) {
        queryConst(handler, type, "today", JhConstTodayBean.class, callback);
    }

    public static void queryConstTomorrow(LifecycleOwner handler, String type, ResultCallback<JhConstTodayBean> callback) {
        queryConst(handler, type, "tomorrow", JhConstTodayBean.class, callback);
    }

    public static void queryConstWeek(LifecycleOwner handler, String type, ResultCallback<JhConstWeekBean> callback) {
        queryConst(handler, type, "week", JhConstWeekBean.class, callback);
    }

    public static void queryConstYear(LifecycleOwner handler, String type, ResultCallback<JhConstYearBean> callback) {
        queryConst(handler, type, "year", JhConstYearBean.class, callback);
    }

    /**
     * Generic path for constellation lookups. Key, type and tag go to constQuery as direct
     * arguments instead of a form body, and the observer receives the raw response text, which is
     * parsed here into cls. Failures are handled as in dispatchComRet, but on success the whole
     * parsed bean is delivered, not an inner result field.
     */
    public static <T extends JhRetBean> void queryConst(LifecycleOwner handler,
                                                        String type, String tag, final Class<T> cls, final ResultCallback<T> callback)
    {
        handleObservable(handler, instance.getApiService().constQuery("YOUR_JUHE_CONST_QUERY_KEY", type, tag),
                new BaseApi.IObserverCallback() {
                    @Override
                    public void onResult(boolean isSucceed, String msg, Object bean) {
                        // The cast expects constQuery to yield a String body; the JSON is only
                        // parsed once isSucceed is true, so the failure path never touches it.
                        String jsonStr = (String) bean;
                        if (callback != null) {
                            if (!isSucceed) {
                                callback.onResult(false, msg, null);
                            } else {
                                // Parsing into the caller's class lets one method serve every
                                // period shape; for example, the tag "week" pairs with
                                // JhConstWeekBean.class.
                                T retBean = GsonUtils.fromJson(jsonStr, cls);
                                if (retBean.getError_code() != 0) {
                                    callback.onResult(false, retBean.getReason(), null);
                                } else {
                                    callback.onResult(true, retBean.getReason(), retBean);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * fid is sent only when the keyword is non-empty, so a null or "" keyword sends the request
     * with no fid field.
     */
    public static void queryDreamCategory(LifecycleOwner handler, String keyword, ResultCallback<List<JhDreamCategoryBean>> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_DREAM_KEY");
        if (!TextUtils.isEmpty(keyword)) {
            formBuilder.add("fid", keyword);
        }
        handleObservable(handler, instance.getApiService().dreamCategory(formBuilder.build()), new ComRetCallback(callback));
    }

    public static void queryDreamDetail(LifecycleOwner handler, String keyword, String cid, boolean isFull,
                                        ResultCallback<List<JhDreamDetailBean>> callback)
    {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_DREAM_KEY");
        formBuilder.add("q", keyword);
        // cid is optional like fid above; a null or empty cid leaves the field out entirely.
        if (!TextUtils.isEmpty(cid)) {
            formBuilder.add("cid", cid);
        }
        // The boolean is encoded as "1" for true and "0" for false.
        formBuilder.add("full", (isFull ? 1 : 0) + "");
        handleObservable(handler, instance.getApiService().dreamDetail(formBuilder.build()), new ComRetCallback(callback));
    }

    public static void queryIpAddr(LifecycleOwner handler, String ip, ResultCallback<JhIpAddrBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_IP_ADDR_KEY");
        formBuilder.add("ip", ip);
        // The only query here that uses ComRet1Callback, so success is judged by resultcode 200
        // rather than error_code 0.
        handleObservable(handler, instance.getApiService().ipAddr(formBuilder.build()), new ComRet1Callback(callback));
    }

    /**
     * Shares the news key with queryNewsList; uniquekey is forwarded as given.
     */
    public static void queryNewDetail(LifecycleOwner handler, String uniquekey, ResultCallback<JhNewDetailBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_NEWS_KEY");
        formBuilder.add("uniquekey", uniquekey);
        handleObservable(handler, instance.getApiService().newDetail(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * page and page_size go as decimal text; for example, page 2 with pageSize 30 sends "2" and
     * "30".
     */
    public static void queryNewsList(LifecycleOwner handler, String type, int page, int pageSize, ResultCallback<JhNewsListBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_NEWS_KEY");
        formBuilder.add("type", type);
        formBuilder.add("page", page + "");
        formBuilder.add("page_size", pageSize + "");
        // is_filter is always sent as "1"; callers cannot change it.
        formBuilder.add("is_filter", 1 + "");
        handleObservable(handler, instance.getApiService().newsList(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * Uses the same key and date field as queryCalendarTimeInfo but calls a different service
     * method.
     */
    public static void queryCalendar(LifecycleOwner handler, String date, ResultCallback<JhCalendarBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_CALENDAR_KEY");
        formBuilder.add("date", date);
        handleObservable(handler, instance.getApiService().calendar(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * Sends only the key field; no other parameter goes with this request.
     */
    public static void queryWeatherCity(LifecycleOwner handler, ResultCallback<List<JhWeatherCity>> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_WEATHER_KEY");
        handleObservable(handler, instance.getApiService().weatherCity(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * Reuses the weather key and city field of queryWeather but calls the living-index service
     * method.
     */
    public static void queryWeatherLivingIndex(LifecycleOwner handler, String city, ResultCallback<JhWeatherLivingIndex> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_WEATHER_KEY");
        formBuilder.add("city", city);
        handleObservable(handler, instance.getApiService().weatherLivingIndex(formBuilder.build()), new ComRetCallback(callback));
    }

    /**
     * The keyword is forwarded unchanged under the zodiac-info key, and ComRetCallback unwraps the
     * reply.
     */
    public static void queryZodiacInfo(LifecycleOwner handler, String keyword, ResultCallback<JhZodiacInfoBean> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", "YOUR_JUHE_ZODIAC_INFO_KEY");
        formBuilder.add("keyword", keyword);
        handleObservable(handler, instance.getApiService().zodiacInfo(formBuilder.build()), new ComRetCallback(callback));
    }
}
