/*
 * Lets the user choose which categories to show or hide, then tells the caller whether anything
 * changed. onCreate inflates the layout, binds views, styles the toolbar and buttons, and attaches
 * a ShowHideAdapter and a fast scroller to the RecyclerView. The toolbar search box narrows the
 * adapter's list through applyFilter. The apply button commits the adapter's edits and closes with
 * RESULT_OK, while the home button and onPause ask the adapter whether it has changes and set
 * RESULT_OK only then.
 */
package gardazo.mikemaina.com.gardazo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.yasic.bubbleview.BubbleView;

import app.telvevex.Lesson;

import java.util.ArrayList;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.MSwitch;

import app.attrs2.Constants;
import app.browse.SearchFilter;
import app.browse.ShowHideAdapter;

import app.ads.AppInitializer;
import app.ads.BubbleAnimator;
import app.ads.InterstitialAds;

import app.fastscroll.FastScrollViewProvider;

public class ShowHide extends AppCompatActivity implements View.OnClickListener
{
	@BindView(R.id.btn_cancel)
	Button btn_cancel;
	@BindView(R.id.btn_apply)
	Button btn_apply;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	ShowHideAdapter adapter;
	FastScroller fastScroller;
	RecyclerView recyclerView;
	BubbleView bubbleView;
	SearchView searchView;
	boolean resultChanged = false;
	@BindView(R.id.mSwitch)
	MSwitch mSwitch;
	BubbleAnimator bubbleHelper;

	/**
	 * Cancel finishes without setting a result here. Apply calls applyChanges first so the edits
	 * are committed before RESULT_OK is set and the screen closes. Clicks from any other view
	 * return early and leave the screen open.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_cancel)
		{
			// cancel only closes the screen
		}else if (v.getId() == R.id.btn_apply)
		{
			adapter.applyChanges();
			setResult(Activity.RESULT_OK);
		} else
		{
			return;
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window settings are applied before super.onCreate, and again in onWindowFocusChanged
		// whenever the window regains focus.
		Constants.applyWindowSettings(this);
		super.onCreate(savedInstanceState);
		new AppInitializer(null, this);
		setContentView(R.layout.showhide);
		// Binding has to follow setContentView because the bound fields are looked up in the
		// inflated layout. toolbar, btn_apply and btn_cancel are null until this call.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Show/Hide categories");
		Constants.setupToolbar(this, toolbar);
		Constants.styleButton(this, btn_apply);
		Constants.styleButton(this, btn_cancel);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		recyclerView = findViewById(R.id.recycleview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		fastScroller = findViewById(R.id.fastscroll);
		bubbleView = findViewById(R.id.bubbleview);
		bubbleHelper = new BubbleAnimator(bubbleView, this);
		adapter = new ShowHideAdapter(this);
		recyclerView.setAdapter(adapter);
		fastScroller.setViewProvider(new FastScrollViewProvider());
		fastScroller.setBubbleColor(Color.BLUE);
		fastScroller.setRecyclerView(recyclerView);
		btn_apply.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.show_hide_category, menu);
		Constants.tintMenu(this, menu);
		final MenuItem menuItem = menu.findItem(R.id.search);
		if (menuItem != null)
		{
			searchView = (SearchView) menuItem.getActionView();
			if (searchView != null)
			{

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
						// On submit the query is filtered once more, then the view is iconified
						// and collapsed. Returning false leaves the SearchView free to run its
						// default handling.
						if (!searchView.isIconified())
						{
							searchView.setIconified(true);
						}
						menuItem.collapseActionView();
						return false;
					}
				});
			}
		}
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every menu press first gives the ad helper a chance to show an interstitial, before the
		// item itself is handled.
		InterstitialAds.maybeShowAd(this);
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home)
		{
			// RESULT_OK is set only when the adapter reports changes, so without changes the
			// caller gets the default result.
			resultChanged = adapter.hasChanges();
			if (resultChanged)
				setResult(Activity.RESULT_OK);
			finish();
			return true;
		}else if (id == R.id.search){
			return true;
		}
		return false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		bubbleHelper.stop();
		// The bubble animation is stopped first. Then the same change check as the home button
		// sets RESULT_OK when the adapter reports changes.
		resultChanged = adapter.hasChanges();
		if (resultChanged) setResult(Activity.RESULT_OK);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (bubbleHelper != null)bubbleHelper.resume();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (hasFocus)
		{
			Constants.applyWindowSettings(this);
		}
	}
	void applyFilter(String query)
	{
		ArrayList<Lesson> filtered = null;
		// Every query, including an empty one, is run through filterCategories over the adapter's
		// full list. The query itself is passed to setFilteredItems along with the result.
		if (query.length() >= 0)
		{
			if (adapter == null)
				return;
			filtered = new SearchFilter().filterCategories(adapter.getAllItems(), query);

		} else
		{
			if (query.replaceAll(" ", "").isEmpty())
			{
				if (adapter == null)
					return;
				filtered = adapter.getAllItems();
			} else
			{
				return;
			}
		}
		adapter.setFilteredItems(filtered,query);
	}
}
