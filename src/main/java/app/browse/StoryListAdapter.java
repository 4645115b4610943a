/*
 * Shows the messages of one lesson as cards styled from saved preferences. A tap opens the pager
 * activity unless the lesson is share-locked, and a long press offers favourite, unfavourite,
 * share and copy through QuickActionView. The constructor loads the messages from an encrypted
 * asset into items and keeps the same list as allItems. showSearchResults swaps in a filtered list
 * and turns on highlighting, and getAllItems turns highlighting off. Each bound row is tagged with
 * its position so onActionSelected can find the message that the long-pressed view shows.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ovenbits.quickactionview.QuickActionView;

import java.util.ArrayList;
import java.util.HashMap;

import app.attrs2.Constants;
import app.ads.InterstitialAds;
import app.dialog.ShareDialog;
import app.favourites.FavouriteStore;
import app.lock.LockChecker;
import app.share.ShareHelper;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import toast.ToastUtils;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.pager;

public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.StoryViewHolder>implements QuickActionView.OnActionSelectedListener {

    int backgroundColor;
    int foregroundColor,titleColor,titleBackgroundColor;
    int textStyle;
    int fontSize;
    String fontName;
    String searchQuery="";
    boolean searchActive=false;
    Lesson category;
    ShareHelper shareHelper;
    AppCompatActivity activity;
    private QuickActionView quickActionView;
    ArrayList<SmsMessage> items;
    public ArrayList<SmsMessage> allItems;
    HashMap<String,String> favorites;
    /**
     * loadPreferences has to run after activity is assigned, because it reads shared preferences
     * from it. A null result from the loader becomes an empty list, so getItemCount returns zero
     * instead of throwing.
     */
    public StoryListAdapter(AppCompatActivity context, Lesson category) {
        this.category=category;
        shareHelper=new ShareHelper(context);
        this.activity=context;
        loadPreferences();
        quickActionView=QuickActionView.make(context).addActions().setOnActionSelectedListener(this);
        quickActionView.setTextColor(ContextCompat.getColor(context,R.color.quickaction));

        items =new EncryptedAssetLoader(context).loadMessages(category.getAssetPath(),category.getFileKey(),category.getTitle());
        if(items ==null)items =new ArrayList<>();
        // allItems refers to the same list object as items, not a copy. It keeps the full lesson
        // while searches replace items.
        allItems = items;
        favorites=new FavouriteStore().load(context);
    }

    /**
     * Replaces the view's background with a transparent rectangle that has a 3-pixel outline in
     * the outer color.
     */
    public static void applyBorder(View view, Context context){
        GradientDrawable element= new GradientDrawable();
        element.setShape(GradientDrawable.RECTANGLE);
        element.setColor(Color.TRANSPARENT);
        element.setStroke(3, ContextCompat.getColor(context,R.color.outer));
        view.setBackground(element);
    }




    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {

        applyBorder(holder.itemView,activity);
        holder.card.setCardBackgroundColor(backgroundColor);
        holder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        holder.contentText.setTextColor(foregroundColor);
           holder.titleText.setText(this.items.get(position).getTitle());
            // An empty title hides the title view. The else branch has to make it visible again,
            // because a recycled holder may have been hidden for an earlier row.
            if(items.get(position).getTitle().isEmpty()){
                holder.titleText.setVisibility(View.GONE);
            }else{
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setTextColor(titleColor);
                holder.titleText.setBackgroundColor(titleBackgroundColor);
                Constants.applyFont(holder.titleText,Typeface.ITALIC,fontName,activity);
            }

            // onActionSelected reads this tag back to map the long-pressed view to its index in
            // items.
            holder.itemView.setTag(R.id.list_position, position);

        String contentToLoad=this.items.get(position).getContent();
            // Content counts as HTML when it contains "<html" in any case or a literal "</p>". It
            // is converted to plain text, dropping the markup, before truncation or highlighting.
            if(contentToLoad.toLowerCase().contains("<html") || contentToLoad.contains("</p>")){
            contentToLoad= (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ? Html.fromHtml(contentToLoad, Html.FROM_HTML_MODE_LEGACY).toString()
                    : Html.fromHtml(contentToLoad).toString();
            }
            Constants.applyFont(holder.contentText,textStyle,fontName,activity);
        if(searchActive){
            holder.contentText.setText(highlightMatches(contentToLoad));
            
        }else{
            // Outside search the text is cut to its first 100 characters plus "...", so a
            // 250-character message shows 103 characters.
            if(contentToLoad.length()>100) contentToLoad=contentToLoad.substring(0,100)+"...";
            holder.contentText.setText(contentToLoad);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                bundle.putString(Constants.KEY_CATEGORY, category.getTitle());
                bundle.putString(Constants.KEY_URL, category.getAssetPath());
                bundle.putString(Constants.KEY_KEY, category.getFileKey());
                bundle.putString(Constants.KEY_NUMBER, category.getNumber());
                bundle.putSerializable(Constants.KEY_LESSON, category);
                bundle.putBoolean("from_top_rated_jokes",true);
                // Integer.parseInt needs the message id to be a decimal number. Any other id
                // throws NumberFormatException inside the click handler.
                bundle.putInt(Constants.KEY_POSITION, Integer.parseInt(items.get(position).getMessageId()));
                Intent child = new Intent(activity, pager.class);
                child.putExtras(bundle);
                SharedPreferences toGo =activity.getSharedPreferences(Constants.PREFS_NAME, 0);
                String theKey="s"+category.getNumber();
                // Opening is blocked only when all three conditions hold: shared_s<number> is
                // true, the cat<number>_times counter is below 5, and LockChecker reports locked.
                // TextShareAdapter increments a counter of the same form after each started share.
                // So when its categoryKey equals this number, the fifth share lifts the block.
                if (toGo.getBoolean("shared_" + theKey, false) && toGo.getInt("cat" + category.getNumber() + "_times", 0) < 5 && (new LockChecker(activity).isLocked())) {//share to open
                    Constants.showMessage("YOU ARE READING LOCKED CONTENT, SHARE THIS APP TO UNLOCK");
                    // The share dialog is offered instead of opening the pager.
                    ShareDialog.showText(activity, category.getNumber(), Integer.parseInt(category.getNumber()));
                }
                else {
                    // Request code 11 lets the activity recognise the result coming back from the
                    // pager.
                    activity.startActivityForResult(child, 11);
                    activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                }

            }
        });

        // Passes 1 when the message id is in favorites and 0 otherwise. After a favourite change,
        // notifyDataSetChanged rebinds every row so this flag is refreshed.
        quickActionView.register(holder.itemView,favorites.containsKey(this.items.get(position).getMessageId())?1:0);

    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_activity2b, parent, false);
            return new StoryViewHolder(v);
    }

    /**
     * Clears only the highlight flag. items keeps whatever list showSearchResults last set until
     * the caller supplies another.
     */
    public ArrayList<SmsMessage> getAllItems(){
       searchActive=false;
       return allItems;
    }

    /**
     * Each value falls back to a color resource or a Constants default when its key was never
     * saved. For example, with no "pager_fontSize" entry, fontSize is Constants.DEFAULT_FONT_SIZE.
     */
    public void loadPreferences(){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        titleBackgroundColor =sharedPreferences.getInt( "titlefontb", ContextCompat.getColor(activity, R.color.titlebackground));
        titleColor=sharedPreferences.getInt( "titlefont",ContextCompat.getColor(activity, R.color.title));
        backgroundColor = sharedPreferences.getInt("pager" + "_colorbackround", ContextCompat.getColor(activity, R.color.pagerdefault));
        foregroundColor = sharedPreferences.getInt("pager" + "_colorforeround", ContextCompat.getColor(activity, R.color.pagerforeground));
        fontName = sharedPreferences.getString("pager" + "_font", Constants.DEFAULT_FONT);
        textStyle = sharedPreferences.getInt("pager" + "_style", 1);
        fontSize = sharedPreferences.getInt("pager" + "_fontSize", Constants.DEFAULT_FONT_SIZE);
    }

    /**
     * result itself becomes items, so the positions used in binding and in actions refer to it.
     * The query is kept for highlightMatches.
     */
    public void showSearchResults(ArrayList<SmsMessage> result,String query){
        this.searchQuery =query;
        searchActive=true;
        this.items =result;

        notifyDataSetChanged();


    }

    @Override
    public void onActionSelected(com.ovenbits.quickactionview.Action quickActionItem, QuickActionView quickAction) {
        // InterstitialAds.maybeShowAd runs for every selected action, before the action itself is
        // handled.
        InterstitialAds.maybeShowAd(activity);
        View view =quickAction.getLongPressedView();
        if(view!=null){
            // The position comes from the tag set in onBindViewHolder, so it indexes items as they
            // were when the row was bound.
            int position=(Integer) view.getTag(R.id.list_position);
            if(quickActionItem.getId()==R.id.favorite){
                items.get(position).setRead(true);
                // Only the key matters here: this class checks the map with containsKey and never
                // reads the stored value.
                favorites.put(items.get(position).getMessageId(),"no use");
                new FavouriteStore().add(items.get(position).getMessageId(),
                        items.get(position).getCategory(),items.get(position).getContent(),activity,items.get(position).getIndex(),items.get(position).getTitle());
                ToastUtils.show(activity,"Added To Favorite",Toast.LENGTH_SHORT,1);
                notifyDataSetChanged();
            }else if(quickActionItem.getId()==R.id.unfavorite){
                items.get(position).setRead(false);
                favorites.remove(items.get(position).getMessageId());
                new FavouriteStore().remove(items.get(position).getMessageId(),activity);
                ToastUtils.show(activity,"Removed From Favorite",Toast.LENGTH_SHORT,4);
                notifyDataSetChanged();
            }else if(quickActionItem.getId()==R.id.share){
                shareHelper.share(view, Constants.buildShareText(items.get(position),activity),activity);

            }else if(quickActionItem.getId()==R.id.copy){
               Constants.copyText(items.get(position),activity);

            }
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Cuts the text to 100 characters plus "..." and lowercases it before building the spannable.
     * The shown text is therefore lowercase, and match offsets line up with the spannable.
     */
    Spannable highlightMatches(String content) {
        if(content.length()>100)content=content.substring(0,100)+"...";
        content=content.toLowerCase();
        Spannable spannable=new SpannableString(content);
        // A query made only of spaces highlights nothing. Without this return, an empty query
        // would match at offset 0 on every pass and the loop would not end.
        if (searchQuery.replaceAll(" ", "").isEmpty()) {
            return spannable;
        }
        // This lowercases the field itself, so later binds also use the lowercased query.
        searchQuery =searchQuery.toLowerCase();
        // each highlighted match is masked with 'A', which the lowercased query never holds, so
        // the next pass finds the following one
        while (content.contains(searchQuery)) {
            int startPos=content.indexOf(searchQuery);
            if(startPos==-1)break;
            int endPos = startPos +searchQuery.length();
            spannable.setSpan(new BackgroundColorSpan(Color.BLUE), startPos,endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(),startPos,endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), startPos,endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

            // The mask has the same length as the query, so later indexOf results stay aligned
            // with the spannable. For "abab" with query "ab", the first pass marks 0–2 and the
            // text becomes "AAab". The next pass marks 2–4 and stops at the end.
            String newString=content.substring(0,endPos);
            String mask="";
            for(int i=0;i<searchQuery.length();i++) mask+="A";

            newString=newString.replace(searchQuery,mask );

            // When the match ends at the end of the text there is nothing left to search, so the
            // loop stops before rebuilding content.
            if(endPos>=content.length())break;

            content=newString+content.substring(endPos,content.length());
        }
        return spannable;
    }

    /**
     * Caches the content text, title and card views of one content_activity2b row.
     */
    static class StoryViewHolder extends RecyclerView.ViewHolder {
        TextView contentText,titleText;
        CardView card;

        public StoryViewHolder(View v) {
            super(v);
          contentText=v.findViewById(R.id.textview);
          titleText=v.findViewById(R.id.title);
          card=v.findViewById(R.id.cardview);
        }
    }

}
