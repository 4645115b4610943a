/*
 * Lets the user set how two preview chat bubbles, left and right, look for one screen, and saves
 * the result to shared preferences under keys prefixed with the "screen" extra. onCreate loads
 * stored values or defaults into fields and pushes them to the views. The slider, the style
 * radios, four color pickers and the font screen each update a field and the matching preview.
 * applyStyle is the one place that turns fontStyle and the font label into typefaces and radio
 * state. Apply writes every field back and finishes with RESULT_OK, Cancel finishes with
 * RESULT_CANCELED, and restore-default deletes the stored keys.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAds;
import callback.ConfirmCallback;
import app.attrs2.Constants;
import dialog.ConfirmDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import gardazo.app.R;
import app.telvevex.PlayProgress;

import com.daasuu.bl.BubbleLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.rey.material.widget.Slider;

/**
 * The activity is its own listener for clicks, slider moves, radio checks and picker results, so
 * each handler dispatches on a view id or a dialog id.
 */
public class DedicatedBubble extends AppCompatActivity implements View.OnClickListener, Slider.OnPositionChangeListener,CompoundButton.OnCheckedChangeListener,ColorPickerDialogListener{

	/**
	 * fromUser is ignored, so any position change the slider reports updates fontSize, the "N SP"
	 * label and both previews; nothing is saved until Apply.
	 */
	@Override
	public void onPositionChanged(Slider view, boolean fromUser, float oldPos,
			float newPos, int oldValue, int newValue) {
		fontSize=newValue;  
		
		fontSizeText.setText(fontSize+" SP");
		rightPreviewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
	}

