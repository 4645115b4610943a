/*
 * Shows the messages of one category, or a top-rated list, as swipeable pages with a bottom bar,
 * an options menu and a result sent back to the opening screen. onCreate reads intent extras and
 * preferences into fields, then starts LoadTask, which loads the messages and builds the adapter
 * off the UI thread. LoadTask's onPostExecute binds the pager, wires the page-change listener,
 * sets ready and rebuilds the menu, so menu actions wait for it. Edits from copy, share and
 * favourite collect in the static changedJokes map and are saved in onPause. Auto-scroll, shake
 * paging and the content lock all move or close the pager from callbacks.
 */
package gardazo.mikemaina.com.gardazo;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crystalviewpager.widgets.CrystalViewPager;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.yasic.bubbleview.BubbleView;

import gardazo.app.R;

import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import app.attrs2.Constants;
import app.browse.ContentPagerAdapter;
import dialogs.PlaySettingsDialog;
import app.dialog.SettingsDialog;
import app.ads.AdBanner;
import app.ads.AppInitializer;
import app.ads.BubbleAnimator;
import app.ads.InterstitialAds;

import app.share.ShareHelper;
import toast.ToastUtils;
import callbacks.ItemActionListener;
import app.listeners.PageListener;
import callbacks.PositionTracker;
import listeners.ReportListener;
import app.pages.PageUtils;
import sync.DataSync;
import app.lock.LockChecker;
import widgets.BottomBar;
import style.FontStyler;
import app.animation.AnimationEndListener;
import app.animation.Animations;
import icons.IconBuilder;
import app.favourites.FavouriteStore;
import helpers.QuizHistory;
import helpers.ReportedStore;
import helpers.ShakeDetector;
import app.theme.AppTheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import static app.attrs2.Constants.DEFAULT_ANIMATION;
import static app.attrs2.Constants.KEY_KEY;
import static app.attrs2.Constants.KEY_CATEGORY;
import static app.attrs2.Constants.KEY_NUMBER;
import static app.attrs2.Constants.KEY_LESSON;
import static app.attrs2.Constants.KEY_POSITION;
import static app.attrs2.Constants.KEY_URL;
import static app.attrs2.Constants.PREFS_NAME;
import static com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_favorite;
import static com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_favorite_outline;
import static com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_open_in_new;
import static com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_pause_circle_outline;
import static com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_play_circle_outline;

/**
 * The loaders call back through PositionTracker (setPosition, onProgress) from the loading thread.
 * The shake detector calls onShake, and reporting calls onReported.
 */
public class pager extends AppCompatActivity implements View.OnClickListener, PositionTracker, ShakeDetector.ShakeListener, ReportListener, ItemActionListener
{
	/**
	 * Static, so it is shared by every pager instance, including nested ones opened by jumpToJoke.
	 * It is keyed by message id. Copy and share set author to "1", and favourite sets subtitle to
	 * "1"; onPause saves the map through PageUtils.saveChanges. The shown code never clears it.
	 */
	public static HashMap<String, SmsMessage> changedJokes = new HashMap<>();
	ContentPagerAdapter pagerAdapter;
	ArrayList<SmsMessage> items;
	ActionBar actionBar;
	/**
	 * notificationId is -1 unless the screen was opened from a notification. pageCount is set only
	 * in onPostExecute, and the auto-scroll wrap-around reads it.
	 */
	int position, pageCount, notificationId;
	TimerTask autoScrollTask;
	Timer autoScrollTimer;
	/**
	 * Set true in onCreate when the category has been opened five or more times or when ads are
	 * disabled; while true, checkContentLock does nothing.
	 */
	boolean locked = false;
	boolean autoScrolling = false;
	boolean fromTopRated = false;
	boolean fromTopRatedList = false;
	/**
	 * In milliseconds. onCreate overwrites it from the "delay" preference in seconds with a
	 * default of 5, and the play button rereads it with a default of 15.
	 */
	int scrollDelay = 5000;

	String baseUrl, url, category;
	HashMap<String, String> favorites;
	@BindView(R.id.viewpager)
	CrystalViewPager viewPager;


	@BindView(R.id.horizontalScrollView)
	LinearLayout bottomBarContainer ;
	int backgroundColor, foregroundColor;
	BottomBar bottomBar;
	AdBanner adHelper;
	/**
	 * reportedSms is filled on background threads by setupLayout and LoadTask, so it can still be
	 * null when the menu is built. readIds is loaded first in LoadTask and passed to the loaders.
	 */
	ArrayList<String> reportedSms, readIds;



	@BindView(R.id.rele)
	RelativeLayout loadingOverlay;


