/*
 * Lists the activities that can receive an APK through ACTION_SEND and, on a tap, sends the app's
 * own APK file to the chosen one through a FileProvider URI. The constructor starts ApkLoadTask.
 * Its worker thread runs loadApkTargets, which prepares the APK, queries the package manager and
 * fills found in sorted order. onPostExecute then copies found into apps on the main thread,
 * refreshes the list, hides the loading layout and sets the title. Until that happens getItemCount
 * is zero.
 */
package app.browse;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.appinfo.AppInfo;
import app.attrs2.Constants;
import gardazo.app.R;

public class ApkShareAdapter extends RecyclerView.Adapter<ApkShareAdapter.AppViewHolder> {

    Context context;
    /**
     * Rows shown by the adapter. The list stays empty until onPostExecute adds found, and every
     * index used while binding refers to this list.
     */
    ArrayList<AppInfo> apps;
    // Filled by the worker; onPostExecute hands it to apps on the main thread.
    ArrayList<AppInfo> found = new ArrayList<>();
    Dialog dialog;
    RelativeLayout loadingLayout;
    TextView titleView;


    /**
     * The loading layout stays visible and the title unchanged until the background query ends. If
     * the query throws, a toast is posted and the dialog dismissed, and onPostExecute still runs
     * with whatever found holds.
     */
    public ApkShareAdapter(Context context, RelativeLayout loadingLayout, Dialog dialog, TextView titleView) {
        this.context = context;
        this.loadingLayout = loadingLayout;
        apps =new ArrayList<>();
        new ApkLoadTask().execute();
        this.dialog=dialog;
        this.titleView =titleView;

    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.action_item,parent,false);
        return new AppViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Runs on the AsyncTask worker thread and fills found there. UI updates go through the main
     * looper.
     */
    public void loadApkTargets() {

        try {
            
            // Runs before the query, so if preparing the APK throws, control goes to the catch
            // block before any target is collected and found stays empty.
            Constants.prepareApk(context);


            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND, null);
            // The MIME type limits the query to activities that declare they accept APK content.
            // Flags 0 adds no extra match filtering.
            intent.setType("application/vnd.android.package-archive");

            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            ArrayList<AppInfo> unSorted=new ArrayList<>();
            int posi=0;
            String packageName,name,label;
            Drawable icon;

            for (ResolveInfo resolveInfo : list) {
                String app_name = pm.getApplicationLabel(resolveInfo.activityInfo.applicationInfo).toString();


                icon = resolveInfo.activityInfo.loadIcon(pm);
                packageName = resolveInfo.activityInfo.packageName;
                name = resolveInfo.activityInfo.name;
                posi++;

                label = resolveInfo.loadLabel(pm).toString();

                // Each target keeps a 1-based counter, its label, icon, package name and activity
                // class name. The last two later form the ComponentName of the share intent.
                unSorted.add(new AppInfo(posi,label, icon, packageName, name));

            }

            // found is filled only after the query loop has finished without throwing, and is then
            // ordered by AppInfo.COMPARATOR.
            for(AppInfo appInfo:unSorted){
                this.found.add(appInfo);
            }Collections.sort(this.found,AppInfo.COMPARATOR);
        }
        catch (Exception e){
            // The worker thread cannot show a toast or dismiss a dialog, so both are posted to the
            // main looper.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"Failed: "+e.getMessage(),Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {

        holder.iconView.setImageDrawable(apps.get(position).getIcon());
        holder.label.setText(apps.get(position).getLabel());
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + "BeautifulEveryTime.ttf"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            try{
                    Intent shareintent = new Intent(Intent.ACTION_SEND);
                    // The read-URI flag lets the receiving app open the content URI without
                    // storage permission of its own.
                    shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareintent.setType("application/vnd.android.package-archive");

                    // The explicit component sends the intent straight to the tapped row's
                    // activity without showing the system chooser.
                    shareintent.setComponent(
                            new ComponentName(apps.get(position).getPackageName(), apps.get(position).getName()));

                // getUriForFile throws if no provider is declared with this authority or the file
                // lies outside its configured paths. That exception reaches the catch below and
                // shows as a toast.
                shareintent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,"gardazo.app.provider",new File(Constants.getApkPath(context))));
                    context.startActivity(shareintent);
                }catch (Exception e){
                  Toast.makeText(context,"Failed "+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and failure, so a tap always closes the dialog.
                dialog.dismiss();
            }
        });


    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread after it
     * returns. This split is what keeps changes to apps on the main thread.
     */
    class ApkLoadTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            loadApkTargets();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            apps.addAll(found);
            notifyDataSetChanged();
            loadingLayout.setVisibility(View.GONE);
            titleView.setText("SHARE APK VIA");
        }
    }

   /**
    * Holds the title and icon views of one action_item row, looked up once when the row is
    * created.
    */
   static class AppViewHolder extends RecyclerView.ViewHolder{
       TextView label;
        ImageView iconView;
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.tv_title);
            iconView=itemView.findViewById(R.id.iv_icon);
        }
    }
}
