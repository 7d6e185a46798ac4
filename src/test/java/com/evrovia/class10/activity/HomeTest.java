/*
 * Robolectric tests for Home, which lists categories from the asset named by the "cat_name"
 * preference. They cover the ad row inserted before the fifth entry, the tap that stores the
 * category and starts Chapter_Activity in a new task, the navigation to MainActivity, and a
 * missing asset giving an empty list.
 */
package com.evrovia.class10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.evrovia.class10.adapter.UtilMethods;
import com.google.android.gms.ads.AdView;
import com.norletra.class10_ganit.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Subject_list_Adapter starts activities from the application context, so intents from row
     * taps are recorded on this object's shadow, not on the activity's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Home start(String categories) {
        // The preference is written before the activity is built, so it is in place when setup()
        // runs the creation callbacks.
        UtilMethods.setPreferenceString(app, "cat_name", categories);
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void listsCategoriesWithAnAdRowBeforeTheFifth() throws Exception {
        Home home = start("categories.json");
        RecyclerView list = Screens.list(home);

        // Five categories plus one ad row. The ad sits at index 4 and copies the fifth category,
        // hence its email "previous.json".
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(home.all_product_ArrayList.get(4).isAd());
        assertEquals("previous.json", home.all_product_ArrayList.get(4).getEmail());
        assertEquals("NCERT Solutions", ((TextView) Screens.row(list, 0).findViewById(R.id.name)).getText().toString());
        // The icon drawable is found from the row's lname through getIdentifier, so a non-null
        // drawable shows that name resolved.
        assertNotNull(((ImageView) Screens.row(list, 0).findViewById(R.id.icon)).getDrawable());
        assertNotNull(((AdView) home.findViewById(R.id.ad_view)).getRequest());
        assertNotNull(((AdView) Screens.row(list, 4)).getRequest());
    }

    @Test
    public void tapOnACategoryStoresItAndOpensItsChapters() throws Exception {
        // performClick works here because Subject_list_Adapter sets an OnClickListener on each
        // category row. Row 1 is "Exemplar Problems".
        Screens.row(Screens.list(start("categories.json")), 1).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Chapter_Activity.class.getName(), intent.getComponent().getClassName());
        // The flag is required because the start comes from an application context rather than an
        // activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("exemplar.json", UtilMethods.getPreferenceString(app, "jsonname"));
        assertEquals("Exemplar Problems", UtilMethods.getPreferenceString(app, "name"));
    }

    @Test
    public void homeImageAndBackKeyOpenMainActivity() {
        Home home = start("categories.json");
        home.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), Screens.started(home));
        // The back key also starts MainActivity, and it finishes Home as well.
        home.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void missingAssetLeavesAnEmptyList() throws Exception {
        // loadJSONFromAsset returns null for the missing asset. The screen still sets an adapter,
        // which reports zero rows.
        assertEquals(0, Screens.list(start("missing.json")).getAdapter().getItemCount());
    }
}
