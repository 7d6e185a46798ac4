/*
 * Maps User rows onto a RecyclerView, using each row's layout resource id as its view type so
 * creation can inflate that id directly. Binding fills a chapter row's TextView or loads an ad
 * into an AdView row. Subject_list_Adapter extends it and reuses the ad branch.
 */
package com.evrovia.class10.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Chapter rows show the chapter's name; the screen handles taps. Ad rows show a banner.
 */
public class Chapter_List_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected final ArrayList<User> list;

    public Chapter_List_adapter(Context context, ArrayList<User> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id doubles as the view type, the holders for ad rows and chapter rows
        // are never recycled into each other.
        return list.get(position).isAd() ? R.layout.ad_row : R.layout.chapter_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; it caches no
        // child views.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of ad_row must be an AdView and the root of chapter_row a TextView, or the
        // casts throw ClassCastException. Each bind, including a rebind on scroll, sends a fresh
        // ad request.
        if (list.get(position).isAd()) {
            ((AdView) holder.itemView).loadAd(new AdRequest.Builder().build());
        } else {
            ((TextView) holder.itemView).setText(list.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
