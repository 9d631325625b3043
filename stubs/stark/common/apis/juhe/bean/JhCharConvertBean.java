package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): the character-conversion answer,
 * parsed by Gson; only the converted text is read.
 */
public class JhCharConvertBean {
    public String outstr;
}
