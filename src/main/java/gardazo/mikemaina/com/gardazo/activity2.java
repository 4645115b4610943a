/*
 * Shows the quotes of one category chosen on an earlier screen, reading the category from the
 * launch intent's extras. onCreate builds a QuoteListAdapter from those extras and from the quiz
 * history stored under the title. It wraps that adapter in a scroll animation chosen in
 * preferences and scrolls to a saved position. The search box filters the adapter's full list.
 * Menu items open help, a scroll hint, the Activity2b list screen, or a settings screen whose
 * result restarts this activity. A banner ad and a bubble animation follow the activity's pause
 * and resume calls.
 */
package gardazo.mikemaina.com.gardazo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.yasic.bubbleview.BubbleView;

import gardazo.app.R;

import app.animation.SlideFromLeftAdapter;

import app.dialog.HelpDialog;
import app.dialog.ScrollHintDialog;

import app.ads.AdBanner;
import app.ads.BubbleAnimator;
import app.ads.InterstitialAds;

import app.attrs2.Constants;

import app.browse.QuoteListAdapter;
import app.browse.SearchFilter;
import app.dialog.ShareDialog;
import app.telvevex.Lesson;
import helpers.QuizHistory;

import app.fastscroll.FastScrollViewProvider;

import app.animation.BaseAnimationAdapter;
import app.animation.FadeAdapter;
import app.animation.ScaleAdapter;
import app.animation.SlideUpAdapter;
import app.animation.SlideFromRightAdapter;

