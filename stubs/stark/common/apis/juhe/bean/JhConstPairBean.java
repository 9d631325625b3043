package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): the constellation-pairing result, the type that JuheApi hands
 * to its callback. The app reads none of its fields, so it declares none.
 */
public class JhConstPairBean {
}