	public void onSliderTouch(int newValue) {
		
	}
	/**
	 * A picker closed without a choice leaves fields and previews as they were.
	 */
	@Override
	public void onDialogDismissed(int dialogId) {}
	Button fontButton;
	Button applyButton;
	Button cancelButton;
	RadioButton normalRadio;
	RadioButton italicRadio;RadioButton boldRadio;RadioButton boldItalicRadio;
	  TextView previewText;
	  TextView rightPreviewText;
	  TextView fontNameText;
	  TextView fontSizeText;
	  /**
	   * Text size in SP, shared by both previews and sent to and read back from the font screen.
	   */
	  int fontSize;
	  int backgroundColor;
	  int foregroundColor;
	  int rightBackgroundColor;
	  int rightForegroundColor;
	  String fontName;
	  /**
	   * Prefix for every preference key read or written here, for example "chat" gives
	   * "chat_fontSize"; an empty extra gives keys like "_fontSize".
	   */
	  String screenKey;
	  // 0 normal, 1 italic, 2 bold, 3 bold italic
	  int fontStyle;
	  /**
	   * Once true for this screen, a system font keeps its stored style instead of being forced to
	   * normal.
	   */
	  boolean fontLearnt;
	  RelativeLayout leftForegroundContainer;
	  RelativeLayout leftBackgroundContainer;
	  RelativeLayout rightForegroundContainer;
	  RelativeLayout rightBackgroundContainer;;
	  LinearLayout leftBackgroundLayout;
	  LinearLayout leftForegroundLayout;
	  LinearLayout rightBackgroundLayout;
	  LinearLayout rightForegroundLayout;
	  BubbleLayout rightBubble;
	  BubbleLayout leftBubble;
	  Slider sizeSlider;
	  SharedPreferences preferences;
	/**
	 * Dialog ids match those set in onClick: 1 left text, 2 left background, 3 right text, 4 right
	 * background; any other id is ignored.
	 */
	@Override
	public void onColorSelected(int dialogId, int color) {
		if(dialogId==1){
			leftForegroundLayout.setBackgroundColor(color);
			previewText.setTextColor(color);
			foregroundColor=color;
		}else if(dialogId==3){
			rightForegroundLayout.setBackgroundColor(color);
			rightPreviewText.setTextColor(color);
			rightForegroundColor=color;
		}else if(dialogId==2){
			leftBackgroundLayout.setBackgroundColor(color);
			leftBubble.setArrowAndColors(1, color, color);

			
			// Switching the bubble to GONE and back to VISIBLE makes it request a new layout and
			// redraw with the colors just set.
			leftBubble.setVisibility(View.GONE);
			leftBubble.setVisibility(View.VISIBLE);
		backgroundColor=color;
		}else if(dialogId==4){
			rightBackgroundLayout.setBackgroundColor(color);
rightBackgroundColor=color;
			
			rightBubble.setArrowAndColors(0, color, color);

			rightBubble.setVisibility(View.GONE);
			rightBubble.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton radio, boolean isChecked) {
		int id = radio.getId();
		if(isChecked){
			
			// Case-sensitive check on the label; the flag is committed at once, so it stays stored
			// even if the user then presses Cancel.
			if (fontNameText.getText().toString().contains("system font")) {
				// selected system font
				preferences.edit().putBoolean(screenKey + "_learnt",
						true).commit();
				fontLearnt = true;

			}
			if(id==R.id.normal){
				this.fontStyle=0;

			}else 	if(id==R.id.italic){
				this.fontStyle=1;
			}else 	if(id==R.id.bold){
				this.fontStyle=2;
			}else 	if(id==R.id.bolditalic){
				this.fontStyle=3;
			}else{
				// An id outside the four radios leaves fontStyle unchanged and skips applyStyle.
				return;
			}
			
			applyStyle();
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dedicated_bubble);
		// Counts this screen in InterstitialAds.pageCount.
		InterstitialAds.pageCount++;
		fontLearnt=false;
		rightBubble=findViewById(R.id.rightbubble);
		leftBubble=findViewById(R.id.bubble);
		leftForegroundContainer= findViewById(R.id.lfg);
		  leftBackgroundContainer=findViewById(R.id.lbg);
		  leftForegroundContainer.setOnClickListener(this);
		  leftBackgroundContainer.setOnClickListener(this);
		   rightForegroundContainer= findViewById(R.id.rfg);
			  rightBackgroundContainer=findViewById(R.id.rbg);
			  rightForegroundContainer.setOnClickListener(this);
			  rightBackgroundContainer.setOnClickListener(this);
			  Toolbar toolbar = findViewById(R.id.toolbar);
			  setSupportActionBar(toolbar);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setTitle("Display setting");
				Constants.setupToolbar(this, toolbar );
			  
		normalRadio=findViewById(R.id.normal);
		italicRadio=findViewById(R.id.italic);
		boldRadio=findViewById(R.id.bold);
		boldItalicRadio=findViewById(R.id.bolditalic);
		normalRadio.setOnCheckedChangeListener(this);
		italicRadio.setOnCheckedChangeListener(this);boldRadio.setOnCheckedChangeListener(this);
		boldItalicRadio.setOnCheckedChangeListener(this);
		fontButton=findViewById(R.id.fonttextview);fontButton.setOnClickListener(this);
		applyButton=findViewById(R.id.btn_apply);applyButton.setOnClickListener(this);
		cancelButton=findViewById(R.id.btn_cancel);cancelButton.setOnClickListener(this);
		previewText=findViewById(R.id.preview);
		rightPreviewText=findViewById(R.id.rightpreview);
		fontNameText=findViewById(R.id.fonts);
		 fontSizeText=findViewById(R.id.fontsized);
		leftBackgroundLayout=findViewById(R.id.fontcolorbackg);
		leftBackgroundLayout.setOnClickListener(this);rightBackgroundLayout=findViewById(R.id.rightfontcolorbackg);
		rightBackgroundLayout.setOnClickListener(this);
		leftForegroundLayout=findViewById(R.id.fontcolor);
		leftForegroundLayout.setOnClickListener(this);
		rightForegroundLayout=findViewById(R.id.rightfontcolor);
		rightForegroundLayout.setOnClickListener(this);
		sizeSlider=findViewById(R.id.seekbar);
		sizeSlider.setOnPositionChangeListener(this);
		// The launching intent must carry extras, because getExtras() returning null would throw
		// here.
		screenKey = getIntent().getExtras().getString("screen", "");
		
		 preferences = getSharedPreferences(
		Constants.PREFS_NAME, MODE_PRIVATE);
		 fontLearnt =preferences.getBoolean(
					screenKey + "_learnt", false);
			fontName = preferences.getString(screenKey + "_font",
					Constants.DEFAULT_FONT);

			 // With no stored style the default is 2, bold.
			 fontStyle = preferences.getInt(screenKey + "_style",
					2);
			

			// For a system font that was never marked learnt, the stored or default style is
			// replaced by 0, normal.
			if (!fontLearnt && fontName.contains("system")) {
				fontStyle = 0;
				
			}

			 fontSize = preferences.getInt(screenKey + "_fontSize",
					Constants.DEFAULT_FONT_SIZE);

		 // Default backgrounds are semi-transparent, alpha 100 of 255: blue on the left, red on
		 // the right.
		 backgroundColor = preferences.getInt(screenKey
					+ "_colorbackround", Color.argb(100, 0, 0, 255));
		 rightBackgroundColor = preferences.getInt(screenKey
					+ "_rightcolorbackround", Color.argb(100, 255, 0, 0));
		 rightBubble.setArrowAndColors(0, rightBackgroundColor,rightBackgroundColor);
			

			rightBubble.setVisibility(View.GONE);
			rightBubble.setVisibility(View.VISIBLE);
		 leftBubble.setArrowAndColors(1, backgroundColor,backgroundColor);
			

			leftBubble.setVisibility(View.GONE);
			leftBubble.setVisibility(View.VISIBLE);
		 rightForegroundColor = preferences.getInt(screenKey
					+ "_rightcolorforeround", Color.WHITE);
		 foregroundColor = preferences.getInt(screenKey
					+ "_colorforeround", Color.WHITE);
			
		if(fontName.toLowerCase().contains("system font")){
			fontNameText.setTypeface(null,
					Typeface.BOLD);
		}else{
			// A non-system font name is used as a file name under the assets "fonts/" folder.
			fontNameText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontName ),
					Typeface.BOLD);
		}
		fontNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		 fontNameText.setText(fontName);
		 sizeSlider.setValue(fontSize, false);
		 
