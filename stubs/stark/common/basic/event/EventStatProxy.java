package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the maker's statistics/ad proxy (a service, not served): accepts the calls and
 * does nothing.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Reports that a screen started; the service may fill container. Does nothing here.
     */
    public void statEvent1(Activity activity, View container) {
    }
}
