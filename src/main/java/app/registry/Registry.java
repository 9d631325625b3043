/*
 * Holds one shared, lazily created list of FileBean items, reached through a static accessor.
 */
package app.registry;

import app.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    public static Registry instance;
    public final List<FileBean> items;

    public Registry() {
        items = new ArrayList<>();
    }

    /**
     * Synchronized so that two threads calling this at once for the first time still get the same
     * single Registry.
     */
    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }
}
