/*
 * Watches the RecyclerView's touch stream and feeds each event that lands on a row to a
 * GestureDetector. That detector answers true only at the end of a single tap, and only then does
 * the listener receive the row under the finger and its adapter position. Taps are detected
 * without any click listener set on the rows.
 */
package com.evrovia.class10.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a list row with the row's adapter position.
 */
public class MyRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public MyRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Every other callback of SimpleOnGestureListener returns false, including onDown.
                // So onTouchEvent reports true only for the up event that completes a tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // An event outside every row never reaches the detector, so a gesture has to start and end
        // over a row.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true sends the rest of the gesture to onTouchEvent, which is left as the
            // empty inherited handler.
            return true;
        }
        return false;
    }
}
