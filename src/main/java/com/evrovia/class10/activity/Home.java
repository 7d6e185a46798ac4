/*
 * Lists the categories from the asset named by the "cat_name" preference. onCreate loads the
 * banner ad, sets the home button and a non-cancelable progress dialog, then starts CategoryList.
 * CategoryList parses the JSON off the main thread into User entries and, in onPostExecute, binds
 * them to the RecyclerView through Subject_list_Adapter. This class registers no item touch
 * listener of its own.
 */
package com.evrovia.class10.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.norletra.class10_ganit.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evrovia.class10.adapter.Subject_list_Adapter;
import com.evrovia.class10.adapter.User;
import com.evrovia.class10.adapter.UtilMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Home extends AppCompatActivity {

    RecyclerView subject_list;
    /**
     * Filled by CategoryList and handed to the adapter; it stays null if the asset cannot be
     * parsed on the first load.
     */
    ArrayList<User> all_product_ArrayList;
    Subject_list_Adapter all_product_adapter;
    ProgressDialog pDialog;
    ImageView home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        home = findViewById(R.id.home);
        AdView adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);
            }
        });
        // Started last, after the home button is wired; the list view is looked up only when the
        // task finishes.
        new CategoryList().execute();
    }

    public class CategoryList extends AsyncTask<Integer, Void, Void> {

        protected void onPreExecute() {

            super.onPreExecute();
            pDialog.show();
        }

        protected Void doInBackground(Integer... arg0) {

            // Relaxes the thread policy for the current thread, only on API levels above 9.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // The "cat_name" preference names an asset holding a JSON array of objects with
            // "name", "id", "icon" and "jsonname" keys.
            String json_str = UtilMethods.loadJSONFromAsset(getApplicationContext(), UtilMethods.getPreferenceString(getApplicationContext(), "cat_name"));

            try {
                JSONArray jsonarray = new JSONArray(json_str);

                all_product_ArrayList = new ArrayList<>();
                for (int i = 0; i < jsonarray.length(); i++) {

                    // As on the chapter screen, an ad-flagged copy of the entry at index 4, 8, ...
                    // is inserted before it. For example, 5 categories give 6 entries: 0–3, ad, 4.
                    if ((i > 0) && (i % 4 == 0)) {
                        User user = new User();
                        user.setName(jsonarray.getJSONObject(i).getString("name"));
                        user.setId(jsonarray.getJSONObject(i).getString("id"));
                        // The icon value is kept in lname and the category's chapter file name in
                        // email.
                        user.setLname(jsonarray.getJSONObject(i).getString("icon"));
                        user.setEmail(jsonarray.getJSONObject(i).getString("jsonname"));
                        user.setAd(true);
                        all_product_ArrayList.add(user);
                    }
                    User user = new User();
                    user.setName(jsonarray.getJSONObject(i).getString("name"));
                    user.setId(jsonarray.getJSONObject(i).getString("id"));
                    user.setLname(jsonarray.getJSONObject(i).getString("icon"));
                    user.setEmail(jsonarray.getJSONObject(i).getString("jsonname"));
                    user.setAd(false);
                    all_product_ArrayList.add(user);
                }
            } catch (JSONException e) {
                // A missing key stops the loop with the entries added so far kept. A parse failure
                // of the whole array leaves the list unassigned.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {

            // The view is looked up only here, after parsing, so the adapter is built from the
            // finished list.
            subject_list = findViewById(R.id.subject_list);

            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(Home.this);
            subject_list.setLayoutManager(linearLayoutManager);

            all_product_adapter = new Subject_list_Adapter(getApplicationContext(), all_product_ArrayList);
            subject_list.setAdapter(all_product_adapter);

            subject_list.setItemAnimator(new DefaultItemAnimator());//to set animation when items added or deleted

            subject_list.setNestedScrollingEnabled(false);

            // Dismissed only after the adapter is set, so the progress dialog hides the empty
            // screen until the list is ready.
            pDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity, then lets the default back handling finish this activity, unlike
        // the chapter screen, which stays on the stack.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        startActivity(intent);
        super.onBackPressed();
    }
}
