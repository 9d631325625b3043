package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe bean library (not served): one entry of the weather city list, the type that JuheApi hands
 * to its callback. The app reads none of its fields, so it declares none.
 */
public class JhWeatherCity {
}