public class activity2 extends AppCompatActivity
{
    AdBanner adHelper;
    RecyclerView recyclerView;
	QuoteListAdapter adapter;
	Toolbar toolbar;
	String sortId;
	boolean ready;
	BubbleView bubbleView;
	BubbleAnimator bubbleHelper;
	Bundle extras;
	SearchView searchView;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 101 comes from the settings item. On RESULT_OK the activity relaunches itself
        // with its own intent, so onCreate rereads settings such as the scroll animation. Request
        // 100 with RESULT_OK scrolls again to the saved position. Other results fall through to
        // the locked check, which reads the lesson from the launch extras.
        if (requestCode == 101 && resultCode == RESULT_OK){
            Intent intent=getIntent();
            finish();
            startActivity(intent);
        }else if (requestCode == 100 && resultCode == Activity.RESULT_OK){
			scrollToSavedPosition();
        }else if (data != null && data.getIntExtra("locked", 0) == 2){
			// The pager closed a locked category; sharing the app unlocks it.
			Lesson lesson = (Lesson) extras.getSerializable(Constants.KEY_LESSON);
			ShareDialog.showText(this, lesson.getNumber(), Integer.parseInt(lesson.getNumber()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoryselected);
		// Counts this screen as one more page opened, in a static counter on InterstitialAds that
		// is shared across screens.
		InterstitialAds.pageCount++;
        adHelper =new AdBanner(findViewById(R.id.my_ad_container),this,getString(R.string.bn2));
		bubbleView = findViewById(R.id.bubbleview);
		bubbleHelper = new BubbleAnimator(bubbleView, this);
		ready = true;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Constants constants = new Constants();
        constants.setupToolbar(this, toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The activity must be started with extras, because the title, url, key, count and lesson
        // are all read from them. sortId falls back to "0" when it is absent.
        extras = getIntent().getExtras();
		String title = extras.getString(Constants.EXTRA_TITLE);
		String url = extras.getString(Constants.KEY_URL);
		String menu = extras.getString(Constants.KEY_KEY);
		String smsCount = extras.getString(Constants.EXTRA_COUNT);
		sortId = extras.getString(Constants.EXTRA_SORT_ID,"0");
        getSupportActionBar().setTitle(title);
		getSupportActionBar().setSubtitle(smsCount + " sms");
        recyclerView = findViewById(R.id.recycleview1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter field keeps the inner QuoteListAdapter even when setScrollAnimation wraps
        // it, so applyFilter works on the inner adapter directly. The progress callback passed
        // here does nothing.
        setScrollAnimation(recyclerView, adapter = new QuoteListAdapter(this, url, menu, title,
				new QuizHistory().load(this, title), (loaded, percent, phase) -> {}, (Lesson) extras.getSerializable(Constants.KEY_LESSON)));

        FastScroller fastScroller = findViewById(R.id.fastscroll);
        fastScroller.setRecyclerView(recyclerView);
        fastScroller.setViewProvider(new FastScrollViewProvider());
		scrollToSavedPosition();
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity2, menu);

		final MenuItem menuItem = menu.findItem(R.id.Sear);
		if (menuItem != null)
		{
			searchView = (SearchView) menuItem.getActionView();
			// Each change of text filters the list at once. Submitting filters again, then
			// iconifies and collapses the search view. Returning false lets the SearchView run its
			// default handling.
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
			{
				@Override
				public boolean onQueryTextChange(String s)
				{
					applyFilter(s);
					return false;
				}

				@Override
				public boolean onQueryTextSubmit(String s)
				{
					applyFilter(s);

					if (!searchView.isIconified())
					{
						// Collapse the action view
						searchView.setIconified(true);
					}
					// Collapse the search widget
					menuItem.collapseActionView();
					return false;
				}
			});
		}

        return true;
    }

    @Override
    protected void onDestroy()
    {
        SharedPreferences sp = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE);
        if (adHelper!=null){
            adHelper.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        int id = item.getItemId();
        SharedPreferences sp;
        if (id == android.R.id.home)
        {
            finish();

        }
        // The search, help, scroll and list items each give the interstitial helper a chance to
        // show an ad first. The settings item goes straight to its screen.
        if (id == R.id.Sear){
			InterstitialAds.maybeShowAd(this);
			return true;
        }
        if (id == R.id.help)
        {
			InterstitialAds.maybeShowAd(this);
            HelpDialog.show(this);
            return true;
        }
        if (id == R.id.scroll)
        {
			InterstitialAds.maybeShowAd(this);
			new ScrollHintDialog(this);
        }
        if (id == R.id.list)
        {
			InterstitialAds.maybeShowAd(this);
			// Stores islist as true with commit, which writes synchronously. It then reopens the
			// same category in Activity2b with the same extras and closes this screen.
			sp = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("islist", true);
			editor.commit();
            Intent intent = new Intent(this,Activity2b.class);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
            return true;
        }
		if (id == R.id.settings)
		{
			Intent i = new Intent(this, DedicatedBubble.class);
			// This local bundle shadows the extras field and carries only the screen name for
			// DedicatedBubble. Request code 101 is what onActivityResult checks on return.
			Bundle extras = new Bundle();
			extras.putString("screen", "bubble");
			i.putExtras(extras);
			startActivityForResult(i, 101);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		// The bubble animation and the banner are paused before super.onPause, and they are
		// resumed after super.onResume.
		bubbleHelper.stop();
		if (adHelper != null) adHelper.pauseAd();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (bubbleHelper != null)
		{
			bubbleHelper.resume();
		}
		if (adHelper != null)
		{
			adHelper.onResume();
		}
	}

	/**
	 * Reads the position saved under "item_id_" plus sortId. For sortId "0" the key is
	 * "item_id_0", and a missing key gives 0, which scrolls to the top.
	 */
	void scrollToSavedPosition()
	{
		SharedPreferences sp = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE);
		int scrollPos = sp.getInt("item_id_" + sortId, 0);
		recyclerView.scrollToPosition(scrollPos);
	}

	void applyFilter(String query)
	{
		// Queries of three or more characters filter the adapter's full list. A blank query, empty
		// or only spaces, restores the list. One or two non-blank characters, such as "ab", return
		// without touching the current list.
		if (query.length() >= 3)
		{
			adapter.applyFilter(new SearchFilter().filterItems(adapter.allItems, query), query);
		} else
		{
			if (query.replaceAll(" ", "").isEmpty())
			{
				adapter.applyFilter(adapter.resetFilter(), "");
				// applyFilter turned highlighting on again; off before the rows are rebound.
				adapter.resetFilter();
			} else
			{
				return;
			}
		}
	}

	/**
	 * The SCROLLANIMATION preference picks the adapter. 0 attaches the inner adapter directly and
	 * refreshes it. 1 to 5 wrap it in FadeAdapter, ScaleAdapter, SlideUpAdapter,
	 * SlideFromLeftAdapter or SlideFromRightAdapter, in that order. For example, a stored 2
	 * attaches a ScaleAdapter around the QuoteListAdapter.
	 */
	void setScrollAnimation(RecyclerView recyclerView, RecyclerView.Adapter innerAdapter)
	{
		int anim = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).getInt("SCROLLANIMATION", Constants.DEFAULT_SCROLL_ANIMATION);
		if (anim == 0)
		{
			recyclerView.setAdapter(innerAdapter);
			innerAdapter.notifyDataSetChanged();
		} else
		{
			BaseAnimationAdapter adapter = null;
			switch (anim)
			{
				case 1:
				{
					adapter = new FadeAdapter(innerAdapter, null,0);
				}
				break;
				case 2:
				{
					adapter = new ScaleAdapter(innerAdapter, null,0);
				}
				break;
				case 3:
				{
					adapter = new SlideUpAdapter(innerAdapter, null,0);
				}
				break;
				case 4:
				{
					adapter = new SlideFromLeftAdapter(innerAdapter, null,0);
				}
				break;
				case 5:
				{
					adapter = new SlideFromRightAdapter(innerAdapter, null,0);
				}
				break;
				default:
					return;
			}

			adapter.setOnlyAnimateNew(false);
			recyclerView.setAdapter(adapter);
		}
	}
}
