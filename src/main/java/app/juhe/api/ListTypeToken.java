package app.juhe.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the "data" array that ComRetListCallback parses: a list of plain JSON values
 * (objects become maps).
 */
public class ListTypeToken extends TypeToken<List<Object>> {
}
