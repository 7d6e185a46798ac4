/*
 * Builds a chapter screen: the "name" preference becomes the heading, the asset named by the
 * "jsonname" preference is parsed as a JSON array, and each element becomes a User carrying its
 * chapter name and video address. That list feeds both the RecyclerView adapter and the tap
 * handler, so row positions line up with array indexes.
 */
package com.evrovia.class10.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.evrovia.class10.adapter.Chapter_List_adapter;
import com.evrovia.class10.adapter.MyRecyclerItemClickListener;
import com.evrovia.class10.adapter.User;
import com.evrovia.class10.adapter.UtilMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the chapters from the asset named by the "jsonname" preference and opens a tapped
 * chapter's "video" address.
 */
public class VideoChapter extends AppCompatActivity {

    /**
     * Stays null when the asset text cannot be parsed as an array, since it is only created after
     * the JSONArray succeeds.
     */
    ArrayList<User> all_product_ArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chapter);

        TextView sub = findViewById(R.id.sub);
        sub.setText(UtilMethods.getPreferenceString(getApplicationContext(), "name"));

        String json_str = UtilMethods.loadJSONFromAsset(getApplicationContext(), UtilMethods.getPreferenceString(getApplicationContext(), "jsonname"));
        try {
            JSONArray jsonarray = new JSONArray(json_str);
            all_product_ArrayList = new ArrayList<>();
            // Every element needs string fields "name" and "video"; a missing one throws
            // JSONException and ends the loop early.
            for (int i = 0; i < jsonarray.length(); i++) {
                User user = new User();
                user.setName(jsonarray.getJSONObject(i).getString("name"));
                // The email field carries the video address.
                user.setEmail(jsonarray.getJSONObject(i).getString("video"));
                all_product_ArrayList.add(user);
            }
        } catch (JSONException | NullPointerException e) {
            // Parsing stops at the first failure, and elements already added stay in the list.
            e.printStackTrace();
        }

        RecyclerView subject_list = findViewById(R.id.subject_list);
        subject_list.setLayoutManager(new LinearLayoutManager(this));
        subject_list.setAdapter(new Chapter_List_adapter(getApplicationContext(), all_product_ArrayList));
        subject_list.addOnItemTouchListener(new MyRecyclerItemClickListener(this, new MyRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row position indexes the same list given to the adapter, so tapping row 2 opens
                // the third element's "video" string.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(all_product_ArrayList.get(position).getEmail())));
            }
        }));
    }
}
