package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): a day's horoscope (today's or tomorrow's), parsed whole by Gson from
 * the answer. Only the status of JhRetBean is read.
 */
public class JhConstTodayBean extends JhRetBean {
}
