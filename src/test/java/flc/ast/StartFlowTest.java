/*
 * Walks the first launch: the intro pager advances from page 0 to 2 by each page's button, and the
 * start button opens HomeActivity and finishes the intro. The started intent is then used to build
 * the home screen, whose bottom icons are tapped in turn. The info and home icons swap the page
 * shown in flFragment, found by shown(), while the mine icon starts FeedbackActivity. The looper
 * is idled after each click so pager moves and fragment transactions take effect before asserting.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.FeedbackActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IntroActivity;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.InfoFragment;

import guan.dndaz.qloazc.R;

/**
 * The start as a new user sees it: the intro's next, next and start buttons lead to the home
 * screen, whose bottom icons swap the home and info pages and open the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void introLeadsToHomeWhoseIconsLeadOn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        intro.mOneFragment.getView().findViewById(R.id.ivNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, intro.mDataBinding.viewPager.getCurrentItem());
        intro.mTwoFragment.getView().findViewById(R.id.ivNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, intro.mDataBinding.viewPager.getCurrentItem());
        intro.mThreeFragment.getView().findViewById(R.id.ivStart).performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Building the home screen from the intent the intro started keeps the flow as one path.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof HomeFragment);

        home.findViewById(R.id.ivInfo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof InfoFragment);

        home.findViewById(R.id.ivMine).performClick();
        // The mine icon starts an activity instead of swapping a page, so no idle is needed before
        // reading the started intent.
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.ivHome).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof HomeFragment);
    }

    /** The one page of flFragment that is visible now (hidden pages may stay added). */
    private static Fragment shown(HomeActivity home) {
        Fragment shown = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their container id and visibility; assertNull fails if two
            // pages are visible at once, and the method returns null if none is.
            if (page.getId() == R.id.flFragment && page.isVisible()) {
                assertNull(shown);
                shown = page;
            }
        }
        return shown;
    }
}
