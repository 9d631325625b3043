package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): a year's horoscope, parsed whole by Gson from
 * the answer. Only the status of JhRetBean is read.
 */
public class JhConstYearBean extends JhRetBean {
}