	ShakeDetector shakeDetector;
	SensorManager sensorManager;
	int shakeCount = 1;
	boolean shakeEnabled = false;
	ArrayList<Lesson> lessons;
	boolean barVisible = true, statusVisible = true;
	/**
	 * shakeCounter counts shakes up to shakeCount, read from "Nshakes". With shakeCount 3, shakes
	 * one and two raise the counter to 2 and 3, and shake three pages and resets it to 1.
	 */
	int shakeCounter = 1, pageAnimation;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	Handler mainHandler;
	boolean notified = false;
	/**
	 * Becomes true at the end of onPostExecute; the menu and most options stay inactive before
	 * that.
	 */
	boolean ready = false;
	boolean needRestart = false;
	ShareHelper shareHelper;
	@BindView(R.id.display)
	BubbleView bubbleView;
	BubbleAnimator bubbleHelper;
	@BindView(R.id.progress)
	CircleProgressView circleProgressView;
	@BindView(R.id.seperator)
	View seperator_ads;

	boolean circleShown = false;
	String jokeId;
	SharedPreferences prefs;
	/**
	 * Built in onCreate as "s" plus the category number, so category 140 reads and writes the
	 * preference "shared_s140".
	 */
	String sharedKey = "";
	int jokeCategory = 0;
	boolean sharedUnlocked = false;


