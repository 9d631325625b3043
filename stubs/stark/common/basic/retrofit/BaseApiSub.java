package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Stand-in for the maker's retrofit helper base (not served): holds one service of type S,
 * created on first use by the subclass through {@link #initRetrofit(String)}.
 *
 * The system property {@value #BASE_URL_PROPERTY} (e.g. {@code -Djuhe.base.url=http://127.0.0.1:8080/})
 * replaces the base URL the subclass names, so runs can point at a server on this machine.
 */
public abstract class BaseApiSub<S> extends BaseApi {
    public static final String BASE_URL_PROPERTY = "juhe.base.url";

    private S apiService;

    /** The service, created once through {@link #createApiService()}. */
    public S getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    /** Builds the service, usually {@code initRetrofit(url).create(S.class)}. */
    public abstract S createApiService();

    /** The client the calls go through; null means a default OkHttpClient. */
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * Retrofit for the base URL (or the one in {@value #BASE_URL_PROPERTY}), with scalars before
     * Gson so String bodies stay raw, and the RxJava 3 call adapter.
     */
    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        if (client == null) {
            client = new OkHttpClient();
        }
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
