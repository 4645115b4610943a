/*
 * Lists apps that accept plain-text shares. On a tap it sends share text to the chosen activity
 * and counts the share under the category key. The constructor starts ShareLoadTask, whose worker
 * thread runs loadShareTargets to query the package manager, filter the targets and fill found.
 * onPostExecute copies found into apps on the main thread, refreshes the list and hides the
 * loading layout. The per-category share counter and date written after each share are kept in the
 * Constants.PREFS_NAME preferences.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.appinfo.AppInfo;
import app.attrs2.Constants;
import app.dialog.AboutDialog;
import gardazo.app.R;

public class TextShareAdapter extends RecyclerView.Adapter<TextShareAdapter.ShareViewHolder> {
    String categoryKey;
    Context context;
    /**
     * Chooses the share text. Ids above 134 send an excerpt built through AboutDialog; any other
     * id sends the R.string.share text.
     */
    int storyId;
    ArrayList<AppInfo> apps;
    // Filled by the worker; onPostExecute hands it to apps on the main thread.
    ArrayList<AppInfo> found = new ArrayList<>();
    Dialog dialog;
    RelativeLayout loadingLayout;

    public TextShareAdapter(Context context, RelativeLayout loadingLayout, Dialog shareDialog, String categoryKey, int storyContentId) {
        this.context = context;
        this.storyId = storyContentId;
        this.loadingLayout = loadingLayout;
        apps =new ArrayList<>();
        this.dialog=shareDialog;
        this.categoryKey=categoryKey;
        // Started last, after every field that the task and its callbacks read has been assigned.
        new ShareLoadTask().execute();

    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.action_item,parent,false);
        return new ShareViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Runs on the ShareLoadTask worker thread and fills found. onPostExecute hands it to apps and
     * notifies.
     */
    public void loadShareTargets() {

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.setType("text/plain");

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

            // Packages containing "google" or "bluetooth" are dropped. The next check re-admits
            // com.google.android.gm, which this first check excludes.
            if(!(packageName.toLowerCase().contains("google") || packageName.toLowerCase().contains("bluetooth"))){
                unSorted.add(new AppInfo(posi,label, icon, packageName, name));
            }
            if(packageName.equalsIgnoreCase("com.google.android.gm")){
                unSorted.add(new AppInfo(posi,label, icon, packageName, name));
            }
         

        }
        // These flags record whether any keyword matched. They decide below whether the keyword
        // subset or the full filtered list is used.
        boolean katana=false,orca=false,whatsapp=false,twitter=false;
        // The "all_locked_category" key keeps every remaining target. Any other key keeps only
        // targets whose package, activity name or label contains whatsapp, katana, orca or
        // twitter, ignoring case. For example, targets a.whatsapp and x.y leave only a.whatsapp,
        // while x.y and z.w leave both, because nothing matched.
        if(categoryKey.equalsIgnoreCase("all_locked_category")){
            for(AppInfo appInfo:unSorted){
                this.found.add(appInfo);
            }
        }else {
            for (AppInfo appInfo : unSorted) {

                if (appInfo.getPackageName().toLowerCase().contains("whatsapp") || appInfo.getName().toLowerCase().contains("whatsapp") || appInfo.getLabel().toLowerCase().contains("whatsapp")) {
                    whatsapp = true;
                    this.found.add(appInfo);
                }
                if (appInfo.getPackageName().toLowerCase().contains("katana") || appInfo.getName().toLowerCase().contains("katana") || appInfo.getLabel().toLowerCase().contains("katana")) {
                    katana = true;
                    this.found.add(appInfo);
                }
                if (appInfo.getPackageName().toLowerCase().contains("orca") || appInfo.getName().toLowerCase().contains("orca") || appInfo.getLabel().toLowerCase().contains("orca")) {
                    orca = true;
                    this.found.add(appInfo);
                }
                if (appInfo.getPackageName().toLowerCase().contains("twitter") || appInfo.getName().toLowerCase().contains("twitter") || appInfo.getLabel().toLowerCase().contains("twitter")) {
                    twitter = true;
                    this.found.add(appInfo);
                }
            }
            // With no keyword match the whole filtered list is used, so found is empty only when
            // unSorted is empty.
            if (!katana && !orca && !twitter && !whatsapp) {
                for (AppInfo appInfo : unSorted) {
                    this.found.add(appInfo);
                }
            }
        }
        // found is sorted by AppInfo.COMPARATOR here, on the worker thread, before onPostExecute
        // copies it into apps.
        Collections.sort(this.found,AppInfo.COMPARATOR);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {

        holder.iconView.setImageDrawable(apps.get(position).getIcon());

        holder.label.setText(apps.get(position).getLabel());
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + "BeautifulEveryTime.ttf"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareintent = new Intent(Intent.ACTION_SEND);
                String myshareText=context.getString(R.string.share);
                // Only ids above 134 get the excerpt: the message for that id, "....", a download
                // line and Constants.SHARE_SUFFIX. The @xyz@ placeholder is then replaced with the
                // R.string.applink text.
                if(storyId>134){
                    myshareText=AboutDialog.getMessageForCode(context,storyId,1)+"....\n";
                    myshareText=myshareText+"....Download *Love Book* from @xyz@ and read the entire story.."+Constants.SHARE_SUFFIX;
                myshareText=myshareText.replaceAll("@xyz@",context.getString(R.string.applink));

                }
                shareintent.putExtra(Intent.EXTRA_TEXT, myshareText);
                shareintent.setType("text/plain");

                shareintent.setComponent(
                        new ComponentName(apps.get(position).getPackageName(), apps.get(position).getName()));
                try {
                    // The counter is updated only after startActivity returns. A share that fails
                    // to start, for example because the component is gone, goes to the catch and
                    // is not counted.
                    context.startActivity(shareintent);

                    // Reads the stored count and adds one, so a stored 4 becomes 5, which the next
                    // line commits.
                    int number_of_share_times = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getInt("cat" + categoryKey + "_times", 0)+1;

                    context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("cat" + categoryKey + "_times", number_of_share_times).commit();
                    // From the fifth share on, each share also stores the current time under
                    // <categoryKey>_date, overwriting the earlier value. A count of 5 or more also
                    // makes the cat<number>_times < 5 check in StoryListAdapter fail when the keys
                    // match.
                    if(number_of_share_times >= 5){
                        context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(categoryKey + "_date", Calendar.getInstance().getTimeInMillis()).commit();

                    }
                }catch (Exception e){
                    Toast.makeText(context,"Failed "+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // A failure shows a toast, and the dialog closes either way.
                dialog.dismiss();
            }
        });


    }

    /**
     * doInBackground runs loadShareTargets on a worker thread. onPostExecute runs on the main
     * thread, so apps is changed only there.
     */
    class ShareLoadTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            loadShareTargets();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            apps.addAll(found);
            notifyDataSetChanged();
            loadingLayout.setVisibility(View.GONE);
        }
    }

   /**
    * Holds the title and icon views of one action_item row, looked up once when the row is
    * created.
    */
   static class ShareViewHolder extends RecyclerView.ViewHolder{
       TextView label;
        ImageView iconView;
        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.tv_title);
            iconView=itemView.findViewById(R.id.iv_icon);
        }
    }
}
