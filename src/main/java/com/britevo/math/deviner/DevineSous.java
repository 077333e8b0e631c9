/*
 * Runs a multiple-choice subtraction guessing game inside a fragment. Each question shows "first -
 * ? = difference" and four consecutive candidate numbers, one of which is the hidden subtrahend.
 * refreshEquation builds a question and binds the four buttons to one shared click listener. A
 * correct click locks the buttons and, after 2.5 seconds, either loads the next question or ends
 * the level after ten correct answers with a summary dialog whose continue button raises the
 * operand range by 10. At level 10 popup offers replay or exit instead, while a Chronometer times
 * each level across pause and resume and a banner ad fills the ad container.
 */
package com.britevo.math.deviner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britevo.math.R;
import com.britevo.math.activitue9.RandomEquation;
import com.britevo.math.activitue9.utils;
import com.britevo.math.fragment.FragmentHomeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DevineSous extends Fragment {

    private AdView mAdMobAdView;
    public View view;
    View adContainer;
    private TextView n1, n2, n3, result, reso, _level;
    TextView score, timee;
    MediaPlayer media_mauvais;
    MediaPlayer media_bonne;
    private ImageView msign,array;
    /**
     * Count of correct answers in the current level; reaching 10 ends the level, and the summary
     * dialog's continue button sets it back to 0.
     */
    public int index;
    private String equation;
    private Button choix1, choix2, choix3, choix4, next;
    /**
     * correct and total are per-level counters: total rises on every button click, right or wrong,
     * and correct only on right ones; both are shown as "correct/total" and reset when a new level
     * starts.
     */
    private int correct = 0;
    private int total = 0;
    private Random random = new Random();
    public int answer, answer1, answer2, answer3, answer4;
    public static final String TAG = "DevineSous";
    private  Boolean b_snd_cor,b_snd_inc,b_new_game;
    int suivant1=0;
    /**
     * Lower bound added to both random operands; it starts at 0 and grows by 10 per finished
     * level, so level 1 draws from 0-9 and level 2 from 10-19.
     */
    int suivant;
    /**
     * l is the level number shown in the level label and compared with 10 to end the game; j is
     * the round number used as the summary title; both start at 1 and rise together.
     */
    private int l=1, j=1;
    /**
     * slim holds the hidden subtrahend, the value the correct button must display; first is the
     * larger operand after ordering.
     */
    int slim,d,first,second;
    Chronometer time;
    /**
     * Accumulates across levels: each finished level adds ten points per correct answer minus one
     * point per click.
     */
    int _score=0;
    long _time,seconds;
    /**
     * Holds chronometer base minus current time at pause, which is minus the elapsed time, so
     * onResume can restore the running count.
     */
    long timeWhenStopped = 0;
    Animation shake;
    Animation rot;
    Animation bounce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_devineadd, container, false);
        result = view.findViewById(R.id.result);
        time =  view.findViewById(R.id.time);
        shake = AnimationUtils.loadAnimation(getActivity(),R.anim.shake);
        n1 = view.findViewById(R.id.n1);
        n2 = view.findViewById(R.id.n2);
        n3 = view.findViewById(R.id.n3);
        score=view.findViewById(R.id.score);
        _level=view.findViewById(R.id.level);
        array=view.findViewById(R.id.array);
        msign=view.findViewById(R.id.msign);
        // Both sound flags default to true when their keys were never written.
        SharedPreferences pref = this.getActivity().getSharedPreferences("memoryPrefs", Context.MODE_PRIVATE);
        b_snd_cor = pref.getBoolean("play_sound_when_correct", true);
        b_snd_inc = pref.getBoolean("play_sound_when_incorrect", true);
        // The back-arrow image closes the hosting activity rather than popping this fragment.
        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Records this screen's name in a static field of FragmentHomeActivity.
        FragmentHomeActivity.choix="DevineSous";
        msign.setImageResource(R.drawable.signsubtraction);
        initAdmob(view);
        // suivant is still 0 here, so the first question draws both operands from 0-9.
        refreshEquation(suivant);
        return view;
    }

    /**
     * Builds one question with operands in amax..amax+9, fills the three labels, computes four
     * candidates and rebinds the buttons; it is called on creation, after each correct answer and
     * from the level dialog's continue button.
     */
    private void refreshEquation(int amax) {

        new RandomEquation();
        int x=10;
        // nextInt(10) yields 0-9, so with amax 10 each operand lies in 10-19.
        first = random.nextInt(x)+ amax;
        Log.d("first", ""+first);
        second = random.nextInt(x)+ amax;
        Log.d("second", ""+second);

        // Swapping keeps first at least as large as second so the difference is never negative;
        // for example first 3 and second 7 become 7 and 3, giving answer 4.
        if (first<second){
            int temp=first;
            first=second;
            second=temp;
            answer=first-second;
        }else {
            answer=first-second;
        }
        // the value to guess is the subtrahend
        slim=first-answer ;
        n1.setText(""+first);
        n2.setText("?");
        n3.setText(""+answer);




        // One listener serves all four buttons and matches the clicked button's text against the
        // slim field, so it judges by displayed value and always checks the latest question.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Button b = (Button) v;
                // Every click counts, so repeated wrong clicks on one question lower the shown
                // ratio.
                total++;

                if (b.getText().toString().equals(Integer.toString(slim))) {

                    b.setEnabled(true);
                    b.setClickable(true);

                    n2.setText(Integer.toString(slim));
                    b.setBackgroundResource(R.drawable.test_correct);
                    correct ++;
                    if(b_snd_cor==true){utils.playmusic(getActivity(), R.raw.sound_correct);}
                    b.startAnimation(shake);


                    // Disabling all four buttons keeps further clicks from being counted during
                    // the 2.5-second wait before the next question.
                    final Button [] buttons = new Button[]{choix1,choix2,choix3,choix4};
                    for (int i=0; i< buttons.length; i++) {
                        Button choix = buttons[i];
                        choix.setEnabled(false);
                    }

                    // The delay lets the green background and shake animation show before reset;
                    // the Handler is created on the UI thread, so the runnable runs there too.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run()
                        {
                            if (getActivity() == null) return; // the screen was left during the delay
                            final Button [] buttons = new Button[]{choix1,choix2,choix3,choix4};

                            // Restores the neutral background on every button, clearing any red
                            // marks left by wrong clicks.
                            for (int i=0; i< buttons.length; i++) {
                                Button choix = buttons[i];
                                choix.setBackgroundResource(R.drawable.test);
                                choix.setEnabled(true);
                            }
                            Log.d("gffg", "rrgggffffffffffrrrrrr");
                            index++;
                            Log.d("gffg", ""+index);
                            // Ten correct answers end a level; on level 10 the final popup
                            // replaces the summary dialog.
                            if(index == 10) {
                                if(l==10) {
                                    popup();
                                }
                                else {
                                    // The range is raised before the dialog appears so the
                                    // continue button's refreshEquation(suivant) already uses the
                                    // new bounds.
                                    suivant=suivant+10;
                                    time.setText("00:00");
                                    time.setTextKeepState("00:00");
                                    time.stop();

                                    time.setActivated(false);
                                    // Elapsed level time is read right after stopping; for example
                                    // 125000 ms gives hours 0, minutes 2 and seconds 5, shown as
                                    // "02:05".
                                    _time=SystemClock.elapsedRealtime()- time.getBase();
                                    Log.d("_time", ""+_time);
                                    int hours = (int)(_time / 3600000);
                                    Log.d("hours", ""+hours);
                                    int minutes = (int)(_time - hours * 3600000) / 60000;
                                    Log.d("minutes", ""+minutes);
                                    seconds = (int)(_time - hours * 3600000- minutes * 60000) / 1000;
                                    Log.d("seconds", ""+seconds);
                                    double pourcentage = 0;
                                    // Skipping the division when no click was made avoids dividing
                                    // by zero.
                                    if (total != 0)
                                        pourcentage = correct / (double) total;
                                    String formattedPercent = MessageFormat.format("{0,number,#.##%}", pourcentage);

                                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(),R.style.full_screen_dialog);
                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    final View dialogView = inflater.inflate(R.layout.dialogue_quiz, null);
                                    dialogBuilder.setView(dialogView);
                                    dialogBuilder.setCancelable(false);
                                    final TextView title = dialogView.findViewById(R.id.dialog_titile);
                                    final TextView total1 = dialogView.findViewById(R.id.total);
                                    final TextView correct1 = dialogView.findViewById(R.id.correct);
                                    final Button btn = dialogView.findViewById(R.id.btn);
                                    final Button quiter = dialogView.findViewById(R.id.quiter);
                                    timee = dialogView.findViewById(R.id.timee);




                                    title.setText(Integer.toString(j));
                                    total1.setText(Integer.toString(total));
                                    correct1.setText(Integer.toString(correct));
                                    // For example 10 correct answers in 13 clicks adds 100 - 13 =
                                    // 87 to the running score.
                                    _score=_score+(correct*10)-total;
                                    TextView scrore=dialogView.findViewById(R.id.scoree);
                                    scrore.setText(""+_score);
                                    // The hours field appears only when a level took at least one
                                    // hour.
                                    if (hours>0){
                                        timee.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

                                    }
                                    else{
                                        timee.setText(String.format("%02d:%02d", minutes, seconds));
                                    }
                                    final AlertDialog dialog = dialogBuilder.create();
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);

                                    // This is the same window as above, and this later layout call
                                    // replaces the full-size one, leaving the dialog content-sized
                                    // and centered.
                                    Window window = dialog.getWindow();
                                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);


                                    // Continue restarts the chronometer from zero, clears the
                                    // per-level counters before the labels are refreshed so they
                                    // show "0/0", advances round and level, then loads a question
                                    // in the raised range.
                                    btn.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            final Button [] buttons = new Button[]{choix1,choix2,choix3,choix4};

                                            for (int i=0; i< buttons.length; i++) {
                                                Button choix = buttons[i];
                                                choix.setBackgroundResource(R.drawable.test);
                                            }
                                            dialog.cancel();
                                            time.setBase(SystemClock.elapsedRealtime());
                                            time.start();
                                            total=0;
                                            correct=0;
                                            score.setText(Integer.toString(_score));
                                            result.setText(""+correct+"/"+total);
                                            index=0;
                                            j++;
                                            l++;
                                            _level.setText(Integer.toString(l));
                                            refreshEquation(suivant);
                                        }
                                    });

                                    // Quitting from the summary closes the hosting activity.
                                    quiter.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                            getActivity().finish();
                                        }
                                    });


                                    dialog.show();
                                }

                            }

                            else {

                                refreshEquation(suivant);
                            }

                        }
                    }, 2500);

                } else {

                    b.setBackgroundResource(R.drawable.test_incorrest);
                    if(b_snd_inc==true){utils.playmusic(getActivity(), R.raw.sound_incorect);}

                }
                // Update progress label.
                result.setText(""+correct+"/"+total);
            }
        };

        // The four candidates are consecutive integers with slim in a random slot; for example
        // slim 3 at slot 2 gives 1, 2, 3, 4, so they are always distinct.
        final int [] choices = new int[4];

        //make define space between choices
        int mini = 1;
        int mini2 = 1;

        int randomIndex = random.nextInt(choices.length);
        Log.d("randomIndex", ""+randomIndex);
        choices[randomIndex] = slim;
        Log.d("slimm", ""+choices[randomIndex]);

        // Slots left of the answer count down from slim one step at a time.
        for (int i = randomIndex - 1; i >= 0; i--) {

            choices[i] = slim-mini;
            Log.d("offset", ""+choices[i]);

            mini++;
        }

        // Slots right of the answer count up from slim one step at a time.
        for (int i = randomIndex + 1; i < choices.length ; i++) {
            choices[i] = slim+mini2;

            mini2++;
        }

        answer1 = choices[0];
        answer2 = choices[1];
        answer3 = choices[2];
        answer4 = choices[3];


        // Each refresh looks the buttons up again and replaces their listener, so only the newest
        // listener handles clicks.
        choix1 = view.findViewById(R.id.choix1);
        choix1.setText(Integer.toString(answer1));
        choix1.setOnClickListener(onClickListener);

        choix2 = view.findViewById(R.id.choix2);
        choix2.setText(Integer.toString(answer2));
        choix2.setOnClickListener(onClickListener);

        choix3 = view.findViewById(R.id.choix3);
        choix3.setText(Integer.toString(answer3));
        choix3.setOnClickListener(onClickListener);

        choix4 = view.findViewById(R.id.choix4);
        choix4.setText(Integer.toString(answer4));
        choix4.setOnClickListener(onClickListener);


    }

    /**
     * Stores minus the elapsed time; after 30 seconds of play it stores -30000.
     */
    @Override
    public void onPause(){
        super.onPause();
        timeWhenStopped = time.getBase() - SystemClock.elapsedRealtime();
        time.stop();
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the base to now plus the stored offset makes the chronometer continue at 30
        // seconds; on the first resume the offset is 0, so timing starts from zero.
        time.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        time.start();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /**
     * Clears the saved offset and base and releases the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        time.setBase(SystemClock.elapsedRealtime());
        timeWhenStopped = 0;
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }


    /**
     * Shows the end-of-game dialog after level 10. Replay cancels it and swaps a fresh DevineSous
     * into layoutContainer, which starts again at level 1 with new fields; quit finishes the
     * activity.
     */
    void popup(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(),R.style.full_screen_dialog);
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialogue_end,null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);


        final TextView title = dialogView.findViewById(R.id.dialog_titile);
        final TextView total = dialogView.findViewById(R.id.total);
        final TextView statut = dialogView.findViewById(R.id.statut);
        final Button btn = dialogView.findViewById(R.id.btn);
        final Button rejouer = dialogView.findViewById(R.id.btn_rejouer);
        final Button quiter = dialogView.findViewById(R.id.quiter);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        quiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                getActivity().finish();

            }
        });
        rejouer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();

                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        // on remplace notre frame par le nouveau fragment
                        .replace(R.id.layoutContainer, new DevineSous())
                        .commit();
            }
        });

        dialog.show();
    }


    /**
     * Initializes the Mobile Ads SDK, creates a banner sized by getAdSize, centers it inside
     * container_ads and loads one request. The cast to RelativeLayout requires container_ads to be
     * a RelativeLayout.
     */
    private void initAdmob(View rootView) {


        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



        adContainer = rootView.findViewById(R.id.container_ads);
        mAdMobAdView = new AdView(getActivity());
        mAdMobAdView.setAdSize(getAdSize());
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

        RelativeLayout relativeLayout = (RelativeLayout) adContainer;
        relativeLayout.addView(mAdMobAdView,params);

        // When the istestmode boolean resource is true, a test device list is set globally before
        // the request; otherwise the same plain request is loaded.
        if(getResources().getBoolean(R.bool.istestmode))
        {
            System.out.println("Testing.... app");

            List<String> testDeviceIds = Arrays.asList("E0745FF20C8D3F4DC128CBA682F08948");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });
        }else
        {
            System.out.println("Live Apps");
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });

        }
    }

    /**
     * Converts the display width from pixels to density-independent units for the adaptive banner;
     * for example 1080 px at density 3.0 gives 360, which is passed on for the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }
}
