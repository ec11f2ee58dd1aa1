/*
 * Lists the saved records from DbHelper.getSaved() and lets the user open, share or delete the PDF
 * kept for each one in the app's files directory. onCreate fills savedItems, and the inner
 * SavedAdapter reads that same list by position. Every removal goes to the database first, then to
 * the list, then to notifyDataSetChanged. Any open or share action that finds a record's PDF
 * missing drops that record the same way. With no records the screen shows a message and finishes.
 */
package com.mobile.anyror;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import m4.AdLoader;
import m4.AppPrefs;
import m4.DbHelper;
import m4.SavedItem;
import m4.Toaster;

public class savedActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;

    /**
     * The database helper and the list are shared by onCreate and every listener in SavedAdapter,
     * so a deletion must update both to keep the rows in step with the table.
     */
    DbHelper db;
    AppPrefs prefs;
    Context context;

    MyApplication app;
    /**
     * Starts empty and is replaced in onCreate by db.getSaved(). getItemCount and onBindViewHolder
     * both read this field, so swapping it later would also need notifyDataSetChanged.
     */
    ArrayList<SavedItem> savedItems = new ArrayList<>();
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Only created when savedItems is non-empty. The listeners that call it exist only once rows
     * are bound, so it is set by then.
     */
    SavedAdapter adapter;

    /**
     * Asks for an in-app review. The flow is only launched when task.isSuccessful() is true, and its result
     * callback does nothing.
     */
    public void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        // requestReviewFlow is asynchronous, and launching needs the ReviewInfo it yields, so the
        // launch happens inside the completion listener.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(savedActivity.this, reviewInfo);
                flow.addOnCompleteListener(result -> {
                });
            }
        });
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_saved);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        context = this;
        app = (MyApplication) getApplication();
        prefs = new AppPrefs(context);
        db = new DbHelper(context);

        savedItems = db.getSaved();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon takes the same path as the system back key, which
                // ends in finish().
                onBackPressed();
            }
        });

        // With zero saved rows the activity toasts and calls finish(). finish() does not return
        // from onCreate, so the ad load and review request below still run.
        if (savedItems.size() > 0) {
            // Tells the RecyclerView that its own size does not depend on the adapter contents, so
            // it can skip relayout when the data changes.
            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new SavedAdapter();
            recyclerList.setAdapter(adapter);
        } else {
            Toaster.show(context, "कोई संग्रहीत डेटा नहीं है");
            finish();
        }

        // adView is the container handed to AdLoader before load() is called.
        AdLoader adLoader = new AdLoader(context, adView);
        adLoader.load();
        requestReview();
    }

    /**
     * Binds each SavedItem in savedItems to a row_item view. Every button listener captures the
     * SavedItem itself rather than its position.
     */
    class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so layout params are resolved.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item, parent, false);
            return new SavedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            SavedViewHolder itemHolder = (SavedViewHolder) holder;
            SavedItem item = savedItems.get(position);
            // Only the text before the first "::" is shown. For example, a name "A::B" displays as
            // "A", while the PDF looked up below is still "A::B.pdf".
            if (item.getName().contains("::")) {
                itemHolder.nameText.setText(item.getName().split("::")[0]);
            } else {
                itemHolder.nameText.setText(item.getName());
            }

            itemHolder.distText.setText(item.getDist());
            itemHolder.tahText.setText(item.getTah());
            itemHolder.villageText.setText(item.getVillage());
            // Tapping the whole row does the same as the view button: it opens the stored PDF if
            // it exists, and otherwise forgets the record.
            itemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Lift the file URI exposure check so file URIs can be handed to other apps
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The PDF is looked up in the app's internal files directory as the item's
                    // full name plus ".pdf".
                    File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                    if (file.exists()) {
                        // getUriForFile gives a content URI under the given provider authority. It
                        // throws IllegalArgumentException if the file lies outside the paths that
                        // provider shares.
                        Uri pdfUri = FileProvider.getUriForFile(context, "com.mobile.anyror.provider", file);
                        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
                        pdfOpenIntent.setDataAndType(pdfUri, "application/pdf");
                        // The read grant lets the PDF viewer open the content URI without its own
                        // access to this app's files. NO_HISTORY keeps the viewer off the back
                        // stack once the user leaves it.
                        pdfOpenIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            // If no app can view PDFs, the exception is only logged and the tap
                            // shows nothing.
                            startActivity(pdfOpenIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toaster.show(context, "File Not Found.\n Please save file Again!!!");
                        // The id is concatenated into the statement; for example, id 7 gives
                        // "delete from saved where id=7;".
                        String sql = "delete from saved where id=" + item.getId() + ";";
                        db.execute(sql);
                        savedItems.remove(item);
                        // The entry itself is removed, not its position, as a second tap can come
                        // before notifyDataSetChanged has bound the rows again.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Same steps as the row click: open the PDF, or drop the record when its file is gone.
            itemHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Lift the file URI exposure check so file URIs can be handed to other apps
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                    if (file.exists()) {
                        Uri pdfUri = FileProvider.getUriForFile(context, "com.mobile.anyror.provider", file);
                        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
                        pdfOpenIntent.setDataAndType(pdfUri, "application/pdf");
                        pdfOpenIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            startActivity(pdfOpenIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toaster.show(context, "File Not Found.\n Please save file Again!!!");
                        String sql = "delete from saved where id=" + item.getId() + ";";
                        db.execute(sql);
                        savedItems.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            itemHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Lift the file URI exposure check so file URIs can be handed to other apps
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                    if (file.exists()) {
                        try {
                            Uri uri;
                            // Below N a plain file URI is used. From N on, a content URI from the
                            // provider is used, with the authority built as the package name plus
                            // ".provider".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_SEND);
                            i.setType("application/pdf");
                            i.putExtra(Intent.EXTRA_STREAM, uri);
                            // EXTRA_STREAM carries the PDF URI, and the chooser lets the user pick
                            // the receiving app each time.
                            startActivity(Intent.createChooser(i, "Share"));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toaster.show(getApplicationContext(), "File Not Found.\n Please save file Again!!!");
                        String sql = "delete from saved where id=" + item.getId() + ";";
                        db.execute(sql);
                        savedItems.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Deletion removes the database row and the list entry but leaves the PDF file on
            // disk.
            itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String sql = "delete from saved where id=" + item.getId() + ";";
                    db.execute(sql);
                    savedItems.remove(item);
                    // notifyDataSetChanged rebinds every row. If the list becomes empty, the
                    // screen stays open with no rows, unlike the empty case in onCreate.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows savedItems, so entries removed from the list vanish on the next
            // rebind.
            return savedItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // There is one row layout, so every position reports type 0, matching the single
            // holder type built in onCreateViewHolder.
            return 0;
        }

        public class SavedViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout rootLayout;
            TextView nameText;
            TextView distText;
            TextView tahText;
            TextView villageText;
            LinearLayout viewButton;
            LinearLayout shareButton;
            LinearLayout deleteButton;

            /**
             * Looks up each child view once per holder, so binding a row does not search the view
             * tree again.
             */
            public SavedViewHolder(View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(R.id.ll);
                nameText = itemView.findViewById(R.id.txt_name);
                distText = itemView.findViewById(R.id.txt_dist);
                tahText = itemView.findViewById(R.id.txt_tah);
                villageText = itemView.findViewById(R.id.txt_village);
                viewButton = itemView.findViewById(R.id.ll_view);
                shareButton = itemView.findViewById(R.id.ll_share);
                deleteButton = itemView.findViewById(R.id.ll_delete);
            }
        }
    }

    public void finishActivity() {
        finish();
    }

    public void handleBackPress() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back goes through handleBackPress and finishActivity, which only call finish().
        handleBackPress();
    }
}
