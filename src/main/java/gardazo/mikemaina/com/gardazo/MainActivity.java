/*
 * Shows the start screen list. loadCategories reads the lessons index, drops the categories whose
 * numbers are marked hidden, sorts the rest and shows their titles; a tap opens the category at
 * the same position in the lessons field. That field is the shared state: it backs the list, the
 * top-rated check, the pager's extras and the letters picker, and it is rebuilt whenever the
 * Show/Hide screen returns OK. The menu starts the other screens, and isLocked decides which
 * categories the letters picker offers.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;

import gardazo.app.R;

import app.ads.ActivityHelper;
import app.ads.AppInitializer;
import app.attrs2.Constants;
import app.dialog.ShareDialog;
import app.lock.LockChecker;
import app.pages.PageUtils;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.fonts.FontFilter;
import toast.ToastUtils;

/**
 * The start screen. Lists the categories of the lessons index, less the ones hidden on the
 * Show/Hide screen, and reaches the other screens from its menu.
 */
public class MainActivity extends AppCompatActivity
{
	ArrayList<Lesson> lessons = new ArrayList<>();
	ActivityHelper activityHelper;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new AppInitializer(null, getApplicationContext());
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Constants.setupToolbar(this, toolbar);
		activityHelper = new ActivityHelper(this);
		listView = findViewById(R.id.list);
		// Positions map straight into lessons because the adapter's titles are built from the same
		// sorted list.
		listView.setOnItemClickListener((parent, view, position, id) -> openCategory(lessons.get(position)));
		loadCategories();
	}

	void loadCategories()
	{
		// These are the numbers of the categories hidden on the Show/Hide screen; a lesson whose
		// number appears here is left out.
		ArrayList<String> hidden = new FontFilter().filter(this);
		// A new list is assigned rather than cleared, replacing the field that the click listener
		// reads.
		lessons = new ArrayList<>();
		for (Lesson lesson : new EncryptedAssetLoader(this).loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY))
		{
			if (!hidden.contains(lesson.getNumber())) lessons.add(lesson);
		}
		Collections.sort(lessons, Lesson.TITLE_PREFIXED);
		ArrayList<String> titles = new ArrayList<>();
		for (Lesson lesson : lessons) titles.add(lesson.getTitle());
		// A new adapter is set each time, so a reload after Show/Hide replaces the shown titles
		// and positions together.
		listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_arraylist_adapter, titles));
	}

	/**
	 * The pager keys a list's scroll position by the category title (QuoteListAdapter sends it as
	 * the number), so the title is also activity2's sort id.
	 */
	void openCategory(Lesson lesson)
	{
		Intent intent = new Intent(this, activity2.class);
		intent.putExtra(Constants.EXTRA_TITLE, lesson.getTitle());
		intent.putExtra(Constants.KEY_URL, lesson.getAssetPath());
		intent.putExtra(Constants.KEY_KEY, lesson.getFileKey());
		intent.putExtra(Constants.EXTRA_COUNT, lesson.getTotal());
		intent.putExtra(Constants.EXTRA_SORT_ID, lesson.getTitle());
		intent.putExtra(Constants.KEY_LESSON, lesson);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Remove ads is offered only while ads are enabled.
		if (!new LockChecker(this).isAdsEnabled()) menu.removeItem(R.id.remove_ads);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.favourites || id == R.id.love_quiz)
		{
			startActivity(new Intent(this, Activity2b.class).putExtra("mode", id == R.id.favourites ? "favourites" : "quiz"));
		} else if (id == R.id.top_rated)
		{
			// The top-rated list is built here only to check that it is non-empty; its progress
			// and position callbacks do nothing.
			if (PageUtils.loadTopRated(this, lessons, (loaded, percent, phase) -> {}, "0", position -> {}, false).isEmpty())
			{
				// Type 4 gives the warning colour in ToastUtils.
				ToastUtils.show(this, "YOU HAVE NOT RATED ANY ITEM YET", Toast.LENGTH_SHORT, 4);
				return true;
			}
			Intent intent = new Intent(this, pager.class);
			intent.putExtra("from_top_rated_jokes_list", true);
			intent.putExtra("object", lessons);
			intent.putExtra(Constants.KEY_KEY, Constants.LESSONS_KEY);
			startActivity(intent);
		} else if (id == R.id.letters)
		{
			ArrayList<Lesson> open = new ArrayList<>();
			// Only unlocked categories are offered, and titles[i] matches open.get(i), so the
			// dialog's index picks the right lesson.
			for (Lesson lesson : lessons) if (!isLocked(lesson)) open.add(lesson);
			String[] titles = new String[open.size()];
			for (int i = 0; i < titles.length; i++) titles[i] = open.get(i).getTitle();
			new AlertDialog.Builder(this).setTitle("Letters").setItems(titles, (dialog, which) ->
					startActivity(new Intent(this, Activity2b.class).putExtra("mode", "letters")
							.putExtra(Constants.KEY_LESSON, open.get(which)))).show();
		} else if (id == R.id.show_hide)
		{
			// onActivityResult checks request code 1 to decide whether to reload the list.
			startActivityForResult(new Intent(this, ShowHide.class), 1);
		} else if (id == R.id.settings)
		{
			startActivity(new Intent(this, SettingsActivity.class));
		} else if (id == R.id.share_app)
		{
			ShareDialog.showApk(this);
		} else if (id == R.id.remove_ads)
		{
			activityHelper.showPaywall();
		} else
		{
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * The pager's lock: a category numbered above 134 stays locked until 5 shares are counted
	 * ("cat<n>_times") or ads are removed.
	 */
	boolean isLocked(Lesson lesson)
	{
		int number;
		try
		{
			// A number that is not an integer means the category is never locked.
			number = Integer.parseInt(lesson.getNumber());
		} catch (NumberFormatException e)
		{
			return false;
		}
		// All three conditions must hold. For number 140 with 3 counted shares and LockChecker
		// reporting locked, the result is true; with 5 shares, or a number of 134 or below, it is
		// false.
		return number > 134 && getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).getInt("cat" + number + "_times", 0) < 5
				&& new LockChecker(this).isLocked();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from Show/Hide reloads the list; cancelling keeps the current one.
		if (requestCode == 1 && resultCode == RESULT_OK) loadCategories();
	}
}
