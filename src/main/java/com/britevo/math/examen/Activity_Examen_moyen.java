/*
 * Runs an arithmetic quiz screen that shows three questions at a time from a fixed bank of 57,
 * checks the typed answers and, once the bank is empty, shows a closing dialog, while also hosting
 * an adaptive AdMob banner. onCreate builds the bank with addQuestion, shuffles it, and game fills
 * the three rows from the front of the list. Each check button compares one typed answer and sets
 * its found flag. The next button validates, plays a sound, drops the first three entries and
 * calls game again. The list and the three flags are the state shared across these handlers, and
 * the banner's pause, resume and destroy follow the activity lifecycle.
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

/**
 * One activity holds the whole quiz; rows 1 to 3 on screen always match entries 0 to 2 of
 * chiffres.
 */
public class Activity_Examen_moyen extends AppCompatActivity{
    TextView question1,check1,question2,check2,question3,check3,suivant;
    EditText answer1,answer2,answer3;
    /**
     * Working list of questions still to ask; the front three are the ones on screen, and each
     * round removes them.
     */
    List<Question> chiffres;
    /**
     * Set true only by a check button whose answer matched, and cleared together by the next
     * button; when all three are true, the next button skips re-validation.
     */
    boolean isFind1,isFind2,isFind3;
    Context context;
    boolean isTestMode;
    View adContainer;
    AdRequest adRequest;
    /**
     * Replaced on every next click by a new player, which releases itself when its sound
     * completes.
     */
    MediaPlayer mpAdisplay;
    /**
     * Created in initAdmob and used by the lifecycle methods below, which test it for null before
     * use.
     */
    private AdView mAdMobAdView;
    ImageView array;


    /**
     * Filled by addQuestion; after onCreate, chiffres refers to this same list object, so
     * shuffling and removals affect both fields.
     */
    private List<Question> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this line and
        // the flag changes must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_examen);
        // Must run after setContentView, because it looks up the ad container in the inflated
        // layout and casts it to RelativeLayout.
        initAdmob();
        context = Activity_Examen_moyen.this;
        // Both lists must exist before addQuestion runs, since it appends to questions.
        questions=new ArrayList<>();
        chiffres= new ArrayList<>();
        question1 = findViewById(R.id.question);
        check1 = findViewById(R.id.check);
        question2 = findViewById(R.id.question2);
        check2 = findViewById(R.id.check2);
        question3 = findViewById(R.id.question3);
        check3 = findViewById(R.id.check3);
        suivant = findViewById(R.id.suivant);
        answer1 = findViewById(R.id.answer);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        array = findViewById(R.id.array);


        // Tapping this image closes the screen, which has the same effect as the back button.
        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // addQuestion returns the questions list itself, so chiffres and questions now share one
        // list of 57 entries.
        this.chiffres=addQuestion();