	/**
	 * Opens a nested pager on the first lesson whose title matches the message's category,
	 * ignoring case. It is flagged from_top_rated_jokes, so its LoadTask uses
	 * loadJokesWithHandler. lessons is set only when opened from the top-rated list, and the jump
	 * item exists only then.
	 */
	void jumpToJoke(SmsMessage jokeSearch)
	{
		boolean found = false;
		for (final Lesson lesson : lessons)
		{

			if (lesson.getTitle().equalsIgnoreCase(jokeSearch.getCategory()))
			{
				try
				{
					Bundle bundle = new Bundle();
					bundle.putBoolean("from_top_rated_jokes", true);
					bundle.putString(KEY_CATEGORY, lesson.getTitle());
					bundle.putSerializable(KEY_LESSON, lesson);
					bundle.putString(KEY_URL, lesson.getAssetPath());
					bundle.putString(KEY_KEY, baseUrl + lesson.getKey());
					bundle.putString(KEY_NUMBER, lesson.getNumber());
					// The message id is used as the page to open. A non-numeric id throws, the
					// catch swallows it, and found is still set, so no "not found" toast appears.
					bundle.putInt(KEY_POSITION, Integer.parseInt(jokeSearch.getMessageId()));
					Intent intent = new Intent(this, pager.class);
					intent.putExtras(bundle);
					// Request code 101. A RESULT_OK from the nested pager reaches
					// onActivityResult, which rebuilds the pages here.
					startActivityForResult(intent, 101);
					overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
				}
				catch (Exception e)
				{

				}
				found = true;
				break;

			}
		}
		if (!found)
		{
			Toast.makeText(this, "sms not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs from onPageScrolled, so it fires many times during one swipe. It acts only for
	 * categories numbered above 134 and only while locked is false. Once the shared flag is set,
	 * any scroll shows the message and closes the screen with the "locked" = 2 result, so the list
	 * offers the share dialog again. Until then, pages 0 to 5 are recorded as
	 * seen. The screen closes only when a page past 5 is scrolled and all six were seen.
	 */
	void checkContentLock(int position)
	{
		if (jokeCategory > 134)
		{
			if (!locked)
			{
				// The per-page flags are stored as "R_" plus the category number plus the page, so
				// category 140, page 3 uses "R_1403".
				String key = jokeCategory + "";
				if (sharedUnlocked)
				{
					if (locked)
					{
						return;
					}
					Constants.showMessage("YOU ARE READING LOCKED CONTENT, SHARE THIS APP OR REMOVE ADS TO UNLOCK");
					setResult(RESULT_OK, new Intent().putExtra("locked", 2));
				}
				else
				{
					if (jokeCategory > 134)
					{
						if (position == 0)
						{
							lockPrefs.edit().putBoolean("R_"+key+"0",true).commit();
						}
						else if (position == 1)
						{
							lockPrefs.edit().putBoolean("R_"+key+"1",true).commit();
						}
						else if (position == 2)
						{
							lockPrefs.edit().putBoolean("R_"+key+"2",true).commit();
						}
						else if (position == 3)
						{
							lockPrefs.edit().putBoolean("R_"+key+"3",true).commit();
						}
						else if (position == 4)
						{
							lockPrefs.edit().putBoolean("R_"+key+"4",true).commit();
						}
						else if (position == 5)
						{
							lockPrefs.edit().putBoolean("R_"+key+"5",true).commit();
						}
					}
					if (position > 5 && jokeCategory > 134)
					{
						boolean off0 = lockPrefs.getBoolean("R_"+key+"0", false);
						boolean off1 = lockPrefs.getBoolean("R_"+key+"1", false);
						boolean off2 = lockPrefs.getBoolean("R_"+key+"2", false);
						boolean off3 = lockPrefs.getBoolean("R_"+key+"3", false);
						boolean off4 = lockPrefs.getBoolean("R_"+key+"4", false);
						boolean off5 = lockPrefs.getBoolean("R_"+key+"5", false);


						if (off1 && off0 && off2 && off3 && off4 && off5)
						{

							// Persists the shared flag, so the next onCreate for this category
							// reads sharedUnlocked as true and closes on the first scroll.
							lockPrefs.edit().putBoolean("shared_"+sharedKey, true).commit();

							Constants.showMessage("YOU ARE READING LOCKED CONTENT, SHARE THIS APP OR REMOVE ADS TO UNLOCK");
							Bundle bundle = new Bundle();
							bundle.putInt("locked", 2);
							Intent intent = new Intent();
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
						}
						else
						{
							return;
						}


					}
					else
					{
						return;
					}


				}
				// Reached only from the shared branch or when all six pages were seen; every other
				// path returned above.
				finish();
			}
		}

	}


	/**
	 * recreate reuses this same intent, so the new instance's checkRestart finds "bj_restart" and
	 * sends needRestart back to the caller. The status-bar toggle relies on it because
	 * FLAG_FULLSCREEN is applied only in onCreate.
	 */
	void restartActivity()
	{

		Intent intent = getIntent();
		Bundle bundle = getIntent().getExtras();
		if (bundle == null)
		{
			bundle = new Bundle();
		}
		bundle.putBoolean("bj_restart", true);
		intent.putExtras(bundle);
		recreate();

	}

	/**
	 * Each call replaces the previous result, so the last call before finish decides what the
	 * caller receives.
	 */
	void returnResult()
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean("need_restart", needRestart);
		bundle.putInt("position", viewPager.getCurrentItem());
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
	}

	/**
	 * Called from onCreate after actionBar is assigned and again from onActivityResult. The bottom
	 * bar is built once; later calls only recolour its icons with the current theme.
	 */
	void setupLayout()
	{

		new AsyncTask()
		{
			@Override
			protected Object doInBackground(Object[] params)
			{
				reportedSms = new ReportedStore().loadReported(pager.this);
				return null;
			}
		}.execute();



		// The "bar" preference decides whether the action bar is shown.
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		barVisible = prefs.getBoolean("bar", true);
		if (!barVisible)
		{
			actionBar.hide();
		}
		else
		{
			actionBar.show();
		}
		AppTheme theme = new AppTheme(pager.this);
		backgroundColor = theme.getBackgroundColor();
		foregroundColor = theme.getTextColor();

		bottomBarContainer.setBackgroundColor(backgroundColor);
		if (bottomBar == null)
		{
			bottomBar = new BottomBar(barVisible, this, bottomBarContainer, this, foregroundColor);
		}
		else
		{
			bottomBar.setIconColor(foregroundColor);
		}

	}

	/**
	 * Any RESULT_OK applies: from DisplaySetting, from a nested pager, or from the adapter's
	 * onRefresh, which passes null data. The current page is saved first because setAdapter resets
	 * the pager. needRestart is then passed on so the caller refreshes too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{

			needRestart = true;
			int lastPosition = viewPager.getCurrentItem();
			viewPager.setAdapter(pagerAdapter);
			setupLayout();
			viewPager.setCurrentItem(lastPosition);
			returnResult();
		}

	}

	@Override
	public void onBackPressed()
	{

		// When opened from a notification, the main screen is started so that back has somewhere
		// to go.
		if (notificationId != -1)
		{
			startActivity(new Intent(this, MainActivity.class));
		}
		returnResult();
		finish();
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.play:
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);

				// Seconds are turned into milliseconds: a "delay" of 10 gives 10000.
				scrollDelay = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getInt("delay", 15) * 1000;
				if (autoScrolling)
				{
					ToastUtils.show(this, "AUTO PAGE SCROLL STOPED", Toast.LENGTH_SHORT, 5);

					if (autoScrollTimer != null)
					{
						autoScrollTimer.cancel();
						autoScrollTask.cancel();
						autoScrollTimer = null;
						autoScrollTask = null;;
					}
					autoScrolling = false;;
					bottomBar.setPlayIcon(gmi_play_circle_outline);

				}
				else
				{
					ToastUtils.show(this, "AUTO PAGE SCROLL STARTED", Toast.LENGTH_SHORT, 5);

					autoScrolling = true;
					bottomBar.setPlayIcon(gmi_pause_circle_outline);


					// Created on the UI thread. The Timer fires on its own thread, and the page
					// change is posted back here.
					final Handler handler = new Handler();
					autoScrollTask = new TimerTask()
					{
						@Override
						public void run()
						{
							handler.post(new Runnable()
							{
								public void run()
								{
									int current = viewPager.getCurrentItem();
									int next = current + 1;
									// Wraps to the first page: with pageCount 20, page 19 goes to
									// 0.
									if (next >= pageCount)
									{
										next = 0;
									}
									viewPager.setCurrentItem(next, true);

								}
							});
						}
					};
					autoScrollTimer = new Timer();
					// The first move comes after one second, then one every scrollDelay.
					autoScrollTimer.scheduleAtFixedRate(autoScrollTask, 1000, scrollDelay);
				}

				break;

			case R.id.open:
				// Restores the action bar after it was hidden through the options menu, and stores
				// the choice.
				actionBar.show();
				barVisible = true;
				invalidateOptionsMenu();
				prefs.edit().putBoolean("bar", barVisible).commit();
				bottomBar.setVisible(true);
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);
				break;

			case R.id.copy:
				SmsMessage copiedMessage = pagerAdapter.getItemOrFirst(viewPager.getCurrentItem());
				copiedMessage.setAuthor("1");
				// If the message is already tracked, the stored instance is updated instead of
				// being replaced.
				if (changedJokes.containsKey(copiedMessage.getMessageId()))
				{
					changedJokes.get(copiedMessage.getMessageId()).setAuthor("1");
				}
				else
				{
					changedJokes.put(copiedMessage.getMessageId(), copiedMessage);
				}
				Constants.copyText(copiedMessage, pager.this);
				InterstitialAds.maybeShowAdWithOptions(this, toolbar, true);
				break;

			case R.id.share:
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);


				SmsMessage sharedMessage = pagerAdapter.getItemOrFirst(viewPager.getCurrentItem());
				sharedMessage.setAuthor("1");
				if (changedJokes.containsKey(sharedMessage.getMessageId()))
				{
					changedJokes.get(sharedMessage.getMessageId()).setAuthor("1");
				}
				else
				{
					changedJokes.put(sharedMessage.getMessageId(), sharedMessage);
				}
				;
				shareHelper.share(bottomBarContainer, Constants.buildShareText(sharedMessage, this), this);
				break;

			case R.id.fava:

				InterstitialAds.maybeShowAdWithOptions(this, toolbar, true);

				// The result is set before the favourite toggles, so it carries the current page.
				returnResult();
				SmsMessage favouriteMessage = pagerAdapter.getItemOrFirst(viewPager.getCurrentItem());
				favouriteMessage.setSubtitle("1");
				if (changedJokes.containsKey(favouriteMessage.getMessageId()))
				{
					changedJokes.get(favouriteMessage.getMessageId()).setSubtitle("1");
				}
				else
				{
					changedJokes.put(favouriteMessage.getMessageId(), favouriteMessage);
				}

				int page ;
				page = viewPager.getCurrentItem();
				// This uses items at the current page rather than the adapter item. The read flag
				// follows the favourite state, and the map value is never read here.
				if (!favorites.containsKey(items.get(page).getMessageId()))
				{
					items.get(page).setRead(true);
					favorites.put(items.get(page).getMessageId(), "no use");
					new FavouriteStore().add(items.get(page).getMessageId(), items.get(page).getCategory(), items.get(page).getContent(), pager.this, items.get(page).getIndex(), items.get(page).getTitle());
					ToastUtils.show(this, "Added To Favorite", Toast.LENGTH_SHORT, 1);

				}
				else
				{
					items.get(page).setRead(false);
					favorites.remove(items.get(page).getMessageId());
					new FavouriteStore().remove(items.get(page).getMessageId(), pager.this);
					ToastUtils.show(this, "Removed From Favorite", Toast.LENGTH_SHORT, 4);

				}

				// The icon is chosen after the toggle, so it shows the new state.
				if (favorites.containsKey(items.get(page).getMessageId()))
				{
					bottomBar.setFavoriteIcon(gmi_favorite);
				}
				else
				{
					bottomBar.setFavoriteIcon(gmi_favorite_outline);
				}
				break;
			case R.id.right:
				int maxPage = viewPager.getAdapter().getCount();
				int current = viewPager.getCurrentItem() + 1;
				// Moving past the last page wraps to the first.
				if (maxPage == current || current > maxPage)
				{
					viewPager.setCurrentItem(0);
				}
				else
				{
					viewPager.setCurrentItem(current);
				}
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);

				break;
			case R.id.random:
				int max = viewPager.getAdapter().getCount();
				// nextInt needs a count above zero and returns a page from 0 to max-1.
				int randomPosition = new Random().nextInt(max);
				viewPager.setCurrentItem(randomPosition);
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);
			break;
			case R.id.left:
				int maxPage1 = viewPager.getAdapter().getCount();
				int current1 = viewPager.getCurrentItem() - 1;
				// Moving before the first page wraps to the last one.
				if (current1 < 0)
				{
					viewPager.setCurrentItem(maxPage1 - 1);
				}
				else
				{
					viewPager.setCurrentItem(current1);
				}
				InterstitialAds.maybeShowAdWithToolbar(this, toolbar);
				break;

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		barVisible = prefs.getBoolean("bar", true);
		statusVisible = prefs.getBoolean("status", true);


		// The fullscreen flag is set before super.onCreate and setContentView so the window starts
		// without a status bar.
		if (!statusVisible)
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		Constants.applyWindowSettings(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		ButterKnife.bind(this);
		circleProgressView.setTextSize(25);
		circleProgressView.setText(getString(R.string.txt_opening_funny_jokes));
		mainHandler = new Handler(getMainLooper());
		shareHelper = new ShareHelper(this);
		new AppInitializer(null, this);
		bubbleHelper = new BubbleAnimator(bubbleView,this);
		Bundle bundle = getIntent().getExtras();
		// jokeId names the preference key where onDestroy stores the last page. A missing extras
		// bundle would throw here.
		jokeId = bundle.getString(KEY_NUMBER, "0");
		notificationId = bundle.getInt("notificationid", -1);
		try
		{
			fromTopRated = getIntent().getExtras().getBoolean("from_top_rated_jokes", false);
		}
		catch (Exception e)
		{

		}

		try {
			// lockPrefs is assigned first inside the try, so it is set before the sharedUnlocked
			// read below. If the lesson is missing or its number is not numeric, jokeCategory
			// stays 0 and the content lock stays off.
			lockPrefs = getSharedPreferences(PREFS_NAME, 0);
			Lesson item = (Lesson) getIntent().getExtras().getSerializable(KEY_LESSON);
			jokeCategory = Integer.parseInt(item.getNumber());

		} catch (Exception e) {

		}

		sharedKey = "s"+jokeCategory;
		sharedUnlocked = lockPrefs.getBoolean("shared_"+sharedKey, false);

		// The "cat<N>_times" count is read from the preferences; at 5 or more the lock check is
		// switched off.
		int ctp = prefs.getInt("cat" + jokeCategory + "_times", 0);
		if (ctp >=5)
			locked = true;

		LockChecker lockChecker = new LockChecker(this);
		if (!lockChecker.isAdsEnabled())
		{
			locked = true;
		}
		// checkRestart must run after ButterKnife.bind because returnResult reads the view pager.
		checkRestart();
		try
		{
			fromTopRatedList = getIntent().getExtras().getBoolean("from_top_rated_jokes_list", false);
			if (fromTopRatedList)
			{
				// lessons is set only for the top-rated list, and jumpToJoke and the top-rated
				// loader depend on it.
				lessons = (ArrayList<Lesson>) getIntent().getSerializableExtra("object");
			}
		}
		catch (Exception e)
		{

		}
		if (notificationId != -1)
		{
			// Removes the notification that opened this screen.
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(notificationId);
			notified = true;

		}
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar = getSupportActionBar();
		// Starting page. It can be updated by setPosition while loading, and is reset to 0
		// in onPostExecute if out of range.
		this.position = getIntent().getExtras().getInt(KEY_POSITION, 0);
		baseUrl = bundle.getString(KEY_KEY);
		FavouriteStore s = new FavouriteStore();
		favorites = s.load(this);
		if (!fromTopRatedList)
		{
			category = bundle.getString(KEY_CATEGORY);
			url = bundle.getString(KEY_URL);
			// Forces exactly one "sampleauthor/" prefix: "sampleauthor/a.txt" becomes "a.txt" and
			// then "sampleauthor/a.txt", and "a.txt" ends up the same.
			url = url.replaceAll("sampleauthor/", "");
			url = "sampleauthor/" + url;

		}
		else
		{
			actionBar.setTitle("Top Rated");
		}

		setupLayout();


		scrollDelay = prefs.getInt("delay", 5) * 1000;
		pageAnimation = prefs.getInt("PAGEANIMATION", DEFAULT_ANIMATION);

		shakeEnabled = prefs.getBoolean("shake", false);
		if (!new LockChecker(this).isAdsEnabled())
		{
			seperator_ads.setVisibility(View.GONE);
		}
		// Started last, so every field that doInBackground reads is already set.
		loadTask = new LoadTask();
		loadTask.execute();
		applyTypeface(null);

	}

	LoadTask loadTask;

	/**
	 * doInBackground fills readIds, items, pagerAdapter and reportedSms. onPostExecute then uses
	 * them on the UI thread. readIds must be loaded first because both loaders receive it.
	 */
	class LoadTask extends AsyncTask
	{
		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected Object doInBackground(Object[] objects)
		{
			// The sync runs on the background thread before loading.
			new DataSync().sync(getApplicationContext());



			readIds = new QuizHistory().load(pager.this, category);
			// Three paths load the items. A nested pager from jumpToJoke uses the prioritized
			// loader, which gets the position and a tracker that may call setPosition. The
			// top-rated list uses PageUtils. Any other case uses the plain loader.
			if (!fromTopRated)
			{
				if (fromTopRatedList)
				{
					items = PageUtils.loadTopRated(pager.this, lessons, pager.this, position + "", pager.this, false);
				}
				else
				{
					items = loadJokes(url, baseUrl, category);
				}

			}
			else
			{
				items = loadJokesWithHandler(url, baseUrl, category, position + "", pager.this);
			}
			// The refresh callback reuses onActivityResult with RESULT_OK to rebuild the pages.
			pagerAdapter = new ContentPagerAdapter(pager.this, getSupportFragmentManager(), items, new PageListener() {
				@Override
				public void onRefresh() {
					onActivityResult(1, RESULT_OK, null);
				}
			});
			reportedSms = new ReportedStore().loadReported(pager.this);
			return null;

		}

		@Override
		protected void onPostExecute(Object object)
		{
			if (shakeEnabled)
			{
				shakeCount = prefs.getInt("Nshakes", 1);
				int progress = prefs.getInt("Nsense", 45);
				// Turns the 0–100 sensitivity preference into the threshold: the default 45 gives
				// 900 and then 9.0.
				int sensitivity = 20 * progress;
				double fSensitivity =  sensitivity / 100.0;
				sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				if (sensorManager != null)
				{
					ShakeDetector.sensitivity = progress;
					shakeDetector = new ShakeDetector(pager.this);
					shakeDetector.setThreshold(fSensitivity);
					if (shakeDetector != null)
					{
						shakeDetector.start(sensorManager);
					}
				}
			}
			viewPager.setAdapter(pagerAdapter);
			try
			{
				int maxSms = viewPager.getAdapter().getCount();
				// A position past the end resets the field to 0 without moving the pager.
				if (position < maxSms)
				{
					viewPager.setCurrentItem(position, true);
				}
				else
				{
					position = 0;
				}
				if (fromTopRatedList)
				{
					Context context = getApplicationContext();
					PageUtils.markViewed(context, pagerAdapter.getItemOrFirst(position));
				}
				QuizHistory history = new QuizHistory();
				history.record(pagerAdapter.getItemOrFirst(position).getMessageId(), pager.this, category);
			}
			catch (Exception e)
			{

			}
			// The first favourite icon is read from items at the start page.
			if (favorites.containsKey(items.get(position).getMessageId()))
			{
				bottomBar.setFavoriteIcon(gmi_favorite);
			}
			else
			{
				bottomBar.setFavoriteIcon(gmi_favorite_outline);
			}

			viewPager.setTransition(pageAnimation);

			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
					{

						@Override
						public void onPageScrollStateChanged(int state) {


						}

						// This fires repeatedly during a single swipe, so checkContentLock must
						// stand being called many times.
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
						{
							checkContentLock(position);
						}


						// Each newly selected page refreshes the menu, updates the favourite icon
						// and is recorded in the history. The subtitle shows, for example, "3/20"
						// for the third of twenty pages.
						@Override
						public void onPageSelected(int position)
						{
							invalidateOptionsMenu();
							InterstitialAds.maybeShowAdWithToolbar(pager.this, toolbar);
							if (favorites.containsKey(items.get(position).getMessageId()))
							{
								bottomBar.setFavoriteIcon(gmi_favorite);
							}
							else
							{
								bottomBar.setFavoriteIcon(gmi_favorite_outline);
							}
							QuizHistory history = new QuizHistory();
							history.record(pagerAdapter.getItemOrFirst(position).getMessageId(), pager.this, category);
							if (fromTopRatedList)
							{
								PageUtils.markViewed(getApplicationContext(), pagerAdapter.getItemOrFirst(position));

								actionBar.setSubtitle((position + 1) + "" + "/" + viewPager.getAdapter().getCount());
							}
							else
							{
								actionBar.setSubtitle((position + 1) + "" + "/" + viewPager.getAdapter().getCount());
							}
						}


					});


			if (!fromTopRatedList)
			{
				// pageCount is fixed here; auto-scroll uses it to wrap.
				pageCount = viewPager.getAdapter().getCount();
				actionBar.setTitle(category);
				actionBar.setSubtitle((position + 1) + "" + "/" + pageCount);
			}
			else
			{
				pageCount = viewPager.getAdapter().getCount();
				actionBar.setSubtitle((position + 1) + "" + "/" + pageCount);

			}
			Animations.animate(loadingOverlay).fade().duration(1000).start().onEnd(new AnimationEndListener() {
				@Override
				public void onAnimationEnd() {
					loadingOverlay.setVisibility(View.GONE);
				}
			});
			// ready is set before invalidateOptionsMenu so the rebuilt menu is actually inflated.
			ready = true;
			invalidateOptionsMenu();
			showSwipeHint();

			// The banner is created only after loading, which is why onPause, onResume and
			// onDestroy check adHelper for null.
			adHelper = new AdBanner(findViewById(R.id.my_ad_container), pager.this, getString(R.string.bn3));

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		if (!ready)
		{
			return true;
		}
		getMenuInflater().inflate(R.menu.pagermenu, menu);
		MenuItem action = menu.findItem(R.id.action);
		MenuItem statusBar = menu.findItem(R.id.status);
		MenuItem report = menu.findItem(R.id.report);
		LockChecker lockChecker = new LockChecker(this);
		if (!lockChecker.isAdsEnabled())
		{
			// Remove Ads is removed when ads are already disabled.
			menu.removeItem(R.id.remove_ads);
		}
		if (fromTopRatedList)
		{
			// The jump item is kept only for the top-rated list, where lessons is loaded.
			MenuItem jump = menu.findItem(R.id.jump);

			jump.setIcon(new IconBuilder(this, gmi_open_in_new).size(24).padding(5).color(Color.WHITE));
		}
		else
		{
			menu.removeItem(R.id.jump);
		}
		// The report title reflects the current page and is refreshed by onReported and by page
		// changes.
		if (reportedSms != null)
		{
			if (reportedSms.contains(pagerAdapter.getItemOrFirst(viewPager.getCurrentItem()).getMessageId()))
			{
				report.setTitle("Sms reported");
			}
			else
			{
				report.setTitle("Report current sms");
			}
		}
		action.setTitle(!barVisible ? "Show action bar" : "Hide action bar");
		statusBar.setTitle(!statusVisible ? "Show status bar" : "Hide status bar");
		applyTypeface(menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		// Stores the last page under "item_id_" plus jokeId.
		SharedPreferences p = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		p.edit().putInt("item_id_" + jokeId, viewPager.getCurrentItem()).commit();

		if (adHelper != null) adHelper.destroyAd();
		// Cancels loading if the screen closes first.
		if (loadTask!=null) loadTask.cancel(true);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home)
		{

			// Home behaves like back: it opens the main screen when started from a notification.
			if (notificationId != -1)
			{
				startActivity(new Intent(this, MainActivity.class));
			}

			returnResult();
			finish();
			return true;
		}
		else if (id == R.id.remove_ads)
		{
			// Home and Remove Ads work before loading ends; the items below need ready.
			Constants.openPaywall(this);
			return true;
		}
		if (!ready)
		{
			ToastUtils.show(this, "Please wait...", Toast.LENGTH_LONG, 1);
			return false;
		}
		else
		{
			InterstitialAds.maybeShowAdWithToolbar(this, toolbar);


		}
		if (id == R.id.jump)
		{

			// jumpToJoke searches lessons, which is set only for the top-rated list, the only case
			// with a jump item.
			if (pagerAdapter != null)
			{
				jumpToJoke(pagerAdapter.getItemOrFirst(viewPager.getCurrentItem()));
			}
			else
			{
				ToastUtils.show(this, "Please wait bro/tina", Toast.LENGTH_LONG, 1);

			}
			return true;
		}
		else if (id == R.id.report)
		{
			returnResult();
			// Already-reported messages get a toast; otherwise the report is sent and onReported
			// updates the list.
			if (reportedSms.contains(pagerAdapter.getItemOrFirst(viewPager.getCurrentItem()).getMessageId()))
			{
				ToastUtils.show(this, "You have already reported this sms", Toast.LENGTH_SHORT, 4);
			}
			else
			{
				Constants.reportSms(this, pagerAdapter.getItemOrFirst(viewPager.getCurrentItem()), this);
			}
			return true;
		}

		else if (id == R.id.animation)
		{
			new SettingsDialog(this, viewPager, pagerAdapter, null);
			return true;
		}
		else if (id == R.id.status)
		{
			(statusVisible ? prefs.edit().putBoolean("status", false) : prefs.edit().putBoolean("status", true)).commit();

			restartActivity();
			return true;
		}

		else if (id == R.id.action)
		{

			// Toggles the bottom bar and action bar together and stores the choice for
			// setupLayout.
			if (barVisible)
			{
				bottomBar.setVisible(false);
				actionBar.hide();
				barVisible = false;

			}
			else
			{
				bottomBar.setVisible(true);
				actionBar.show();
				barVisible = true;
			}
			invalidateOptionsMenu();
			prefs.edit().putBoolean("bar", barVisible).commit();
			returnResult();
			return true;
		}
		else if (id == R.id.settings)
		{
			Intent i = new Intent(pager.this, DisplaySetting.class);
			Bundle bundle = new Bundle();
			bundle.putString("screen", "pager");
			bundle.putBoolean("ispager", true);
			bundle.putInt("background", ContextCompat.getColor(this, R.color.pagerdefault));
			bundle.putInt("foreground", ContextCompat.getColor(this, R.color.pagerforeground));
			i.putExtras(bundle);
			// Request code 101; a RESULT_OK back from the settings screen rebuilds the pages with
			// the new theme.
			startActivityForResult(i, 101);
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
			return true;

		}
		else if (id == R.id.playsetting)
		{
			// Auto-scroll is stopped so that the delay chosen in the dialog takes effect on the
			// next press of play.
			if (autoScrollTimer != null)
			{
				autoScrollTimer.cancel();
				autoScrollTask.cancel();
				autoScrollTimer = null;
				autoScrollTask = null;;
				autoScrolling = false;;
				bottomBar.setPlayIcon(gmi_play_circle_outline);
			}
			new PlaySettingsDialog(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();



		if (!changedJokes.isEmpty())
		{


			// Changes are saved on every pause so that other screens see copy, share and favourite
			// marks.
			PageUtils.saveChanges(pager.this, changedJokes);

		}

		if (shakeEnabled && shakeDetector != null)
		{
			shakeDetector.stop();
		}
		// The timer is cancelled on pause; the user has to press play again after returning.
		if (autoScrollTimer != null)
		{
			autoScrollTimer.cancel();
			autoScrollTask.cancel();
			autoScrollTimer = null;
			autoScrollTask = null;;
			autoScrolling = false;;
			bottomBar.setPlayIcon(gmi_play_circle_outline);
		}

		if (adHelper != null)
		{
			adHelper.pauseAd();
		}
		bubbleHelper.stop();

	}


	@Override
	protected void onResume()
	{
		super.onResume();
		Constants.applyWindowSettings(this);
		if (adHelper != null)
		{
			adHelper.onResume();
		}

		if (bubbleHelper != null)
		{
			bubbleHelper.resume();
		}
		try
		{
			// The detector restarts only if onPostExecute created it. Turning shake on while none
			// exists has no effect until the screen loads again.
			shakeEnabled = prefs.getBoolean("shake", false);
			if (shakeEnabled)
			{
				if (shakeDetector != null && sensorManager != null)
				{
					shakeDetector.start(sensorManager);
				}
			}
		}
		catch (Exception e)
		{

		}
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (hasFocus)
		{
			// Window settings are applied again each time focus comes back.
			Constants.applyWindowSettings(this);
		}
	}


	void checkRestart()
	{
		try
		{
			// A missing extras bundle throws here, and the catch ignores it.
			if (getIntent().getExtras().getBoolean("bj_restart", false))
			{
				needRestart = true;
				returnResult();
			}
		}
		catch (Exception e)
		{

		}
	}

	ArrayList<SmsMessage> loadJokes(String url, String baseUrl, String categoryS)
	{
		// Also assigns items. The lesson comes from the intent extras.
		return items = new EncryptedAssetLoader(this).loadMessagesWithProgress(url, baseUrl, categoryS, readIds, this, (Lesson) getIntent().getExtras().getSerializable(KEY_LESSON));
	}

	ArrayList<SmsMessage> loadJokesWithHandler(String url, String baseUrl, String categoryS, String position, PositionTracker tracker)
	{
		// The position is passed as a string together with this tracker.
		return items = new EncryptedAssetLoader(this).loadPrioritizedMessages(url, baseUrl, categoryS, position, tracker, readIds, this, (Lesson) getIntent().getExtras().getSerializable(KEY_LESSON));
	}

	@Override
	public void setPosition(int position)
	{
		// Called from the loading thread before onPostExecute reads position.
		this.position = position;

	}

	@Override
	public void onProgress(int loaded, final int percent, int phase)
	{

		// onProgress arrives from the loading thread, so the view update is posted to the main
		// looper. The spinner starts only on the first call.
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				if (!circleShown)
				{
					circleProgressView.spin();
					circleShown = true;
				}
				circleProgressView.setValue(percent);
			}
		};
		mainHandler.post(runnable);

	}

	@Override
	public void onShake()
	{
		if (shakeCounter >= shakeCount)
		{
			shakeCounter = 1;
			if (shakeEnabled)
			{
				ViewPager pager = null;
				if (viewPager != null)
				{

					pager = viewPager;
					int maxPage = pager.getAdapter().getCount();
					int current = pager.getCurrentItem() + 1;
					// Wraps to the first page after the last.
					if (current >= maxPage)
					{
						current = 0;
					}
					pager.setCurrentItem(current, true);
				}
			}
		}
		else
		{
			shakeCounter++;
		}

	}

	@Override
	public void onReported(String messageId)
	{
		// The reported id is added locally so the menu title changes at once.
		reportedSms.add(messageId);
		invalidateOptionsMenu();
		new DataSync().sync(getApplicationContext());

	}

	void applyTypeface(Menu menu) {
		try {
			Typeface typeface = Constants.getTypeface(this);
			FontStyler styler = new FontStyler();
			// With null it styles the toolbar, as in onCreate; otherwise it styles the menu items.
			// Typeface failures are ignored.
			if (menu != null) {
				styler.applyToMenu(menu, typeface);
			} else {
				styler.applyToToolbar(toolbar, typeface);
			}
		} catch (Exception ignored) {
		}
	}

	void showSwipeHint() {
		SharedPreferences p = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// The hint is shown once, then the "learned_swipe" flag suppresses it.
		if (!p.getBoolean("learned_swipe", false))
		{
			ToastUtils.show(this, "Hi, always swipe left or right to move to the next sms", Toast.LENGTH_LONG, 1);
			p.edit().putBoolean("learned_swipe",true).commit();
			bottomBar.showSwipeHint();
		}
	}



	/**
	 * Uses the same preferences file as prefs and is assigned in onCreate before any lock check.
	 */
	SharedPreferences lockPrefs;


}