		 fontSizeText.setText(fontSize+" SP");
		 leftBackgroundLayout.setBackgroundColor(backgroundColor);
		 leftForegroundLayout.setBackgroundColor(foregroundColor);
		 rightBackgroundLayout.setBackgroundColor(rightBackgroundColor);
		 rightForegroundLayout.setBackgroundColor(rightForegroundColor);
		 rightPreviewText.setTextColor(rightForegroundColor);
		 previewText.setTextColor(foregroundColor);
		 previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		 rightPreviewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			// Runs after the label text is set, since applyStyle decides system font or asset font
			// from that text.
			applyStyle();
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.settings, menu);
		Constants.tintMenu(this,menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		InterstitialAds.maybeShowAd(this);
		int id = item.getItemId();

		// The toolbar up arrow finishes without setting a result.
		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.menu_restore_default) {
			// restoreDefaults runs only if the user confirms; cancelling does nothing.
			new ConfirmDialog(new ConfirmCallback() {

				@Override
				public void onConfirm() {
					restoreDefaults();
				}

				@Override
				public void onCancel() {

				}
			}, this, "Are you sure you want to restore to default ?", "Yes",
					"Cancel");
		}

		return true;
	}

	/**
	 * Maps the 0-3 code to Typeface constants, for example fontStyle 2 returns Typeface.BOLD,
	 * which is 1; any value other than 0, 1 or 2 gives BOLD_ITALIC.
	 */
	int toTypefaceStyle() {
		if (fontStyle == 0) {
			return Typeface.NORMAL;

		} else if (fontStyle == 1) {
			return Typeface.ITALIC;

		} else if (fontStyle == 2) {
			return Typeface.BOLD;

		} else {
			return Typeface.BOLD_ITALIC;

		}

	}
	/**
	 * Deletes the seven stored keys so the next load falls back to defaults; the "_learnt" flag is
	 * not among them and stays.
	 */
	void restoreDefaults() {
		SharedPreferences prefs = DedicatedBubble.this.getSharedPreferences(
				Constants.PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove(screenKey + "_font");
		edit.remove(screenKey + "_style");
		edit.remove(screenKey + "_fontSize");
		edit.remove(screenKey + "_colorbackround");
		edit.remove(screenKey + "_colorforeround");
		edit.remove(screenKey + "_rightcolorbackround");
		edit.remove(screenKey + "_rightcolorforeround");
		edit.commit();

		// The caller gets RESULT_OK just as after Apply.
		setResult(RESULT_OK, new Intent());
		finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 101 is the request code used when ChangeFontActivity is started from onClick. The
		// PlayProgress comes back; textStyle holds the Typeface constant,
		// which is mapped back to the 0-3 code (Typeface.ITALIC 2 becomes 1, BOLD 1 becomes 2).
		if (requestCode == 101 && resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
			// The key "object" matches the one onClick uses to send the settings.
			PlayProgress p = (PlayProgress) intent.getExtras().getSerializable("object");
			if (p != null) {
				// Only the left bubble's colors come back from the font screen; both right colors
				// keep their current values.
				backgroundColor = p.getBackgroundColor();
				foregroundColor = p.getTextColor();
				fontSize = p.getTextSize();
				int style = p.getTextStyle();
				fontStyle = style == Typeface.ITALIC ? 1 : style == Typeface.BOLD ? 2 : style == Typeface.BOLD_ITALIC ? 3 : 0;
				// A null name keeps the current font.
				if (p.getName() != null) {
					fontName = p.getName();
				}
				if (fontName.toLowerCase().contains("system font")) {
					fontNameText.setTypeface(null, Typeface.BOLD);
				} else {
					fontNameText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontName), Typeface.BOLD);
				}
				fontNameText.setText(fontName);
				sizeSlider.setValue(fontSize, false);
				fontSizeText.setText(fontSize + " SP");
				previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				rightPreviewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				leftBackgroundLayout.setBackgroundColor(backgroundColor);
				leftForegroundLayout.setBackgroundColor(foregroundColor);
				previewText.setTextColor(foregroundColor);
				leftBubble.setArrowAndColors(1, backgroundColor, backgroundColor);
				leftBubble.setVisibility(View.GONE);
				leftBubble.setVisibility(View.VISIBLE);
				// applyStyle reads the label set above.
				applyStyle();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	@Override
	public void onClick(View v) {
		InterstitialAds.maybeShowAd(this);
		int id=v.getId();
		// Builds the settings to hand over from the current fields, unsaved edits included.
		if(id==R.id.fonttextview){
			PlayProgress p=new PlayProgress();
			// The font screen receives these settings inside a PlayProgress. textStyle holds the
			// Typeface constant, not the 0-3 code, so
			// italic (fontStyle 1) is sent as Typeface.ITALIC, which is 2.
			p.setBackgroundColor(backgroundColor);p.setTextColor(foregroundColor);
			
			p.setTextSize(fontSize);p.setTextStyle(toTypefaceStyle());
			p.setName(fontName);
			Bundle bundle=new Bundle();
			bundle.putSerializable("object", p);
			Intent i=new Intent(this, ChangeFontActivity.class);
			i.putExtras(bundle);
			startActivityForResult(i, 101);
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
		}else if(id==R.id.fontcolor |id==R.id.lfg){
			ColorPickerDialog.Builder builder;
					
			builder = ColorPickerDialog.newBuilder()
				.setShowAlphaSlider(false)
				.setDialogType(ColorPickerDialog.TYPE_CUSTOM)
				.setColor(foregroundColor)
				.setDialogTitle(R.string.choose_text_color)
				.setDialogId(1);
			builder.show(this);
		}else if(id==R.id.rightfontcolor | id==R.id.rfg){
			ColorPickerDialog.Builder builder;
					
			builder = ColorPickerDialog.newBuilder()
				.setShowAlphaSlider(false)
				.setDialogType(ColorPickerDialog.TYPE_CUSTOM)
				.setColor(rightForegroundColor)
				.setDialogTitle(R.string.choose_text_color)
				.setDialogId(3);
			builder.show(this);
		}else if(id==R.id.fontcolorbackg | id == R.id.lbg){
			ColorPickerDialog.Builder builder;
					
			// Background pickers allow alpha, unlike the text pickers, so bubble backgrounds can
			// stay translucent like the defaults.
			builder = ColorPickerDialog.newBuilder()
				.setShowAlphaSlider(true)
				.setDialogType(ColorPickerDialog.TYPE_CUSTOM)
				.setColor(backgroundColor)
				.setDialogTitle(R.string.choose_background_text_color)
				.setDialogId(2);
			builder.show(this);
		}else if(id==R.id.rightfontcolorbackg | id == R.id.rbg){
			ColorPickerDialog.Builder builder;
					
			builder = ColorPickerDialog.newBuilder()
				.setShowAlphaSlider(true)
				.setDialogType(ColorPickerDialog.TYPE_CUSTOM)
				.setColor(rightBackgroundColor)
				.setDialogTitle(R.string.choose_background_text_color)
				.setDialogId(4);
			builder.show(this);
		}else if(id==R.id.btn_apply){
			SharedPreferences.Editor edit = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE)
					.edit();

			// Saves the label text, which onCreate and onActivityResult keep equal to fontName.
			edit.putString(screenKey + "_font", fontNameText
					.getText().toString());

			// Applies the same rule as onCreate: an unlearnt system font is always saved with
			// style 0.
			if (!fontLearnt)
				if (fontNameText.getText().toString().contains("system")) {

					fontStyle = 0;
				}
			edit.putInt(screenKey + "_style", fontStyle);
			edit.putInt(screenKey + "_fontSize", fontSize);
			edit.putInt(screenKey + "_colorbackround", backgroundColor);
			edit.putInt(screenKey + "_colorforeround", foregroundColor);
			edit.putInt(screenKey + "_rightcolorbackround", rightBackgroundColor);
			edit.putInt(screenKey + "_rightcolorforeround", rightForegroundColor);
			// commit() writes synchronously, so the values are stored before the caller receives
			// RESULT_OK.
			edit.commit();
			setResult(RESULT_OK, new Intent());
			finish();
		}else if(id==R.id.btn_cancel){
			setResult(RESULT_CANCELED, new Intent());
			finish();
		}
	}
	/**
	 * Sets the preview typefaces and checks the radio for the current fontStyle; a fontStyle
	 * outside 0-3 changes nothing.
	 */
	void applyStyle() {
		// A label containing "system", in any case, selects the default typeface; any other label
		// is loaded from assets.
		if(fontNameText.getText().toString().toLowerCase().contains("system")){
			if (fontStyle == 0) { 
				// The right preview always uses the normal style of the chosen font; only the left
				// preview shows fontStyle.
				rightPreviewText.setTypeface(null,Typeface.NORMAL);
				previewText.setTypeface(null,Typeface.NORMAL);
				// When setChecked changes a radio's state it fires onCheckedChanged, which sets
				// the same fontStyle and calls back in here once; the radio is then already
				// checked, so the chain stops.
				normalRadio.setChecked(true);
				fontStyle=0;
			}else if (fontStyle==1){
				rightPreviewText.setTypeface(null,Typeface.NORMAL);
				previewText.setTypeface(null,Typeface.ITALIC);
				fontStyle=1;
				italicRadio.setChecked(true);
				
			}else if(fontStyle==2){
				rightPreviewText.setTypeface(null,Typeface.NORMAL);
				previewText.setTypeface(null,Typeface.BOLD);
				fontStyle=2;
				boldRadio.setChecked(true);
			}else if(fontStyle==3){
				rightPreviewText.setTypeface(null,Typeface.NORMAL);
				previewText.setTypeface(null,Typeface.BOLD_ITALIC);
				fontStyle=3;
				boldItalicRadio.setChecked(true);
			}
		}else {
			if (fontStyle == 0) { 
				
				// The label text is the asset file name, for example "fonts/" plus "Roboto.ttf";
				// each call loads the typeface file again.
				rightPreviewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),Typeface.NORMAL);
				previewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),Typeface.NORMAL);
				normalRadio.setChecked(true);
				fontStyle=0;
			}else if (fontStyle==1){
				rightPreviewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),Typeface.NORMAL);
				previewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),
						Typeface.ITALIC);
				fontStyle=1;
				italicRadio.setChecked(true);
				
			}else if(fontStyle==2){
				rightPreviewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),Typeface.NORMAL);
				previewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),
						Typeface.BOLD);
				fontStyle=2;
				boldRadio.setChecked(true);
			}else if(fontStyle==3){
				rightPreviewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),Typeface.NORMAL);
				previewText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNameText.getText()),
						Typeface.BOLD_ITALIC);
				fontStyle=3;
				boldItalicRadio.setChecked(true);
			}
		}
		
	}
}
