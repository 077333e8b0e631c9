/*
 * Runs an arithmetic drill screen that shows three equations at a time and checks the typed
 * results. onCreate builds a fixed list of 72 questions and shuffles it, then game() shows the
 * first three, turning word operands and operators into digits and symbols. Each check button
 * compares its answer field with the converted answer, colours itself and sets a per-row flag on a
 * match. The next button checks all three answers unless every flag is set, drops the first three
 * entries and calls game() again, until an empty list opens a closing dialog. An adaptive banner
 * ad is built into a container view and follows the activity's pause, resume and destroy calls.
 */
package com.britevo.math.examen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.britevo.math.R;
import com.britevo.math.activitue9.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Activity_Examen_facile extends AppCompatActivity {
    /**
     * Question rows, their check buttons and the next button. The check views are recoloured after
     * each comparison and rewired on every game() call.
     */
    TextView question1,check1,question2,check2,question3,check3,suivant;
    /**
     * Input fields for the three rows. Their text is compared as an exact string with the digit
     * form of the answer, so "04" or " 4" does not match 4.
     */
    EditText answer1,answer2,answer3;
    boolean isTestMode;
    MediaPlayer mpAdisplay;
    Context context;
    private AdView mAdMobAdView;
    View adContainer;
    AdRequest adRequest;
    /**
     * Filled by addQuestion(), which returns this same list object. After onCreate it is also what
     * chiffres refers to, so removals through chiffres shrink it too.
     */
    private List<Question> questions;
    /**
     * Remaining questions in play order. Indices 0, 1 and 2 are the rows on screen, and the next
     * button removes them in groups of three.
     */
    List<Question> chiffres;
    /**
     * Set to true only by a matching check tap, and cleared before each new round. When all three
     * are true, the next button skips its own answer check.
     */
    boolean isFind1,isFind2,isFind3;
    /**
     * Tapping this image closes the screen.
     */
    ImageView array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_examen);
        // Called after setContentView because initAdmob looks up the ad container view in this
        // layout.
        initAdmob();
        context=Activity_Examen_facile.this;
        questions=new ArrayList<>();
        chiffres=new ArrayList<>();
        question1=findViewById(R.id.question);
        check1=findViewById(R.id.check);
        question2=findViewById(R.id.question2);
        check2=findViewById(R.id.check2);
        question3=findViewById(R.id.question3);
        check3=findViewById(R.id.check3);
        suivant=findViewById(R.id.suivant);
        answer1=findViewById(R.id.answer);
        answer2=findViewById(R.id.answer2);
        answer3=findViewById(R.id.answer3);
        array=findViewById(R.id.array);
        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Replaces the empty list made just above with the list returned by addQuestion(), which
        // is the questions list itself.
        chiffres=addQuestion();
        // Gives a fresh random order on each launch of the screen, so each replay from the dialog
        // presents the questions differently.
        Collections.shuffle(chiffres);
        game();
        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A full check runs only when at least one row was not confirmed. For example, if
                // rows 1 and 2 were checked but row 3 was not, all three fields are compared
                // again. If every flag is true, the typed values are not compared at all.
                if (isFind1==false || isFind2==false || isFind3==false){
                    // The first mismatch shows a toast and returns before the sound and removal
                    // steps, so the same three questions stay on screen.
                    if (!answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))){
                        Toast.makeText(context, "Oops vérifier les réponses", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))){
                        Toast.makeText(context, "Oops vérifier les réponses", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))){
                        Toast.makeText(context, "Oops vérifier les réponses", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A new player is created on every successful tap and released in its completion
                // callback, so players do not pile up across rounds.
                mpAdisplay = MediaPlayer.create(context, R.raw.display);
                mpAdisplay.start();
                mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Each remove(0) shifts the list left, so three calls drop the three shown
                // questions. For example, [a,b,c,d,e,f] becomes [d,e,f].
                chiffres.remove(0);
                chiffres.remove(0);
                chiffres.remove(0);
                // Flags and fields are reset before game() so that the next round starts
                // unconfirmed and empty.
                isFind1=false;
                isFind2=false;
                isFind3=false;
                answer1.getText().clear();
                answer2.getText().clear();
                answer3.getText().clear();
                answer1.requestFocus();
                game();
            }
        });
    }
    /**
     * Shows the three front questions, or the end dialog once the list is empty. It reads indices
     * 0 to 2 directly, which works because 72 entries leave either none or at least three. With a
     * shuffled front entry of ("six", "plus", "deux"), row 1 reads "6 + 2 = ".
     */
    private  void game(){
        if (chiffres.isEmpty()){
            popup();
        }
        else {
            question1.setText(converLettreEnchiffre(chiffres.get(0).getNUMA())+" "+ converLettreEnSigne(chiffres.get(0).getSIGN())+" "+converLettreEnchiffre(chiffres.get(0).getNUMB())+" = ");
            question2.setText(converLettreEnchiffre(chiffres.get(1).getNUMA())+" "+ converLettreEnSigne(chiffres.get(1).getSIGN())+" "+converLettreEnchiffre(chiffres.get(1).getNUMB())+" = ");
            question3.setText(converLettreEnchiffre(chiffres.get(2).getNUMA())+" "+ converLettreEnSigne(chiffres.get(2).getSIGN())+" "+converLettreEnchiffre(chiffres.get(2).getNUMB())+" = ");
            // Every check button goes back to the neutral colour, so the green or accent colour
            // from the last round does not carry over.
            check1.setBackgroundResource(R.color.colorPrimary);
            check2.setBackgroundResource(R.color.colorPrimary);
            check3.setBackgroundResource(R.color.colorPrimary);
            question1.setTag(chiffres.get(0).getANSWER());
            question2.setTag(chiffres.get(1).getANSWER());
            question3.setTag(chiffres.get(2).getANSWER());
            // A listener is attached again on each round. It reads chiffres at tap time, so it
            // always compares against whatever question is currently at index 0.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A match turns the button green and sets isFind1. A mismatch only recolours
                    // the button and leaves the flag as it was.
                    if (answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))) {
                        check1.setBackgroundResource(R.color.colorwin);
                        isFind1=true;
                    }else {
                        check1.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))) {
                        check2.setBackgroundResource(R.color.colorwin);
                        isFind2=true;
                    }else {
                        check2.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });
            check3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))) {
                        check3.setBackgroundResource(R.color.colorwin);
                        isFind3=true;
                    }else {
                        check3.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });
        }
    }

    /**
     * Appends 72 questions to the questions field and returns that same list. Each one has two
     * word operands, an operator word, "egale", three more words and a final word that game() and
     * the checks read through getANSWER. They come in four operator groups: plus, moin, div and
     * fois. Calling it twice would append the set again to the same list.
     */
    private List<Question> addQuestion() {
        Question q=new Question("un", "plus", "un", "egale", "deux", "un", "quatre", "deux");
        questions.add(q);
         q=new Question("deux", "plus", "un", "egale", "quatre", "trois", "deux", "trois");
        questions.add(q);
         q=new Question("un", "plus", "trois", "egale", "deux", "un", "quatre", "quatre");
        questions.add(q);
         q=new Question("quatre", "plus", "un", "egale", "quatre", "cinq", "deux", "cinq");
        questions.add(q);
         q=new Question("un", "plus", "cinq", "egale", "cinq", "six", "quatre", "six");
        questions.add(q);
         q=new Question("six", "plus", "un", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(q);
         q=new Question("un", "plus", "sept", "egale", "sept", "six", "huit", "huit");
        questions.add(q);
         q=new Question("un", "plus", "huit", "egale", "neuf", "huit", "sept", "neuf");
        questions.add(q);
         q=new Question("un", "plus", "neuf", "egale", "dix", "huit", "neuf", "dix");
        questions.add(q);
         q=new Question("deux", "plus", "trois", "egale", "quatre", "cinq", "deux", "cinq");
        questions.add(q);
        q=new Question("quatre", "plus", "deux", "egale", "six", "un", "quatre", "six");
        questions.add(q);
        q=new Question("deux", "plus", "cinq", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(q);
        q=new Question("six", "plus", "deux", "egale", "huit", "sept", "quatre", "huit");
        questions.add(q);
        q=new Question("deux", "plus", "sept", "egale", "huit", "cinq", "neuf", "neuf");
        questions.add(q);
        q=new Question("deux", "plus", "huit", "egale", "huit", "dix", "neuf", "dix");
        questions.add(q);
        q=new Question("trois", "plus", "trois", "egale", "deux", "six", "quatre", "six");
        questions.add(q);
        q=new Question("quatre", "plus", "trois", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(q);
        q=new Question("trois", "plus", "cinq", "egale", "deux", "huit", "quatre", "huit");
        questions.add(q);
        q=new Question("trois", "plus", "six", "egale", "quatre", "cinq", "neuf", "neuf");
        questions.add(q);
        q=new Question("quatre", "plus", "quatre", "egale", "sept", "huit", "quatre", "huit");
        questions.add(q);
        q=new Question("quatre", "plus", "cinq", "egale", "neuf", "cinq", "huit", "neuf");
        questions.add(q);
        q=new Question("quatre", "plus", "six", "egale", "dix", "huit", "neuf", "dix");
        questions.add(q);
        q=new Question("cinq", "plus", "cinq", "egale", "dix", "cinq", "neuf", "dix");
        questions.add(q);
        q=new Question("six", "plus", "quatre", "egale", "quatre", "dix", "huit", "dix");
        questions.add(q);
        // The subtraction entries start here. In each of them the second operand is not larger
        // than the first, so results stay between zero and five.
        q=new Question("un", "moin", "un", "egale", "deux", "un", "zero","zero");
        questions.add(q);
        q=new Question("deux", "moin", "un", "egale", "un", "zero", "deux","un");
        questions.add(q);
        q=new Question("trois", "moin", "un", "egale", "deux", "un", "trois","deux");
        questions.add(q);
        q=new Question("quatre", "moin", "un", "egale", "un", "trois", "deux","trois");
        questions.add(q);
        q=new Question("cinq", "moin", "un", "egale", "deux", "trois", "quatre","quatre");
        questions.add(q);
        q=new Question("six", "moin", "un", "egale", "quatre", "cinq", "trois","cinq");
        questions.add(q);
        q=new Question("six", "moin", "trois", "egale", "trois", "six", "quatre","trois");
        questions.add(q);
        q=new Question("quatre", "moin", "deux", "egale", "deux", "un", "trois","deux");
        questions.add(q);
        q=new Question("quatre", "moin", "trois", "egale", "un", "zero", "deux","un");
        questions.add(q);
        q=new Question("trois", "moin", "deux", "egale", "trois", "un", "deux","un");
        questions.add(q);
        q=new Question("quatre", "moin", "deux", "egale", "deux", "un", "trois","deux");
        questions.add(q);
        q=new Question("cinq", "moin", "deux", "egale", "quatre", "trois", "un","trois");
        questions.add(q);
        q=new Question("six", "moin", "deux", "egale", "deux", "trois", "quatre","quatre");
        questions.add(q);
        q=new Question("cinq", "moin", "trois", "egale", "deux", "un", "zero","deux");
        questions.add(q);
        q=new Question("cinq", "moin", "quatre", "egale", "un", "deux", "zero","un");
        questions.add(q);
        // The division entries start here. In each of them the first operand is a whole multiple
        // of the second, so "huit" div "quatre" gives "deux", that is 8 / 4 = 2.
        q=new Question("deux", "div", "un", "egale", "deux", "un", "trois","deux");
        questions.add(q);
        q=new Question("deux", "div", "deux", "egale", "un", "trois", "deux","un");
        questions.add(q);
        q=new Question("quatre", "div", "deux", "egale", "deux", "quatre", "trois","deux");
        questions.add(q);
        q=new Question("quatre", "div", "un", "egale", "quatre", "cinq", "deux","quatre");
        questions.add(q);
        q=new Question("six", "div", "deux", "egale", "trois", "deux", "un","trois");
        questions.add(q);
        q=new Question("six", "div", "trois", "egale", "quatre", "deux", "trois","deux");
        questions.add(q);
        q=new Question("cinq", "div", "cinq", "egale", "cinq", "un", "deux","un");
        questions.add(q);
        q=new Question("huit", "div", "deux", "egale", "quatre", "huit", "trois","quatre");
        questions.add(q);
        q=new Question("huit", "div", "quatre", "egale", "cinq", "deux", "un","deux");
        questions.add(q);
        q=new Question("dix", "div", "cinq", "egale", "quatre", "cinq", "deux","deux");
        questions.add(q);
        q=new Question("dix", "div", "deux", "egale", "six", "cinq", "quatre","cinq");
        questions.add(q);
        q=new Question("neuf", "div", "neuf", "egale", "un", "quatre", "neuf","un");
        questions.add(q);
        q=new Question("neuf", "div", "trois", "egale", "quatre", "trois", "six","trois");
        questions.add(q);
        q=new Question("neuf", "div", "un", "egale", "huit", "cinq", "neuf","neuf");
        questions.add(q);
        q=new Question("sept", "div", "un", "egale", "quatre", "six", "sept","sept");
        questions.add(q);
        q=new Question("trois", "div", "trois", "egale", "deux", "un", "quatre","un");
        questions.add(q);
        q=new Question("sept", "div", "sept", "egale", "un", "deux", "cinq","un");
        questions.add(q);
        // The multiplication entries use small factors, so every product here is ten or less and
        // is spelled by a word that converLettreEnchiffre knows.
        q=new Question("un", "fois", "un", "egale", "deux", "un", "quatre","un");
        questions.add(q);
        q=new Question("deux", "fois", "un", "egale", "quatre", "trois", "deux","deux");
        questions.add(q);
        q=new Question("un", "fois", "trois", "egale", "deux", "un", "trois","trois");
        questions.add(q);
        q=new Question("quatre", "fois", "un", "egale", "quatre", "cinq", "deux","quatre");
        questions.add(q);
        q=new Question("un", "fois", "cinq", "egale", "cinq", "six", "quatre","cinq");
        questions.add(q);
        q=new Question("six", "fois", "un", "egale", "quatre", "cinq", "six","six");
        questions.add(q);
        q=new Question("un", "fois", "sept", "egale", "sept", "six", "huit","sept");
        questions.add(q);
        q=new Question("un", "fois", "huit", "egale", "neuf", "huit", "sept","huit");
        questions.add(q);
        q=new Question("un", "fois", "neuf", "egale", "dix", "huit", "neuf","neuf");
        questions.add(q);
        q=new Question("deux", "fois", "trois", "egale", "quatre", "cinq", "six","six");
        questions.add(q);
        q=new Question("quatre", "fois", "deux", "egale", "six", "huit", "quatre","huit");
        questions.add(q);
        q=new Question("deux", "fois", "cinq", "egale", "dix", "huit", "neuf","dix");
        questions.add(q);
        q=new Question("trois", "fois", "trois", "egale", "huit", "neuf", "six","neuf");
        questions.add(q);
        q=new Question("deux", "fois", "quatre", "egale", "huit", "cinq", "neuf","huit");
        questions.add(q);
        q=new Question("deux", "fois", "deux", "egale", "quatre", "trois", "cinq","quatre");
        questions.add(q);
        q=new Question("trois", "fois", "deux", "egale", "deux", "six", "quatre","six");
        questions.add(q);
        return questions;
    }
    /**
     * Turns a French number word into its decimal string through an exact, case-sensitive chain of
     * comparisons. For example, "quatre" returns "4". Any word not in the chain, including one in
     * a different case, returns "10". It is used both for display and for answer comparison, so
     * both always agree.
     */
    private String converLettreEnchiffre(String answer){

        if (answer.equals("zero")){
            answer="0";
        }
        else if (answer.equals("un")){
            answer="1";
        }
        else if (answer.equals("deux")){
            answer="2";
        }
        else if (answer.equals("trois")){
            answer="3";
        }
        else if (answer.equals("quatre")){
            answer="4";
        }
        else if (answer.equals("cinq")){
            answer="5";
        }
        else if (answer.equals("six")){
            answer="6";
        }
        else if (answer.equals("sept")){
            answer="7";
        }
        else if (answer.equals("huit")){
            answer="8";
        }
        else if (answer.equals("neuf")){
            answer="9";
        }
        else if (answer.equals("dix")) {
            answer="10";
        }
        else if (answer.equals("onze")) {
            answer="11";
        }
        else if (answer.equals("douz")) {
            answer="12";
        }
        else if (answer.equals("treiz")) {
            answer="13";
        }
        else if (answer.equals("quatorze")) {
            answer="14";
        }
        else if (answer.equals("quinze")) {
            answer="15";
        }
        else if (answer.equals("seize")) {
            answer="16";
        }
        else if (answer.equals("dixsept")) {
            answer="17";
        }
        else if (answer.equals("dixhuit")) {
            answer="18";
        }
        else{
            answer="10";
        }
        return answer;
    }
    /**
     * Maps an operator word to the symbol shown in the equation: plus gives +, moin gives -, fois
     * gives *, and div gives /. Any other word shows as +. Only the text on screen depends on
     * this, because answers come from the stored answer word.
     */
    private String converLettreEnSigne(String sign) {
        if (sign.equals("plus")) {
            sign="+";
        }
        else if (sign.equals("moin")) {
            sign="-";
        }
        else if (sign.equals("fois")) {
            sign="*";
        }
        else if (sign.equals("div")) {
            sign="/";
        }
        else{
            sign="+";
        }
        return sign;
    }
    /**
     * Back closes the screen outright, with no confirmation and no score dialog.
     */
    @Override
    public void onBackPressed() {
        finish();
    }





    /**
     * Starts the Mobile Ads SDK, builds a banner sized by getAdSize() and centres it inside the
     * container view. It then loads one request, taking the test or live branch from a boolean
     * resource. The container must be a RelativeLayout, or the cast below fails.
     */
    private void initAdmob() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainer=findViewById(R.id.container_ads);

        mAdMobAdView = new AdView(this);
        mAdMobAdView.setAdSize(getAdSize());
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdMobAdView, adParams);

        // In test mode, the test device list is registered globally through
        // setRequestConfiguration before the ad request is built, so that it applies to this load.
        if (getResources().getBoolean(R.bool.istestmode)) {

            System.out.println("Testing.... app");
            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(adRequest);

            // The listener is attached after loadAd. Its failure callback is empty, so a failed
            // load leaves the container without a banner and nothing else changes.
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Code to be executed when an ad request fails.
                }
            });
        } else {

            System.out.println("Live Apps");

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(adRequest);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Code to be executed when an ad request fails.
                }
            });
        }
    }
    /**
     * Computes the banner width in density-independent pixels from the display width. For example,
     * 1080 pixels at density 3.0 gives 360. The anchored adaptive size for the current orientation
     * is then chosen for that width, which is why the ad fills the screen width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onPause() {
        // The null check covers a pause that arrives before initAdmob has assigned the view. The
        // ad is paused before super.onPause.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after super.onResume has run, the reverse of the order used in
        // onPause.
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so that the ad view's resources are freed
        // while the activity is still whole.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Shows the end-of-drill dialog, built from its own layout and styled to fill the screen
     * without animation. Because it is not cancelable, back and outside taps do nothing, and only
     * its two buttons close it.
     */
    void popup() {

        AlertDialog.Builder dialogBuilder;
        AlertDialog dialog;
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_examen, null);

        dialogBuilder = new AlertDialog.Builder(this, R.style.full_screen_dialog);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_titile);
        TextView dialogTotal = dialogView.findViewById(R.id.total);
        TextView dialogStatut = dialogView.findViewById(R.id.statut);
        Button   btn = dialogView.findViewById(R.id.btn);

        Button   btnNexttGame = dialogView.findViewById(R.id.btn_rejouer);
        Button   btnNexttHome = dialogView.findViewById(R.id.quiter);

        dialog=dialogBuilder.create();


        // setLayout is called twice. The later WRAP_CONTENT call replaces this MATCH_PARENT size,
        // and the window is then centred.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // This button closes the dialog and the activity, which returns the user to the previous
        // screen.
        btnNexttHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        // Replay finishes this instance and starts a new one. The new onCreate rebuilds all 72
        // questions and shuffles them again, instead of reusing the emptied list.
        btnNexttGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
                Intent i=new Intent(Activity_Examen_facile.this,Activity_Examen_facile.class);
                startActivity(i);
            }
        });
        dialog.show();
    }
}