        // Shuffling in place gives a new order on each start; nothing else reorders the list, so
        // the order holds for the whole session.
        Collections.shuffle(this.chiffres);
        // First call fills the three rows; later calls come only from the next button.
        game();



        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs only when at least one row was not confirmed by its check
                // button; if all three flags are set, the round advances without comparing again.
                if (!isFind1 || !isFind2 || !isFind3) {
                    // Comparison is exact String.equals on the digit text, so an answer typed as
                    // "07" or " 7" fails when the expected value is "7". The first row that fails
                    // shows a toast and stops the handler, leaving the list and fields unchanged.
                    if (!answer1.getText().toString().equals( converLettreEnchiffre(chiffres.get(0).getANSWER()))){
                        Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                        return;
                    }else if (!answer2.getText().toString().equals( converLettreEnchiffre(chiffres.get(1).getANSWER()))){
                        Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                        return;
                    }else if (!answer3.getText().toString().equals( converLettreEnchiffre(chiffres.get(2).getANSWER()))){
                        Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A new player is made each round, and the completion listener releases it, so the
                // players are not kept.
                mpAdisplay =MediaPlayer.create(context, R.raw.display);
                mpAdisplay.start();
                mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Three removals at index 0 drop the entries shown in the three rows. With 57
                // entries that gives exactly 19 rounds before the list is empty.
                chiffres.remove(0);
                chiffres.remove(0);
                chiffres.remove(0);
                // Flags reset before game runs, so the next three questions start unconfirmed.
                isFind1 = false;
                isFind2 = false;
                isFind3 = false;
                // Clearing the fields and putting focus back on the first one readies the screen
                // for the new rows.
                answer1.getText().clear();
                answer2.getText().clear();
                answer3.getText().clear();
                answer1.requestFocus();

                // With the list now empty, game shows the end dialog instead of new questions.
                game();
            }
        });
    }
    /**
     * Shows the end dialog when no questions are left; otherwise it needs at least three entries,
     * because it reads indices 0, 1 and 2.
     */
    private void game(){

        if(chiffres.isEmpty()){
            popup();

        }else {

            // Each row is built as digits, operator sign and digits followed by " = ". For
            // example, the words "neuf", "plus", "trois" render as "9 + 3 = ".
            question1.setText(converLettreEnchiffre(chiffres.get(0).getNUMA()) + " " + converLettreEnSigne(chiffres.get(0).getSIGN()) + " " + converLettreEnchiffre(chiffres.get(0).getNUMB()) + " = ");
            question2.setText(converLettreEnchiffre(chiffres.get(1).getNUMA()) + " " + converLettreEnSigne(chiffres.get(1).getSIGN()) + " " + converLettreEnchiffre(chiffres.get(1).getNUMB()) + " = ");
            question3.setText(converLettreEnchiffre(chiffres.get(2).getNUMA()) + " " + converLettreEnSigne(chiffres.get(2).getSIGN()) + " " + converLettreEnchiffre(chiffres.get(2).getNUMB()) + " = ");




            // Reset every check button to the neutral color so the result colors from the previous
            // round do not carry over.
            check1.setBackgroundResource(R.color.colorPrimary);
            check2.setBackgroundResource(R.color.colorPrimary);
            check3.setBackgroundResource(R.color.colorPrimary);

            question1.setTag(chiffres.get(0).getANSWER());
            question2.setTag(chiffres.get(1).getANSWER());
            question3.setTag(chiffres.get(2).getANSWER());


            // Listeners are set again on every game call, replacing the earlier ones. They read
            // chiffres at click time, so they always compare against the current front of the
            // list.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exact-text rule as the next button: a match turns the button to the win
                    // color and sets the flag, and a mismatch turns it to the accent color.
                    if (answer1.getText().toString().equals( converLettreEnchiffre(chiffres.get(0).getANSWER()))) {
                        check1.setBackgroundResource(R.color.colorwin);
                        // Only a match ever sets this flag, and a later mismatch does not clear
                        // it; only the next button resets it.
                        isFind1 = true;
                    }
                    else {
                        check1.setBackgroundResource(R.color.colorAccent);

                    }

                }
            });

            // Same logic as the first check button, applied to row two and list index 1.
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answer2.getText().toString().equals( converLettreEnchiffre(chiffres.get(1).getANSWER()))){
                        check2.setBackgroundResource(R.color.colorwin);
                        isFind2 = true;
                    }else{
                        check2.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });

            // Same logic as the first check button, applied to row three and list index 2.
            check3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answer3.getText().toString().equals( converLettreEnchiffre(chiffres.get(2).getANSWER()))){
                        check3.setBackgroundResource(R.color.colorwin);
                        isFind3 = true;
                    }else{
                        check3.setBackgroundResource(R.color.colorAccent);
                    }
                }
            });
        }
    }

    /**
     * Appends 57 entries to the questions field and returns that same list, not a copy; calling it
     * again would add another 57. Inside this method, the locals named question1 to question57
     * hide the TextView fields of the same names.
     */
    private List<Question> addQuestion(){
        // Every value is a word for the converters below: number words become digits through
        // converLettreEnchiffre, and operator words become signs through converLettreEnSigne.
        Question question1=new Question("neuf","plus","trois","egale","onze","douz","treiz","douz");
        questions.add(question1);
        Question question2=new Question("neuf","plus","deux","egale","dix","douz","onze","onze");
        questions.add(question2);
        Question question3=new Question("huit","plus","trois","egale","douz","treiz","onze","onze");
        questions.add(question3);
        Question question4=new Question("sept","plus","quatre","egale","onze","douz","treiz","onze");
        questions.add(question4);
        Question question5=new Question("six","plus","cinq","egale","onze","treiz","douz","onze");
        questions.add(question5);
        Question question6=new Question("cinq","plus","six","egale","onze","dix","douz","onze");
        questions.add(question6);
        Question question7=new Question("deux","plus","neuf","egale","dix","onze","neuf","onze");
        questions.add(question7);
        Question question8=new Question("huit","plus","quatre","egale","onze","douz","treiz","douz");
        questions.add(question8);
        Question question9=new Question("sept","plus","cinq","egale","treiz","dix","douz","douz");
        questions.add(question9);
        Question question10=new Question("cinq","plus","sept","egale","dix","douz","onze","douz");
        questions.add(question10);
        Question question11=new Question("cinq","plus","huit","egale","quatorze","treiz","douz","treiz");
        questions.add(question11);
        Question question12=new Question("trois","plus","huit","egale","dix","neuf","onze","onze");
        questions.add(question12);
        Question question13=new Question("quatre","plus","neuf","egale","treiz","douz","dix","treiz");
        questions.add(question13);
        Question question14=new Question("neuf","plus","cinq","egale","treiz","quatorze","douz","quatorze");
        questions.add(question14);
        Question question15=new Question("cinq","plus","neuf","egale","quatorze","treiz","onze","quatorze");
        questions.add(question15);
        Question question16=new Question("six","plus","six","egale","dix","douz","onze","douz");
        questions.add(question16);
        Question question17 = new Question("sept", "plus", "sept", "egale", "douz", "quatorze", "quinze", "quatorze");
        questions.add(question17);
        // Subtraction entries use the operator word "moin", which converLettreEnSigne turns into
        // "-".
        Question question18 = new Question("six", "moin", "trois", "egale", "deux", "trois", "quatre", "trois");
        questions.add(question18);
        Question question19 = new Question("cinq", "moin", "un", "egale", "quatre", "trois", "deux", "quatre");
        questions.add(question19);
        Question question20 = new Question("sept", "moin", "six", "egale", "deux", "un", "quatre", "un");
        questions.add(question20);
        Question question21 = new Question("sept", "moin", "cinq", "egale", "quatre", "cinq", "deux", "deux");
        questions.add(question21);
        Question question22 = new Question("sept", "moin", "quatre", "egale", "trois", "six", "quatre", "trois");
        questions.add(question22);
        Question question23 = new Question("six", "moin", "un", "egale", "quatre", "cinq", "sept", "cinq");
        questions.add(question23);
        Question question24 = new Question("sept", "moin", "trois", "egale", "cinq", "trois", "quatre", "quatre");
        questions.add(question24);
        Question question25 = new Question("sept", "moin", "deux", "egale", "six", "cinq", "quatre", "cinq");
        questions.add(question25);
        Question question26 = new Question("huit", "moin", "deux", "egale", "six", "cinq", "sept", "six");
        questions.add(question26);
        Question question27 = new Question("huit", "moin", "un", "egale", "huit", "cinq", "sept", "sept");
        questions.add(question27);
        // "dix" has no case of its own in converLettreEnchiffre, so it reaches the final fallback
        // and still renders as "10".
        Question question28 = new Question("dix", "div", "dix", "egale", "dix", "trois", "un", "un");
        questions.add(question28);
        Question question29 = new Question("dix", "div", "un", "egale", "dix", "un", "onze", "dix");
        questions.add(question29);
        Question question30 = new Question("douz", "div", "deux", "egale", "six", "sept", "cinq", "six");
        questions.add(question30);
        Question question31 = new Question("douz", "div", "trois", "egale", "cinq", "quatre", "trois", "quatre");
        questions.add(question31);
        Question question32 = new Question("douz", "div", "quatre", "egale", "trois", "quatre", "cinq", "trois");
        questions.add(question32);
        // Both spellings "treize" and "treiz" appear in the bank, and converLettreEnchiffre maps
        // each of them to "13".
        Question question33 = new Question("treize", "div", "un", "egale", "treize", "dix", "douz", "treize");
        questions.add(question33);
        Question question34 = new Question("treize", "div", "treize", "egale", "un", "deux", "treize", "un");
        questions.add(question34);
        Question question35 = new Question("quatorze", "div", "deux", "egale", "sept", "douz", "huit", "sept");
        questions.add(question35);
        Question question36 = new Question("quatorze", "div", "sept", "egale", "trois", "cinq", "deux", "deux");
        questions.add(question36);
        Question question37 = new Question("quatorze", "div", "un", "egale", "treiz", "quatorze", "dix", "quatorze");
        questions.add(question37);
        Question question38 = new Question("quinze", "div", "un", "egale", "quinze", "deux", "treize", "quinze");
        questions.add(question38);
        Question question39 = new Question("quinze", "div", "trois", "egale", "sept", "cinq", "deux", "cinq");
        questions.add(question39);
        Question question40 = new Question("quinze", "div", "cinq", "egale", "quatre", "cinq", "trois", "trois");
        questions.add(question40);
        Question question41 = new Question("onze", "div", "un", "egale", "treize", "onze", "dix", "onze");
        questions.add(question41);
        Question question42 = new Question("onze", "div", "onze", "egale", "un", "onze", "dix", "un");
        questions.add(question42);
        Question question43 = new Question("cinq", "fois", "trois", "egale", "quinze", "douz", "treize", "quinze");
        questions.add(question43);
        Question question44 = new Question("six", "fois", "deux", "egale", "dix", "douz", "onze", "douz");
        questions.add(question44);
        Question question45 = new Question("quatre", "fois", "trois", "egale", "douz", "treize", "onze", "douz");
        questions.add(question45);
        Question question46 = new Question("sept", "fois", "deux", "egale", "onze", "quatorze", "treize", "quatorze");
        questions.add(question46);
        Question question47 = new Question("onze", "fois", "un", "egale", "onze", "treize", "douz", "onze");
        questions.add(question47);
        Question question48 = new Question("deux", "fois", "sept", "egale", "onze", "quatorze", "douz", "quatorze");
        questions.add(question48);
        Question question49 = new Question("deux", "fois", "huit", "egale", "seize", "quinze", "quatorze", "seize");
        questions.add(question49);
        Question question50 = new Question("quatre", "fois", "quatre", "egale", "seize", "douz", "treize", "seize");
        questions.add(question50);
        // Words above 19 use the spellings "vin", "vinun", "vindeux" and "vinquatre", each of
        // which has a case in converLettreEnchiffre.
        Question question51 = new Question("dix", "fois", "deux", "egale", "dixhuit", "dixneuf", "vin", "vin");
        questions.add(question51);
        Question question52 = new Question("onze", "fois", "deux", "egale", "dixhuit", "dixneuf", "vindeux", "vindeux");
        questions.add(question52);
        Question question53 = new Question("huit", "fois", "trois", "egale", "vinquatre", "dixhuit", "dixneuf", "vinquatre");
        questions.add(question53);
        Question question54 = new Question("quatre", "fois", "cinq", "egale", "dixneuf", "vin", "dixhuit", "vin");
        questions.add(question54);
        Question question55 = new Question("six", "fois", "trois", "egale", "quatorze", "dixhuit", "dixneuf", "dixhuit");
        questions.add(question55);
        Question question56 = new Question("sept", "fois", "trois", "egale", "vinquatre", "vinun", "dixneuf", "vinun");
        questions.add(question56);
        Question question57 = new Question("quatre", "fois", "six", "egale", "vinquatre", "vin", "dixhuit", "vinquatre");
        questions.add(question57);



        // The caller stores this reference as chiffres, so the two fields share one list.
        return questions;

    }

    // Maps the French number words used in the questions to digits; unknown words give "10"
    private String converLettreEnchiffre(String ch ){
        // Plain equality checks in sequence, so the first matching word decides the result. A null
        // argument throws here, and a word not listed falls through to the default.
        if (ch.equals("zero")) {
            return "0";
        }
        if (ch.equals("un")) {
            return "1";
        }
        if (ch.equals("deux")) {
            return "2";
        }
        if (ch.equals("trois")) {
            return "3";
        }
        if (ch.equals("quatre")) {
            return "4";
        }
        if (ch.equals("cinq")) {
            return "5";
        }
        if (ch.equals("six")) {
            return "6";
        }
        if (ch.equals("sept")) {
            return "7";
        }
        if (ch.equals("huit")) {
            return "8";
        }
        if (ch.equals("neuf")) {
            return "9";
        }
        if (ch.equals("onze")) {
            return "11";
        }
        if (ch.equals("douz")) {
            return "12";
        }
        // Two spellings share one case, so entries written either way render as 13.
        if (ch.equals("treiz") || ch.equals("treize")) {
            return "13";
        }
        if (ch.equals("quatorze")) {
            return "14";
        }
        if (ch.equals("quinze")) {
            return "15";
        }
        if (ch.equals("seize")) {
            return "16";
        }
        if (ch.equals("dixsept")) {
            return "17";
        }
        if (ch.equals("dixhuit")) {
            return "18";
        }
        if (ch.equals("dixneuf")) {
            return "19";
        }
        if (ch.equals("vin")) {
            return "20";
        }
        if (ch.equals("vinun")) {
            return "21";
        }
        if (ch.equals("vindeux")) {
            return "22";
        }
        // The only word in the twenties besides 20, 21 and 22 that the bank uses; other twenties
        // would fall through to "10".
        if (ch.equals("vinquatre")) {
            return "24";
        }
        return "10";
    }

    /**
     * Maps the operator word to the sign shown on screen: "plus" gives "+", "moin" gives "-",
     * "fois" gives "*" and "div" gives "/".
     */
    private String converLettreEnSigne(String ch ){
        if (ch.equals("plus")) {
            return "+";
        }
        if (ch.equals("moin")) {
            return "-";
        }
        if (ch.equals("fois")) {
            return "*";
        }
        if (ch.equals("div")) {
            return "/";
        }
        // Any other word is shown as "+", so an unrecognised operator word renders as addition.
        return "+";
    }
    /**
     * Back closes the screen directly, the same as tapping the image.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Starts the Mobile Ads SDK, builds a banner sized to the screen width, centres it in the
     * layout's ad container and loads it. The istestmode resource decides whether test device ids
     * are registered before the load.
     */
    private void initAdmob() {

        // The completion callback is empty, so the banner load below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // init admod
        adContainer = findViewById(R.id.container_ads);

        // Ad size and unit id are both set before the view is added and before loadAd is called.
        mAdMobAdView = new AdView(this);
        mAdMobAdView.setAdSize(getAdSize());
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // This line is what centers the ad view
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdMobAdView, adParams);

        // admod for test
        // check test mode
        if (getResources().getBoolean(R.bool.istestmode)) {
            System.out.println("Testing.... app");

            // Registering test device ids through a global RequestConfiguration affects all later
            // ad requests in the process, not only this banner.
            List<String> testDeviceIds = Arrays.asList("E0745FF20C8D3F4DC128CBA682F08948");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            // This local request hides the adRequest field, so the field itself is never assigned
            // here.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {

                }
            });
        } else {
            // admob for live
            System.out.println("Live Apps");
            // Live path: the same banner load as the test path, but without any request
            // configuration.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            });
        }
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, using the full display
     * width in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating any fraction. For example, 1080 px at density 3.0
        // gives 360, and 1080 px at density 2.625 gives 411 after truncation of 411.43.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Resumes the banner after the activity resumes; the null check covers the case where no
     * banner was created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause handling, the reverse of the order in
        // onResume.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down so the ad view does not outlive it.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * End-of-quiz dialog shown by game when the list is empty. It offers a quit button and a
     * replay button, and cannot be dismissed any other way.
     */
    void popup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.full_screen_dialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_examen, null);
        dialogBuilder.setView(dialogView);
        // Not cancelable, so back and outside taps do nothing; only the quit or replay button
        // closes the dialog.
        dialogBuilder.setCancelable(false);


        TextView dialog_titile = dialogView.findViewById(R.id.dialog_titile);
        TextView total = dialogView.findViewById(R.id.total);
        TextView statut = dialogView.findViewById(R.id.statut);
        Button btn = dialogView.findViewById(R.id.btn);
        Button btn_rejouer = dialogView.findViewById(R.id.btn_rejouer);
        Button quiter = dialogView.findViewById(R.id.quiter);
        AlertDialog alertDialog = dialogBuilder.create();

        // Transparent background and no window animation
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent window background lets the inflated layout's own background show as the
        // dialog's edge, and the style removes the open and close animation.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
        Window window = alertDialog.getWindow();
        // This second layout call comes after the MATCH_PARENT call above, so WRAP_CONTENT is the
        // window size set last before show.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);



        // Quit closes the dialog and then the activity.
        quiter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
                finish();

            }
        });

        // Replay finishes this instance and starts a fresh one. The new onCreate rebuilds the 57
        // questions and shuffles them again, so no state from this round carries over.
        btn_rejouer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
                finish();
                // The intent targets this same activity class, so replay returns to the same
                // screen with a new shuffle.
                Intent intent = new Intent(Activity_Examen_moyen.this, Activity_Examen_moyen.class);
                startActivity(intent);

            }
        }); // btn_rejouer click
        // Listeners are attached before show, so the buttons respond as soon as the dialog
        // appears.
        alertDialog.show();



    }

}
