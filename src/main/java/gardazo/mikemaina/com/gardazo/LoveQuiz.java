/*
 * Runs a multiple-choice quiz screen. onCreate loads quiz items from an encrypted asset loader and
 * uses the first item's title, option count, result texts and a flat list of question and option
 * strings, then shows the first question. Each tap on an answer button adds one to that button's
 * score and calls showQuestion. showQuestion walks the flat list with a moving index until it
 * passes the end, then hides the buttons and shows the result text for the highest score. The menu
 * opens settings, reports the quiz or opens a paywall, and theme colours are re-applied when
 * settings return OK.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yasic.bubbleview.BubbleView;

import app.telvevex.EncryptedAssetLoader;
import app.telvevex.QuizItem;
import app.telvevex.SmsMessage;

import app.ads.AdBanner;
import app.ads.AppInitializer;
import app.ads.BubbleAnimator;
import app.ads.InterstitialAds;

import app.attrs2.Constants;

import toast.ToastUtils;

import listeners.ReportListener;

import refresh.AdRefresher;

import app.lock.LockChecker;

import app.theme.AppTheme;

import java.util.ArrayList;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;

public class LoveQuiz extends AppCompatActivity implements View.OnClickListener ,ReportListener
{
    BubbleView bubbleView;
    /**
     * Result texts indexed by the winning button: 0 for the first, 1 for the second, 2 for the
     * third, and an optional fourth entry used when three options have no single winner.
     */
    ArrayList<String> answers;
    /**
     * Flat list read in groups of one question followed by optionCount option strings; with two
     * options, entries 0 to 2 form the first group and entry 3 starts the next.
     */
    ArrayList<String> questionList;
    GardaZoText questionText;
    Button firstButton,secondButton,thirdButton;
    /**
     * Position in questionList of the last entry shown; it starts at -1 so the first increment in
     * showQuestion lands on 0.
     */
    int questionIndex=-1;
    /**
     * Click counts per button position, summed over all questions and compared only once the list
     * is exhausted.
     */
    int firstScore=0,secondScore=0,thirdScore=0;
    /**
     * Number of answer buttons per question, taken from the first quiz item; 2 hides the third
     * button.
     */
    int optionCount=0;
    String quizTitle;
    ArrayList<QuizItem> quizList;
    SmsMessage quizReporter;
    String quizId;
    /**
     * Set by onReported; it drives the report menu title and blocks a second report.
     */
    boolean reported=false;
    BubbleAnimator  bubbleAnimator;
    FloatingActionButton shareButton;
    @BindView(R.id.m_layout_main) LinearLayout m_layout_main;
    @BindView(R.id.title) GardaZoText titleText;
    AdBanner adBanner;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result re-applies the theme without checking the request code, including the
        // settings screen started with request code 101.
        if (resultCode == RESULT_OK)
        {
            applyTheme();

        }
    }


    @Override
    public void onClick(View v)
    {
        // Runs before the switch, so taps on share and on unknown views also go through the
        // interstitial check.
        InterstitialAds.maybeShowAdWithToolbar(this, toolbar);
    switch (v.getId())
        {
        case R.id.button1:
            Constants.bumpScore(this, 0.001);
            //first answer
            firstScore++;
            break;
        case R.id.button2:
            Constants.bumpScore(this, 0.001);
            secondScore++;
            break;
        case R.id.button3:
            Constants.bumpScore(this, 0.001);
            thirdScore++;
            break;
        // Sharing returns early, so the question does not advance and no score changes.
        case R.id.share_love_quiz:
            String appLink=getString(R.string.applink);
            String  shareText="Love Quiz:\n"+quizTitle+"??\n Find out here-->"+appLink;
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareText);
            startActivity(Intent.createChooser(sharingIntent, "SHARE VIA"));
            return;
        default:
            return;

        }
        // Reached only after an answer button, so each answer moves on to the next group or to the
        // result.
        showQuestion();
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovequiz);
        // Must run before setSupportActionBar, because toolbar, titleText and m_layout_main are
        // assigned only by the binding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Love quiz");
        Constants.setupToolbar(this, toolbar);
        InterstitialAds.pageCount++;
        //initialize variables
        questionIndex=-1;
        firstScore=0;
        secondScore=0;
        thirdScore=0;
        optionCount=0;

        bubbleView=findViewById(R.id.bubbleview);
        shareButton=findViewById(R.id.share_love_quiz);
        shareButton.setOnClickListener(this);
        //initialize loader
        new AppInitializer(null, this);

        adBanner = new AdBanner(
                findViewById(R.id.my_ad_container),
                this, getString(R.string.bn3));
        bubbleAnimator=new BubbleAnimator(bubbleView,this);
        questionText=findViewById(R.id.textview);
        Bundle extras = getIntent().getExtras();


        String quizDir = extras.getString(Constants.KEY_URL);
        String fileId = extras.getString(Constants.KEY_KEY);
        quizId = extras.getString(Constants.KEY_NUMBER, "0");
        // Only the first loaded item is used; its title, option count, results and questions feed
        // the whole screen.
        quizList =new EncryptedAssetLoader(this).loadQuizzes(quizDir,fileId, quizId);
         quizTitle=quizList.get(0).getTitle();
        titleText.setText(quizTitle + "?");
        optionCount=quizList.get(0).getOption();
        answers=quizList.get(0).getAnswers();
        questionList = quizList.get(0).getQuizzes();

        //initialize buttons and listeners
        firstButton=findViewById(R.id.button1);
        firstButton.setOnClickListener(this);
        secondButton=findViewById(R.id.button2);
        secondButton.setOnClickListener(this);
        thirdButton=findViewById(R.id.button3);
        thirdButton.setOnClickListener(this);
        // Hidden before the first question, so a two-option quiz never shows the third button.
        if(optionCount==2){ thirdButton.setVisibility(View.GONE);}
        //show the first question
        showQuestion();

        firstButton.setTypeface(Constants.getTypeface(this));
        secondButton.setTypeface(Constants.getTypeface(this));
        thirdButton.setTypeface(Constants.getTypeface(this));

        // Holds the title and id sent when the user reports this quiz from the menu.
        quizReporter = new SmsMessage();
        quizReporter.setContent(quizTitle);
        quizReporter.setMessageId(quizId);
        new AdRefresher().refresh(getApplicationContext());
        applyTheme();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        MenuItem reportItem = menu.findItem(R.id.report);
        LockChecker lockChecker = new LockChecker(this);
        // Remove-ads stays in the menu only while LockChecker reports ads as enabled.
        if(!lockChecker.isAdsEnabled()){
            menu. removeItem(R.id.remove_ads);
        }
        // The menu is rebuilt after onReported calls invalidateOptionsMenu, so this title switches
        // once the flag is set.
        reportItem.setTitle(reported ? "Quiz reported" : "Report current quiz");

        Constants.tintMenu(this, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        if (adBanner != null) {
            adBanner.destroyAd();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
         // Finishing does not return here; the later checks miss and the method still returns
         // true.
         if (itemId == android.R.id.home) {
            finish();
        }
        // send user to remove ads
        if(itemId==R.id.remove_ads){
            Constants.openPaywall(this);
            return true;
        }

        if (itemId == R.id.menu_settings) {
            Intent i = new Intent(LoveQuiz.this, DisplaySetting.class);
            startActivityForResult(i, 101);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
            return true;
        }


        if (itemId == R.id.report) {

            if (reported) {
                ToastUtils.show(this, "You have already reported this quiz",
                        Toast.LENGTH_SHORT, 4);
            } else{
                // Passes this activity as the ReportListener, whose onReported marks the quiz as
                // reported.
                Constants.reportSms(this, quizReporter, this);
            }
        }
        return true;
    }


    @Override
    protected void onPause() {
        if (adBanner != null) {
            adBanner.pauseAd();
        }
        bubbleAnimator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(bubbleAnimator!=null){
            bubbleAnimator.resume();
        }
        if (adBanner != null) {
            adBanner.onResume();
        }
    }

    @Override
    public void onReported(String id) {
        reported = true;
        invalidateOptionsMenu();
        new AdRefresher().refresh(getApplicationContext());

    }

    /**
     * Each call consumes one group: the index moves to the question, then to each option, and ends
     * on the last option. With optionCount 3 and 8 entries, a call starting from -1 shows entry 0
     * with options 1 to 3 and ends at 3. The next call shows entry 4 with options 5 to 7. The
     * third call reaches 8, which is not below 8, so the result is shown.
     */
    void showQuestion(){
       try{
        questionIndex++;
        if(questionIndex<questionList.size()) {
            //show question
            questionText.setText(questionList.get(questionIndex));
            //show answers
            questionIndex++;
            firstButton.setText(questionList.get(questionIndex));
            questionIndex++;
            secondButton.setText(questionList.get(questionIndex));
            //third answer only when there are three options
            if (optionCount == 3) {
                questionIndex++;
                thirdButton.setText(questionList.get(questionIndex));
            }
        }else{
            //out of range, show results here
            //hide the answer buttons
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
            if (optionCount == 3) {
                thirdButton.setVisibility(View.GONE);

            }
            // With two options, the first result wins only on a strictly higher count; a tie falls
            // to answers.get(1), the same text a second-button win gives.
            if(optionCount==2){
                    if(firstScore>secondScore){
                        questionText.setText(answers.get(0));
                    }else if(secondScore>firstScore){
                        questionText.setText(answers.get(1));
                    }else if(firstScore==secondScore){
                        questionText.setText(answers.get(1));
                    }
                }else{
                // With three options a result needs a strict maximum. Scores 2, 2, 1 have none, so
                // the fourth answer is used if present and non-null, otherwise the second.
                if(firstScore>secondScore&& firstScore>thirdScore){questionText.setText(answers.get(0));}
                else if(secondScore>firstScore&& secondScore>thirdScore){questionText.setText(answers.get(1));}
                else if(thirdScore >firstScore&& thirdScore >secondScore){questionText.setText(answers.get(2));}
                else{
                    if(answers.size()>3 && answers.get(3)!=null){
                        questionText.setText(answers.get(3));
                        }else{
                        questionText.setText(answers.get(1));
                    }

                }
            }
        }
       }catch(Exception ex){
       // Any failure in showQuestion shows a toast and closes the screen. Examples are a list
       // length that does not fit whole groups, or too few result texts.
       ex.printStackTrace();
       Toast.makeText(LoveQuiz.this,"Ooops error occurred while processing your result. Please try again and try to be slow! Take Time to think",Toast.LENGTH_SHORT).show();
       finish();
        }
    }

    /**
     * Reads colours from AppTheme and applies them to the title, question text and main layout; it
     * runs at the end of onCreate and after an OK activity result.
     */
    void applyTheme() {
        AppTheme theme = new AppTheme(this);
        titleText.setBackgroundColor(theme.getTitleBackgroundColor());
        titleText.applyTheme(theme, true);

        questionText.applyTheme(theme, false);
        titleText.setTypeface(Constants.getTypeface(this),
                Typeface.BOLD_ITALIC);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        m_layout_main.setBackgroundColor(theme.getBackgroundColor());
    }

}
