package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): an answer that reports its status in
 * resultcode (200 means success) with the payload in result, parsed by Gson as T.
 */
public class JhComRet1Bean<T> {
    private int resultcode;
    private String reason;
    private T result;

    public int getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
