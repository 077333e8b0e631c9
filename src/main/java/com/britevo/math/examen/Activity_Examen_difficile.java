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

public class Activity_Examen_difficile extends AppCompatActivity {

    TextView suivant;
    ImageView array;
    EditText answer1,answer2,answer3;
    TextView question1,question2,question3;
    TextView check1,check2,check3;
    Context context;
    private List<Question> questions;
    MediaPlayer mpAdisplay;
    boolean isFind1,isFind2,isFind3,isTestMode;
    List<Question> chiffres;

    /*Admob related variables
     */
    AdRequest adRequest;
    private AdView mAdMobAdView;
    View adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_examen);
        // initAdmob looks up container_ads, so it must run after setContentView has inflated the
        // layout.
        initAdmob();
        context=this;
        questions=new ArrayList<>();
        chiffres=new ArrayList<>();
        question1 = findViewById(R.id.question);
        check1=findViewById(R.id.check);
        question2 = findViewById(R.id.question2);
        check2=findViewById(R.id.check2);
        question3 = findViewById(R.id.question3);
        check3=findViewById(R.id.check3);
        suivant = findViewById(R.id.suivant);
        answer1 = findViewById(R.id.answer);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);

        array = findViewById(R.id.array);
        // The arrow view closes the exam without any result dialog.
        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The list is shuffled once per activity instance, so the grouping into threes and the
        // order of rounds differ on each start.
        chiffres=addQuestion();
        Collections.shuffle(chiffres);
        game();

        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three answers are re-checked only if at least one check button has not
                // already confirmed its field. Once all three flags are true, the click goes
                // straight to the next round.
                if(!isFind1||!isFind2||!isFind3) {
                        // Matching is exact string equality against the digits from the converter,
                        // so "18" passes for the word "dixhuit", while " 18" or "018" does not.
                        if(!answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))){
                            Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                            return;
                        }

                    if(!answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))){
                        Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))){
                        Toast.makeText(context,"Oops vérifier les réponses",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A new player is created on every successful click and released on completion, so
                // overlapping clicks do not share a player.
                mpAdisplay=MediaPlayer.create(context,R.raw.display);
                mpAdisplay.start();
                mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Removing index 0 three times drops the three entries just shown, since each
                // removal shifts the rest forward. The list must hold a multiple of three entries.
                // With 51 entries this gives 17 rounds, and then the empty list triggers the
                // popup.
                chiffres.remove(0);
                chiffres.remove(0);
                chiffres.remove(0);
                // The flags are cleared so the next round needs fresh checks or a full
                // re-validation.
                isFind1=false;
                isFind2=false;
                isFind3=false;
                answer1.getText().clear();
                answer2.getText().clear();
                answer3.getText().clear();
                // Focus returns to the first answer, so typing can start on the new round at once.
                answer1.requestFocus();
                game();

            }
        });
    }

    private void game (){
        // An empty list means every round has been answered, so the exam ends with the result
        // dialog. Otherwise indices 0 to 2 are read, so at least three entries must remain.
        if(chiffres.isEmpty()){
            popup();
        }
        else{
            question1.setText(converLettreEnchiffre(chiffres.get(0).getNUMA())+" "+
                    converLettreEnSigne(chiffres.get(0).getSIGN())+" "+
                    converLettreEnchiffre(chiffres.get(0).getNUMB())+" = ");

            question2.setText(converLettreEnchiffre(chiffres.get(1).getNUMA())+" "+
                    converLettreEnSigne(chiffres.get(1).getSIGN())+" "+
                    converLettreEnchiffre(chiffres.get(1).getNUMB())+" = ");

            question3.setText(converLettreEnchiffre(chiffres.get(2).getNUMA())+" "+
                    converLettreEnSigne(chiffres.get(2).getSIGN())+" "+
                    converLettreEnchiffre(chiffres.get(2).getNUMB())+" = ");


            // Each round starts with all three check buttons in the neutral colour, until they are
            // pressed again.
            check1.setBackgroundResource(R.color.colorPrimary);
            check2.setBackgroundResource(R.color.colorPrimary);
            check3.setBackgroundResource(R.color.colorPrimary);
            question1.setTag(chiffres.get(0).getANSWER());
            question2.setTag(chiffres.get(1).getANSWER());
            question3.setTag(chiffres.get(2).getANSWER());

            // These listeners are replaced each round. They read chiffres at click time, so they
            // always compare against the three entries currently at the front.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A correct check sets isFind1, which the next button relies on. A wrong check
                    // only recolours the button and leaves the flag as it was.
                    if(answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))) {
                        check1.setBackgroundResource(R.color.colorwin);
                        isFind1=true;
                    }
                    else {check1.setBackgroundResource(R.color.colorAccent);}
                }
            });
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))) {
                        check2.setBackgroundResource(R.color.colorwin);
                        isFind2=true;
                    }
                    else{check2.setBackgroundResource(R.color.colorAccent);}
                }
            });
            check3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))) {
                        check3.setBackgroundResource(R.color.colorwin);
                        isFind3=true;
                    }
                    else{check3.setBackgroundResource(R.color.colorAccent);}

                }
            });
        }

    }

    /**
     * The entries are appended to the field questions, and that same list is returned, so chiffres
     * and questions end up as one list. A second call would add every entry again.
     */
    private List<Question>addQuestion(){
        // Every word used as an operand or as the answer must match a spelling in
        // converLettreEnchiffre exactly, such as "douz", "treiz", "vin" or "tronte". Any other
        // word is read as "10", both in the question text and in the expected answer.
        Question question=new Question("neuf","plus","neuf",
                "egale","dixhuit","dixsept","seize","dixhuit");
        questions.add(question);
        Question question2=new Question("huit","plus","huit",
                "egale","seize","quinze","dixsept","seize");
        questions.add(question2);
        Question question3=new Question("neuf","plus","huit",
                "egale","seize","dixhuit","dixsept","dixsept");
        questions.add(question3);
        Question question4=new Question("huit","plus","neuf",
                "egale","dixhuit","dixsept","seize","dixsept");
        questions.add(question4);
        Question question5=new Question("neuf","plus","sept",
                "egale","seize","quinze","dixsept","seize");
        questions.add(question5);
        Question question6=new Question("six","plus","neuf",
                "egale","dixsept","quinze","treiz","quinze");
        questions.add(question6);
        Question question7=new Question("neuf","plus","six",
                "egale","quinze","seize","quatorze","quinze");
        questions.add(question7);
        Question question8=new Question("sept","plus","neuf",
                "egale","seize","quinze","dixhuit","seize");
        questions.add(question8);
        Question question9=new Question("sept","plus","huit",
                "egale","quatorze","onze","quinze","quinze");
        questions.add(question9);
        Question question10=new Question("huit","plus","sept",
                "egale","quinze","douz","treiz","quinze");
        questions.add(question10);
        Question question11=new Question("neuf","moin","quatre",
                "egale","deux","cinq","quatre","cinq");
        questions.add(question11);
        Question question12=new Question("neuf","moin","zero",
                "egale","neuf","zero","huit","neuf");
        questions.add(question12);
        Question question13=new Question("huit","moin","cinq",
                "egale","deux","trois","quatre","trois");
        questions.add(question13);
        Question question14=new Question("sept","moin","six",
                "egale","un","cinq","deux","un");
        questions.add(question14);
        Question question15=new Question("neuf","moin","sept",
                "egale","cinq","deux","quatre","deux");
        questions.add(question15);
        Question question16=new Question("neuf","moin","cinq",
                "egale","quatre","cinq","sept","quatre");
        questions.add(question16);
        Question question17=new Question("huit","moin","zero",
                "egale","zero","huit","neuf","huit");
        questions.add(question17);
        Question question18=new Question("huit","moin","six",
                "egale","deux","un","quatre","deux");
        questions.add(question18);
        Question question19=new Question("sept","moin","trois",
                "egale","quatre","cinq","sept","quatre");
        questions.add(question19);
        Question question20=new Question("neuf","moin","six",
                "egale","trois","cinq","quatre","trois");
        questions.add(question20);
        Question question21=new Question("neuf","moin","deux",
                "egale","sept","six","quatre","sept");
        questions.add(question21);
        Question question22=new Question("huit","moin","un",
                "egale","sept","six","quatre","sept");
        questions.add(question22);
        Question question23=new Question("huit","moin","quatre",
                "egale","quatre","cinq","sept","quatre");
        questions.add(question23);
        Question question24=new Question("sept","moin","zero",
                "egale","zero","huit","sept","sept");
        questions.add(question24);
        Question question25=new Question("seize","div","un",
                "egale","dixhuit","dixsept","seize","seize");
        questions.add(question25);
        Question question26=new Question("seize","div","deux",
                "egale","huit","neuf","sept","huit");
        questions.add(question26);
        Question question27=new Question("seize","div","quatre",
                "egale","cinq","quatre","six","quatre");
        questions.add(question27);
        Question question28=new Question("seize","div","huit",
                "egale","deux","trois","sept","deux");
        questions.add(question28);
        Question question29=new Question("seize","div","seize",
                "egale","deux","un","trois","un");
        questions.add(question29);
        Question question30=new Question("dixsept","div","un",
                "egale","dixsept","quinze","treize","dixsept");
        questions.add(question30);
        Question question31=new Question("dixhuit","div","dixhuit",
                "egale","cinq","quatre","un","un");
        questions.add(question31);
        Question question32=new Question("dixhuit","div","deux",
                "egale","six","neuf","dix","neuf");
        questions.add(question32);
        Question question33=new Question("dixhuit","div","trois",
                "egale","cinq","six","neuf","six");
        questions.add(question33);
        Question question34=new Question("dixhuit","div","neuf",
                "egale","quatre","cinq","deux","deux");
        questions.add(question34);
        Question question35=new Question("seize","div","huit",
                "egale","deux","trois","six","deux");
        questions.add(question35);
        Question question36=new Question("dixneuf","div","un",
                "egale","seize","dixneuf","dixhuit","dixneuf");
        questions.add(question36);
        Question question37=new Question("vin","div","deux",
                "egale","quatorze","onze","dix","dix");
        questions.add(question37);
        Question question38=new Question("vin","div","dix",
                "egale","deux","douz","treiz","deux");
        questions.add(question38);
        Question question39=new Question("vin","div","cinq",
                "egale","sept","quatre","six","quatre");
        questions.add(question39);
        Question question40=new Question("vin","div","quatre",
                "egale","deux","trois","cinq","cinq");
        questions.add(question40);
        Question question41=new Question("vin","div","vin",
                "egale","un","deux","trois","un");
        questions.add(question41);
        Question question42=new Question("dixneuf","div","dixneuf",
                "egale","un","douz","treize","un");
        questions.add(question42);
        Question question43=new Question("six","fois","cinq",
                "egale","vin","vincinq","tronte","tronte");
        questions.add(question43);
        Question question44=new Question("huit","fois","quatre",
                "egale","tronte","trontedeux","tronteun","trontedeux");
        questions.add(question44);
        Question question45=new Question("neuf","fois","trois",
                "egale","vinsept","dixhuit","vin","vinsept");
        questions.add(question45);
        Question question46=new Question("quinze","fois","deux",
                "egale","tronte","vinsept","vinsix","tronte");
        questions.add(question46);
        Question question47=new Question("deux","fois","onze",
                "egale","vindeux","vin","dixsept","vindeux");
        questions.add(question47);
        Question question48=new Question("quatre","fois","dix",
                "egale","quaronte","tronte","treize","quaronte");
        questions.add(question48);
        Question question49=new Question("huit","fois","cinq",
                "egale","quaronte","trontedeux","vincinq","quaronte");
        questions.add(question49);
        Question question50=new Question("douz","fois","trois",
                "egale","trontedeux","trontetrois","trontesix","trontesix");
        questions.add(question50);
        Question question51=new Question("dix","fois","cinq",
                "egale","cinquante","quaronte","tronte","cinquante");
        questions.add(question51);
        return questions;
    }

    /**
     * Matching is exact and case-sensitive. Any unlisted word, including "dix", falls through to
     * "10". A null word throws on equals.
     */
    private String converLettreEnchiffre(String lettre){

        if (lettre.equals("zero"))
        {
            return "0";
        }
        else if (lettre.equals("un"))
        {
            return "1";

        }
        else if (lettre.equals("deux"))
        {
            return "2";
        }
        else if (lettre.equals("trois"))
        {
            return "3";
        }
        else if (lettre.equals("quatre"))
        {

            return "4";
        }
        else if (lettre.equals("cinq"))
        {
            return "5";
        }
        else if (lettre.equals("six"))
        {
            return "6";
        }

        else if (lettre.equals("sept"))
        {
            return "7";
        }
        else if (lettre.equals("huit"))
        {
            return "8";
        }

        else if (lettre.equals("neuf"))
        {
            return "9";
        }

        else if (lettre.equals("onze"))
        {
            return "11";
        }
        else if (lettre.equals("douz"))
        {
            return "12";
        }
        else if (lettre.equals("treiz"))
        {
            return "13";
        }
        else if (lettre.equals("quatorze"))
        {
            return "14";
        }
        else if (lettre.equals("quinze"))
        {
            return "15";
        }
        else if (lettre.equals("seize"))
        {
            return "16";
        }
        else if (lettre.equals("dixsept"))
        {
            return "17";
        }
        else if (lettre.equals("dixhuit"))
        {
            return "18";

        }
        else if (lettre.equals("dixneuf"))
        {
            return "19";
        }
        else if (lettre.equals("vin"))
        {
            return "20";
        }
        else if (lettre.equals("vindeux"))
        {
            return "22";
        }
        else if (lettre.equals("vinsept"))
        {
            return "27";
        }
        else if (lettre.equals("tronte"))
        {
            return "30";
        }
        else if (lettre.equals("trontedeux"))
        {
            return "32";
        }
        else if (lettre.equals("trontesix"))
        {
            return "36";
        }
        else if (lettre.equals("quaronte"))
        {
            return "40";
        }
        else if (lettre.equals("cinquante"))
        {
            return "50";
        }
        else{
            // This branch is the only source of 10, so "dix" as an operand depends on the
            // fallback.
            return "10";

        }

    }

    /**
     * The sign is only for display, because the expected result comes from the entry's answer word
     * and is never computed. An unknown word is shown as "+".
     */
    private  String converLettreEnSigne(String lettre){

        if (lettre.equals("plus")) {
            return "+";
        }
        else if (lettre.equals("moin")) {
            return "-";
        }
        else if (lettre.equals("fois")) {
            return "*";

        }
        else if (lettre.equals("div")) {
            return "/";

        }
        else{
            return "+";

        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity, even in the middle of a round.
        Activity_Examen_difficile.this.finish();
    }

    private void initAdmob(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.container_ads);

        mAdMobAdView = new AdView(this);
        // The size must be set before loadAd. It is fixed for the orientation at creation time.
        mAdMobAdView.setAdSize(getAdSize());
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdMobAdView,params);

        // The boolean resource selects test configuration. Test device ids are applied globally
        // through MobileAds before the request is built.
        if (getResources().getBoolean(R.bool.istestmode)) {
            System.out.println("Testing.... app");
            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(adRequest);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                }
            });
        }
        else{
            System.out.println("Live Apps");
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(adRequest);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                }
            });
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width is in dp, which is pixels divided by density and truncated. For
        // example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed only after super.onResume,
        // so it runs only while the activity is in the foreground.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /** Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {

        // The ad view is destroyed before super.onDestroy to release its resources while the
        // activity still exists.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    void popup() {
        // The result dialog is built from dialog_examen with a full-screen style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.full_screen_dialog);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_examen, null);
        builder.setView(layout);
        // The dialog cannot be dismissed with back or an outside touch, so only the quit and
        // replay buttons close it.
        builder.setCancelable(false);
        TextView title=layout.findViewById(R.id.dialog_titile);
        TextView total=layout.findViewById(R.id.total);
        TextView statut=layout.findViewById(R.id.statut);
        Button btn=layout.findViewById(R.id.btn);
        Button replay=layout.findViewById(R.id.btn_rejouer);
        Button quite=layout.findViewById(R.id.quiter);
        final AlertDialog dialog = builder.create();
        // The window is also resized further down, and that later WRAP_CONTENT call decides the
        // final size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
        final Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        quite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Quit closes the dialog and the activity together, which returns to the previous
                // screen.
                Activity_Examen_difficile.this.finish();
            }
        });
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Replay finishes this instance and starts a fresh one, which rebuilds and
                // reshuffles all the entries.
                finish();
                Intent intent=new Intent(Activity_Examen_difficile.this,Activity_Examen_difficile.class);
                startActivity(intent);
            }
        });


        dialog. show();
    }
}
