/*
 * Reuses Chapter_List_adapter for category rows: it swaps in the subject_row layout, fills the
 * name and icon, and attaches a click listener, while ad rows still go through the parent. A click
 * stores the row's email field as "jsonname" and its name as "name", the preferences that
 * VideoChapter and the chapter screen read at creation. It then starts Chapter_Activity.
 */
package com.evrovia.class10.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.evrovia.class10.activity.Chapter_Activity;

import java.util.ArrayList;

/**
 * Category rows show the name and the icon drawable that lname names. A tap on one stores it and
 * opens its chapters.
 */
public class Subject_list_Adapter extends Chapter_List_adapter {

    public Subject_list_Adapter(Context context, ArrayList<User> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows keep their own view type, so a holder given a click listener below is never
        // rebound as an ad row.
        return list.get(position).isAd() ? R.layout.ad_row : R.layout.subject_row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Made final so that the click listener reads the User of this binding.
        final User user = list.get(position);
        if (user.isAd()) {
            // Ad rows get no click listener here.
            super.onBindViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(user.getName());
        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(
                context.getResources().getIdentifier(user.getLname(), "drawable", context.getPackageName()));
        // getIdentifier returns 0 when lname names no drawable in the app's package.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email field holds the asset name of the category's chapter list. In
                // HomeTest, "Exemplar Problems" stores "exemplar.json".
                UtilMethods.setPreferenceString(context, "jsonname", user.getEmail());
                UtilMethods.setPreferenceString(context, "name", user.getName());
                // The context is the application's, so the screen starts in a new task.
                Intent intent = new Intent(context, Chapter_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // apply() updates the in-memory preferences at once, so the started screen reads
                // the new values.
                context.startActivity(intent);
            }
        });
    }
}
