package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): the status every Juhe answer carries,
 * parsed by Gson. error_code 0 means success; reason is the service's message.
 */
public class JhRetBean {
    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
