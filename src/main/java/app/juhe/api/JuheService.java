package app.juhe.api;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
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
import stark.common.apis.juhe.bean.JhConstPairBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhWeatherCity;
import stark.common.apis.juhe.bean.JhWeatherLivingIndex;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.apis.juhe.bean.JhZodiacPairBean;

/**
 * Retrofit interface of the Juhe service, one method per JuheApi call. The form queries POST the
 * form JuheApi builds; the result type of each bean is the one JuheApi's callback expects. Paths
 * are relative to the base URL of JuheApi (or the juhe.base.url property); the keys in JuheApi are
 * placeholders, so the paths have not been tried against the live service.
 */
public interface JuheService {
    /**
     * sxpd/query is the path as the service names it; the form fields come from JuheApi.
     */
    @POST("sxpd/query")
    Observable<JhComRetBean<JhZodiacPairBean>> zodiacPair(@Body RequestBody body);

    @POST("charconvert/change")
    Observable<JhCharConvertBean> charConvert(@Body RequestBody body);

    @POST("stature/query")
    Observable<JhComRetBean<JhBestStatureBean>> bestStature(@Body RequestBody body);

    @POST("birthEight/query")
    Observable<JhComRetBean<JhBirthEightBean>> birthEight(@Body RequestBody body);

    @POST("birthFlower/query")
    Observable<JhComRetBean<JhBirthFlowerBean>> birthFlower(@Body RequestBody body);

    @POST("birthdayBook/query")
    Observable<JhComRetBean<JhBirthdayBook>> birthdayBook(@Body RequestBody body);

    /**
     * The data of this reply is a list of entries, so the result type wraps a List rather than one
     * bean.
     */
    @POST("calendar/timeinfo")
    Observable<JhComRetBean<List<JhCalendarTimeInfoBean>>> calendarTimeInfo(@Body RequestBody body);

    @POST("simpleWeather/query")
    Observable<JhComRetBean<JhWeather>> weather(@Body RequestBody body);

    @POST("constellation/query")
    Observable<JhComRetBean<JhConstInfoBean>> constInfo(@Body RequestBody body);

    @POST("xzpd/query")
    Observable<JhComRetBean<JhConstPairBean>> constPair(@Body RequestBody body);

    /** The horoscope for a sign (type) and period (tag); the body comes back as raw text. */
    @GET("constellation/getAll")
    Observable<String> constQuery(@Query("key") String key, @Query("consName") String type, @Query("type") String tag);

    /**
     * Both dream calls return a list of entries, not one bean.
     */
    @POST("dream/category")
    Observable<JhComRetBean<List<JhDreamCategoryBean>>> dreamCategory(@Body RequestBody body);

    @POST("dream/query")
    Observable<JhComRetBean<List<JhDreamDetailBean>>> dreamDetail(@Body RequestBody body);

    /**
     * The IP lookup uses JhComRet1Bean, not JhComRetBean, so its status and data are read from
     * that other envelope.
     */
    @POST("ip/ipNew")
    Observable<JhComRet1Bean<JhIpAddrBean>> ipAddr(@Body RequestBody body);

    @POST("toutiao/content")
    Observable<JhComRetBean<JhNewDetailBean>> newDetail(@Body RequestBody body);

    @POST("toutiao/index")
    Observable<JhComRetBean<JhNewsListBean>> newsList(@Body RequestBody body);

    @POST("calendar/day")
    Observable<JhComRetBean<JhCalendarBean>> calendar(@Body RequestBody body);

    /**
     * The city list comes back as an array, so it is typed as a List of cities.
     */
    @POST("simpleWeather/cityList")
    Observable<JhComRetBean<List<JhWeatherCity>>> weatherCity(@Body RequestBody body);

    @POST("simpleWeather/life")
    Observable<JhComRetBean<JhWeatherLivingIndex>> weatherLivingIndex(@Body RequestBody body);

    @POST("shengxiao/query")
    Observable<JhComRetBean<JhZodiacInfoBean>> zodiacInfo(@Body RequestBody body);
}
