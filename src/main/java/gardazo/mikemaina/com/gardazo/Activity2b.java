/*
 * Shows one of four lists, chosen by the "mode" extra: favourites, love quizzes, a category's
 * letters in a ViewPager, or by default the category's messages. onCreate builds only the adapter
 * for that mode, so at most one of the three adapter fields is non-null, and applyFilter uses
 * whichever one it finds. The search menu feeds every typed query to applyFilter. Item clicks and
 * quiz load progress come back through the listener methods. The lesson extra is read in every
 * mode but used only by the letters and default lists and by the share prompt.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import gardazo.app.R;

import app.attrs2.Constants;
import app.browse.FavouriteAdapter;
import app.browse.LetterPagerAdapter;
import app.browse.QuizListAdapter;
import app.browse.SearchFilter;
import app.browse.StoryListAdapter;
import app.dialog.ShareDialog;
import app.listener.ItemClickListener;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.QuizItem;
import app.telvevex.SmsMessage;
import callbacks.ItemActionListener;
import helpers.QuizHistory;

/**
 * A category's messages as cards (StoryListAdapter). The "mode" extra makes the same screen host
 * the favourites, the love quizzes or a category's letters instead.
 */
public class Activity2b extends AppCompatActivity implements ItemClickListener, ItemActionListener
{
	/**
	 * Asset path and key of the quiz file, handed to QuizListAdapter.
	 */
	static final String QUIZ_FILE = "sampleauthor/lovequiz";
	static final String QUIZ_KEY = "gardazoquiz";
	String mode;
	Lesson lesson;
	StoryListAdapter storyAdapter;
	FavouriteAdapter favouriteAdapter;
	QuizListAdapter quizAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity2b);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Constants.setupToolbar(this, toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mode = getIntent().getStringExtra("mode");
		// A missing extra becomes the empty string, so the equals checks below cannot throw and an
		// unknown mode falls through to the default message list.
		if (mode == null) mode = "";
		lesson = (Lesson) getIntent().getSerializableExtra(Constants.KEY_LESSON);
		RecyclerView recyclerView = findViewById(R.id.recycleview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (mode.equals("favourites"))
		{
			getSupportActionBar().setTitle("Favourites");
			favouriteAdapter = new FavouriteAdapter(this, getSupportFragmentManager(), getSupportActionBar(), this);
			// The count is read right after the adapter is built, so the subtitle shows the
			// favourites as loaded at that moment.
			getSupportActionBar().setSubtitle(favouriteAdapter.getItemCount() + " Sms");
			recyclerView.setAdapter(favouriteAdapter);
		} else if (mode.equals("quiz"))
		{
			getSupportActionBar().setTitle("Love Quiz");
			// A fresh Lesson with total "1" is passed as the quiz list's lesson, together with the
			// saved reading history for "Love Quiz".
			Lesson quizzes = new Lesson();
			quizzes.setTotal("1");
			quizAdapter = new QuizListAdapter(this, QUIZ_FILE, QUIZ_KEY, "Love Quiz",
					new QuizHistory().load(this, "Love Quiz"), this, quizzes);
			recyclerView.setAdapter(quizAdapter);
		} else if (mode.equals("letters"))
		{
			getSupportActionBar().setTitle(lesson.getTitle());
			// In letters mode the RecyclerView is hidden and the pager is shown in its place.
			recyclerView.setVisibility(View.GONE);
			ViewPager letters = findViewById(R.id.letters);
			letters.setVisibility(View.VISIBLE);
			letters.setAdapter(new LetterPagerAdapter(lesson.getAssetPath(), lesson.getFileKey(), lesson.getTitle(),
					this, getSupportFragmentManager(), ""));
		} else
		{
			getSupportActionBar().setTitle(lesson.getTitle());
			storyAdapter = new StoryListAdapter(this, lesson);
			recyclerView.setAdapter(storyAdapter);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Letters mode gets no menu and therefore no search.
		if (mode.equals("letters")) return true;
		getMenuInflater().inflate(R.menu.show_hide_category, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				applyFilter(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query)
			{
				applyFilter(query);
				return false;
			}
		});
		return true;
	}

	void applyFilter(String query)
	{
		// A blank or whitespace-only query counts as no filter, so the full list is shown.
		boolean all = query.trim().isEmpty();
		SearchFilter filter = new SearchFilter();
		if (storyAdapter != null)
		{
			// Each query starts from getAllItems rather than from the rows on screen.
			ArrayList<SmsMessage> items = storyAdapter.getAllItems();
			storyAdapter.showSearchResults(all ? items : filter.filterItems(items, query), query);
			// getAllItems clears the search flag, so a cleared search shows the rows as before.
			if (all) storyAdapter.getAllItems();
		} else if (favouriteAdapter != null)
		{
			ArrayList<SmsMessage> items = favouriteAdapter.getAllItems();
			// The third argument is true only for a non-blank query.
			favouriteAdapter.updateItems(all ? items : filter.filterItems(items, query), query, !all);
		} else if (quizAdapter != null)
		{
			// resetFilter runs before every query, blank ones included, and the query filters its
			// result.
			ArrayList<QuizItem> items = quizAdapter.resetFilter();
			quizAdapter.applyFilter(all ? items : filter.filterQuizzes(items, query), query);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A favourite opens in its category's pager, on the message itself.
	 */
	@Override
	public void onItemClick(SmsMessage message)
	{
		// The lessons index is reloaded on every click and searched for the category whose title
		// matches the message's category, ignoring case; if nothing matches, the click does
		// nothing.
		for (Lesson category : new EncryptedAssetLoader(this).loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY))
		{
			if (category.getTitle().equalsIgnoreCase(message.getCategory()))
			{
				// The message id must be numeric text; a non-numeric id throws
				// NumberFormatException here.
				startActivity(Constants.messageIntent(this, category, Integer.parseInt(message.getMessageId())));
				return;
			}
		}
	}

	@Override
	public void onProgress(int loaded, int percent, int phase)
	{
		// Only the loaded count is shown; percent and phase are ignored.
		getSupportActionBar().setSubtitle(loaded + " quizzes");
	}

	/**
	 * The pager closes a locked category with "locked" = 2; sharing the app unlocks it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// This acts only for request 11 when the returned data has a "locked" extra of 2; any
		// other result is ignored.
		if (requestCode == 11 && data != null && data.getIntExtra("locked", 0) == 2)
		{
			// The lesson number is passed both as text and as an int, so it must be numeric.
			ShareDialog.showText(this, lesson.getNumber(), Integer.parseInt(lesson.getNumber()));
		}
	}
}
