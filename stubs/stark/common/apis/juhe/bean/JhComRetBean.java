package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): an error_code answer whose payload
 * is in result, parsed by Gson as T (the type the service method names).
 */
public class JhComRetBean<T> extends JhRetBean {
    private T result;

    public T getResult() {
        return result;
    }
}
