/*
 * Shows one subject's chapter list and opens a chapter's PDF in a full-screen dialog. onCreate
 * sets the title from the "name" preference, wires the navigation buttons and starts ChapterList.
 * ChapterList parses the asset named by the "jsonname" preference into User entries off the main
 * thread, then binds them to the RecyclerView and attaches the tap handler. A tap passes the
 * entry's pdfpath (kept in the email field) and its name to OpenPopUp, which builds the dialog and
 * calls DisplayPDF. The viewer's page callback keeps pageNumber current, and the next and previous
 * buttons read it to move one page.
 */
package com.evrovia.class10.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.norletra.class10_ganit.MainActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evrovia.class10.adapter.Chapter_List_adapter;
import com.evrovia.class10.adapter.MyRecyclerItemClickListener;
import com.evrovia.class10.adapter.User;
import com.evrovia.class10.adapter.UtilMethods;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Chapter_Activity extends AppCompatActivity {

    RecyclerView subject_list;
    /**
     * Built by ChapterList on a worker thread, then read on the UI thread by the adapter and the
     * tap handler; its indices match adapter positions, ad entries included.
     */
    ArrayList<User> all_product_ArrayList;
    Chapter_List_adapter all_product_adapter;
    TextView sub, mVideo;
    ProgressDialog pDialog;
    String EX_NANE;
    /**
     * Holds the most recently created PDF dialog so the close button can dismiss it; it is
     * replaced on every tap.
     */
    AlertDialog dialogalert;
    /**
     * Zero-based index of the page the viewer is showing. Only the page-change callback in
     * DisplayPDF writes it, and the next and previous buttons read it.
     */
    Integer pageNumber = 0;
    /**
     * These views belong to the current PDF dialog. OpenPopUp looks them up again each time it
     * runs, so they point at the newest dialog's widgets.
     */
    PDFView pdfView;
    ImageView n, p, home;
    ProgressBar progressBar;
    TextView page_count_num;
    TextView back_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_);

        // Not cancelable, so the user cannot use the screen while ChapterList is parsing;
        // onPostExecute dismisses it at the end.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        sub = findViewById(R.id.sub);
        // The subject title comes from the "name" preference; the chapter asset file name is read
        // separately from "jsonname".
        sub.setText(UtilMethods.getPreferenceString(getApplicationContext(), "name"));
        home = findViewById(R.id.home);
        back_id = findViewById(R.id.back_id);
        AdView adView = findViewById(R.id.ad_view);
        mVideo = findViewById(R.id.mVideo);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Log.e("str", UtilMethods.getPreferenceString(getApplicationContext(), "jsonname"));

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);
            }
        });

        mVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VideoChapter.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Home.class);

                startActivity(intent);
            }
        });
        // Started after all button listeners are set; the list view itself is only looked up when
        // the task finishes.
        new ChapterList().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so the progress
     * dialog covers the whole load.
     */
    public class ChapterList extends AsyncTask<Integer, Void, Void> {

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

            // The "jsonname" preference names an asset file holding a JSON array of objects with
            // "name", "id" and "pdfpath" keys.
            String json_str = UtilMethods.loadJSONFromAsset(getApplicationContext(), UtilMethods.getPreferenceString(getApplicationContext(), "jsonname"));
            Log.e("name", String.valueOf(json_str));
            try {

                JSONArray jsonarray = new JSONArray(json_str);

                all_product_ArrayList = new ArrayList<>();
                for (int i = 0; i < jsonarray.length(); i++) {

                    // Before every fourth entry after the first (indices 4, 8, ...), an ad-flagged
                    // copy of that same entry is added. For example, 9 chapters give 11 entries:
                    // 0–3, ad, 4–7, ad, 8. Both copies carry the same pdfpath, so tapping the ad
                    // row opens that chapter too.
                    if (i > 0 && i % 4 == 0) {
                        User user = new User();
                        user.setName(jsonarray.getJSONObject(i).getString("name"));
                        Log.e("name", jsonarray.getJSONObject(i).getString("name"));
                        user.setId(jsonarray.getJSONObject(i).getString("id"));
                        // The PDF asset path is stored in the email field, and the tap handler
                        // reads it back from there.
                        user.setEmail(jsonarray.getJSONObject(i).getString("pdfpath"));
                        user.setAd(true);
                        all_product_ArrayList.add(user);
                    }
                    User user = new User();
                    user.setName(jsonarray.getJSONObject(i).getString("name"));
                    Log.e("name", jsonarray.getJSONObject(i).getString("name"));
                    user.setId(jsonarray.getJSONObject(i).getString("id"));
                    user.setEmail(jsonarray.getJSONObject(i).getString("pdfpath"));
                    user.setAd(false);
                    all_product_ArrayList.add(user);
                }

            } catch (JSONException e) {
                // On a missing key the loop stops and the entries added so far remain. If the
                // array itself cannot be parsed, the list is never reassigned and keeps its
                // previous value, which is null on the first run.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {

            // The list view is looked up here rather than in onCreate, and itemClick uses it, so
            // itemClick must run after this point.
            subject_list = findViewById(R.id.subject_list);

            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(Chapter_Activity.this);
            subject_list.setLayoutManager(linearLayoutManager);

            all_product_adapter = new Chapter_List_adapter(getApplicationContext(), all_product_ArrayList);
            subject_list.setAdapter(all_product_adapter);

            subject_list.setItemAnimator(new DefaultItemAnimator());//to set animation when items added or deleted

            subject_list.setNestedScrollingEnabled(false);

            itemClick();
            pDialog.dismiss();
        }
    }

    /**
     * Registers a touch listener whose positions index straight into all_product_ArrayList; this
     * lines up because the adapter was built from that same list.
     */
    private void itemClick() {

        subject_list.addOnItemTouchListener(new MyRecyclerItemClickListener(this, new MyRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                OpenPopUp(all_product_ArrayList.get(position).getEmail(), all_product_ArrayList.get(position).getName());
            }
        }));

    }

    /**
     * pdfPath is the PDF asset given to DisplayPDF; des is the chapter name shown as subtitle.
     */
    private void OpenPopUp(String pdfPath, String des) {

        // The device-default full-screen theme makes the dialog cover the activity; after show()
        // the window is also stretched to match its parent.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.pdf_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setView(dialogView);

        dialogBuilder.setCancelable(true);
        pdfView = dialogView.findViewById(R.id.pdf_view);
        p = dialogView.findViewById(R.id.p);
        n = dialogView.findViewById(R.id.n);

        page_count_num = dialogView.findViewById(R.id.page_count);

        TextView class_name = dialogView.findViewById(R.id.cla);
        TextView sub_name = dialogView.findViewById(R.id.sub);
        ImageView cancel = dialogView.findViewById(R.id.can_img);

        progressBar = dialogView.findViewById(R.id.progressBar);

        // DisplayPDF uses pdfView, n, p and page_count_num, so it must run after they are looked
        // up from this dialog's view.
        DisplayPDF(pdfPath);

        class_name.setText(EX_NANE);
        sub_name.setText(des);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // dialogalert is assigned before the dialog is shown, so by the time this button
                // can be tapped it refers to this dialog.
                dialogalert.dismiss();
            }
        });

        AdView adview = dialogView.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping fires onPageChanged, which updates pageNumber, so repeated taps step one
                // page at a time from the page the viewer last reported.
                pdfView.jumpTo(pageNumber + 1);
            }
        });

        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfView.jumpTo(pageNumber - 1);
            }
        });


        dialogalert = dialogBuilder.create();
        dialogalert.show();
        // Size and background are set after show(), so they apply to the window the dialog is
        // actually displayed in.
        dialogalert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogalert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * Loads the asset into the viewer with horizontal swiping from page 0, and hooks the page and
     * load callbacks that keep the dialog's controls in step with the document.
     */
    private void DisplayPDF(String pdfPath) {

        pdfView.fromAsset(pdfPath)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(null)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                        Log.e("dfds", pageNumber + " " + String.valueOf(pageCount));
                        // Both branches show both buttons and a 1-based counter; for example, page
                        // 2 of 10 displays "3/10". A page index not below pageCount leaves the
                        // views unchanged.
                        if (pageNumber == 0) {
                            n.setVisibility(View.VISIBLE);
                            p.setVisibility(View.VISIBLE);
                            page_count_num.setText((pageNumber + 1) + "/" + pageCount);
                        } else if (pageNumber < pageCount) {
                            n.setVisibility(View.VISIBLE);
                            p.setVisibility(View.VISIBLE);
                            page_count_num.setText((pageNumber + 1) + "/" + pageCount);
                        }
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int pages) {

                        // Once loading completes, removes a file at a fixed path under the
                        // external storage download folder and logs delete()'s result, which is
                        // false when no file was there.
                        String Root = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File file = new File(Root + "/download/" + "pdf_file" + ".pdf");
                        Boolean delete = file.delete();
                        Log.e("deleted", String.valueOf(delete));
                    }
                }).load();
    }

    @Override
    public void onBackPressed() {
        // Opens Home and then shows a full-screen ad. Because super is not called, the back press
        // does not finish this activity.
        Intent intent = new Intent(getApplicationContext(), Home.class);

        startActivity(intent);
        UtilMethods.ShowFullscreenAd(this);
    }
}
