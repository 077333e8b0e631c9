/*
 * Runs a ten-level multiplication quiz inside a fragment. refreshEquation draws two operands,
 * shows their product among four consecutive choices and attaches one shared click listener to all
 * four buttons. A correct click locks the buttons for 2.5 seconds. After that delay the quiz
 * either asks the next question or, after the tenth correct answer of a level, stops the
 * chronometer and shows a level summary. That summary's continue button raises the operand base by
 * five and starts the next level, and after level ten popup() offers quitting or replaying with a
 * fresh fragment. Lifecycle callbacks pause and resume the chronometer and the banner ad placed by
 * initAdmob.
 */
package com.britevo.math.jouer;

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
import android.text.format.DateUtils;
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

import androidx.annotation.Nullable;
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

public class QuizMath3Fragment extends Fragment {

    public static final String TAG = "QuizMath3Fragment";
    public View view;
    private TextView result;
    private Button next;
    private TextView reso;
    Animation shake, rot;

    private String equation;

    /**
     * Per-level counts: correct counts right clicks and total counts every click, including
     * repeated wrong ones. Both go back to zero when the next level starts, and result shows them
     * as correct/total.
     */
    private int correct = 0;
    private int total = 0;
    private Random random = new Random();
    private final int gameLengthInMillis = 60 * 1000;
    private Button choix1;
    private Button choix2;
    private Button choix3;
    private Button choix4;

    /**
     * Product of the current operands. The click listener compares each button's text with its
     * decimal string to decide whether the click is right.
     */
    public int answer;
    private ImageView array;
    private TextView _level;
    public int answer1;
    public int answer2;
    public int answer3;
    public int answer4;
    /**
     * Correct answers in the current level. The tenth one ends the level, and the continue button
     * resets it to zero.
     */
    public int index;
    Chronometer time;
    int d;
    /**
     * Lowest operand for the current level: 0 on level 1, raised by 5 per level, so level 10 draws
     * operands 45 to 49.
     */
    int suivant = 0;
    int suivant1 = 0;
    /**
     * j and l both start at 1 and are raised together when a level is continued. j titles the
     * level dialog, l is shown as the level number, and l reaching 10 switches the level end to
     * popup().
     */
    private int j = 1;
    private int l = 1;
    /**
     * Running score over all levels. Each completed level adds ten points per correct answer minus
     * one per click, so 10 correct in 13 clicks adds 87.
     */
    int _score = 0;
    TextView score;


    /**
     * Chronometer offset saved in onPause as base minus now, which is the negative elapsed time,
     * so onResume can restore it. A value of 0 means the chronometer starts from zero.
     */
    long timeWhenStopped = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_math1, container, false);

        result = view.findViewById(R.id.result);

        time = view.findViewById(R.id.time);
        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        score = view.findViewById(R.id.score);

        array = view.findViewById(R.id.array);
        _level = view.findViewById(R.id.level);
        question = view.findViewById(R.id.question);
        // Stores this screen's name in a static field of the hosting home activity.
        FragmentHomeActivity.choix = "QuizMath3Fragment";

        initAdmob(view);

        // The sound switches come from the memoryPrefs file and default to on when they were never
        // saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("memoryPrefs", Context.MODE_PRIVATE);
        b_snd_cor = sharedPreferences.getBoolean("play_sound_when_correct", true);
        b_snd_inc = sharedPreferences.getBoolean("play_sound_when_incorrect", true);

        // The first level starts with operands between 0 and 4. The chronometer is not started
        // here but in onResume, which runs after creation.
        refreshEquation(suivant);

        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });


        return view;
    }


    TextView question;

    /**
     * Picks a new question with both operands in base to base+4, shows it and rebuilds the four
     * answer buttons. It is called for the first question, after each correct answer and when a
     * level is continued.
     */
    private void refreshEquation(int base) {


        TextView n1 = view.findViewById(R.id.n1);
        TextView n2 = view.findViewById(R.id.n2);
        ImageView sign = view.findViewById(R.id.sign);
        RandomEquation randomEquation = new RandomEquation();
        // nextInt(5) gives 0 to 4, so with base 10 an operand falls between 10 and 14.
        int first = random.nextInt(5) + base;
        Log.d("first", "" + (first));
        int second = random.nextInt(5) + base;
        Log.d("second", "" + (second));

        equation = first + " x " + second;
        n1.setText("" + first);
        n2.setText("" + second);

        answer = first * second;

        sign.setImageResource(R.drawable.signmultiplication);

        // One listener serves all four buttons and is rebuilt with each question. It reads and
        // updates the shared fields answer, correct, total and index.
        View.OnClickListener listner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button button = (Button) view;
                // Every click counts, so a wrong answer can be retried, but each retry lowers the
                // level score.
                total++;
                if (button.getText().equals(Integer.toString(answer))) {
                    button.setEnabled(true);
                    button.setClickable(true);

                    button.setBackgroundResource(R.drawable.test_correct);
                    correct++;

                    if(b_snd_cor){
                        utils.playmusic(getActivity(), R.raw.sound_correct);
                    }

                    button.startAnimation(shake);
                    // All buttons are disabled right after a correct click, so no further click
                    // can count while the 2.5 second delay runs.
                    Button[] bts = {choix1, choix2, choix3, choix4};
                    for (int i = 0; i < 4; i++) {
                        bts[i].setEnabled(false);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return; // the screen was left during the delay
                            Button[] bts = {choix1, choix2, choix3, choix4};
                            for (int i = 0; i < 4; i++) {
                                Button bt = bts[i];
                                bt.setBackgroundResource(R.drawable.test);
                                bt.setEnabled(true);
                            }
                            Log.d("gffg", "rrgggffffffffffrrrrrr");
                            index++;
                            Log.d("gffg", "" + index);
                            // After ten correct answers the level ends. On level 10 the final
                            // popup is shown instead of the level dialog.
                            if (index == 10) {
                                if (l == 10) {
                                    popup();


                                } else {

                                    // The next level draws operands five higher.
                                    suivant=suivant+5;
                                    time.setText("00:00");
                                    time.setTextKeepState("00:00");
                                    time.stop();
                                    time.setActivated(false);
                                    // Elapsed level time is measured from the chronometer base
                                    // after the chronometer is stopped.
                                    _time = SystemClock.elapsedRealtime() - time.getBase();

                                    Log.d("_time", "" + _time);
                                    int hours = (int) (_time / DateUtils.HOUR_IN_MILLIS);


                                    Log.d("hours", "" + (hours));


                                    // Splits the elapsed milliseconds. For 3,725,000 ms, hours is
                                    // 1, min is 125,000 / 60,000 = 2 and seconds is 5,000 / 1000 =
                                    // 5, shown as 01:02:05; under an hour only mm:ss is shown.
                                    int min = (int) (_time - (DateUtils.HOUR_IN_MILLIS * hours)) / (1000 * 60);
                                    Log.d("minutes", "" + min);
                                    seconds = (int) (_time - (DateUtils.HOUR_IN_MILLIS * hours) - (min * 1000 * 60)) / 1000;
                                    Log.d("seconds", "" + seconds);


                                    double percent = total != 0 ? correct / (double) total : 0d;
                                    MessageFormat.format("{0,number,#.##%}", percent);


                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.full_screen_dialog);
                                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialogue_quiz, null);
                                    builder.setView(view);
                                    // Not cancelable, so the player must choose to continue or
                                    // quit.
                                    builder.setCancelable(false);
                                    TextView title = view.findViewById(R.id.dialog_titile);
                                    TextView tot = view.findViewById(R.id.total);
                                    TextView cor = view.findViewById(R.id.correct);
                                    Button btn =
                                            view.findViewById(R.id.btn);
                                    timee = view.findViewById(R.id.timee);
                                    Button quiter = view.findViewById(R.id.quiter);
                                    title.setText(Integer.toString(j));
                                    tot.setText(Integer.toString(total));
                                    cor.setText(Integer.toString(correct));
                                    // The level score is added here, before the continue button
                                    // clears the per-level counters.
                                    _score = _score + (correct * 10) - total;
                                    TextView scoree = view.findViewById(R.id.scoree);
                                    scoree.setText("" + _score);
                                    if(hours>0) {
                                        timee.setText(String.format("%02d:%02d:%02d", hours, min, seconds));
                                    }else{
                                        timee.setText(String.format("%02d:%02d", min, seconds));
                                    }

                                    AlertDialog dialog = builder.create();
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
                                    Window window = dialog.getWindow();
                                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);//set gravity for centre if required


                                    // Continue resets the button backgrounds and per-level
                                    // counters, restarts the chronometer at zero and moves to the
                                    // next level with the raised operand base. _score is kept
                                    // across levels.
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Button[] bts = {choix1, choix2, choix3, choix4};
                                            for (int i = 0; i < 4; i++) {
                                                Button bt = bts[i];
                                                bt.setBackgroundResource(R.drawable.test);


                                            }
                                            dialog.cancel();
                                            time.setBase(SystemClock.elapsedRealtime());
                                            time.start();
                                            total = 0;
                                            correct = 0;
                                            score.setText(Integer.toString(_score));
                                            result.setText("0/0");
                                            index = 0;
                                            j++;
                                            l++;
                                            _level.setText(Integer.toString(l));

                                            refreshEquation(suivant);

                                        }
                                    });
                                    quiter.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.cancel();
                                            getActivity().finish();
                                        }
                                    });
                                    dialog.show();
                                }


                            } else {
                                // Same level: the next question uses the same operand base.
                                refreshEquation(suivant);
                            }
                        }
                    }, 2500);

                } else {


                    // A wrong button turns red and stays enabled, and the other buttons are left
                    // as they are.
                    button.setBackgroundResource(R.drawable.test_incorrest);

                    if(b_snd_inc) {
                        utils.playmusic(getActivity(), R.raw.sound_incorect);
                    }

                }
                // Shows correct/total after every click, right or wrong.
                result.setText(correct + "/" + total);

            }
        };

        // The correct product goes in a random slot and the other slots hold consecutive numbers
        // around it, so the four choices are always distinct. For answer 12 at slot 2 the buttons
        // read 10, 11, 12, 13.
        int[] reponses = {0, 0, 0, 0};


        // generate random index
        int randomIndex = random.nextInt(4);
        Log.d("randomIndex", "" + (randomIndex));


        // put correct answer in random place
        reponses[randomIndex] = answer;
        Log.d("slimm", "" + (reponses[randomIndex]));

        // fill the other slots with consecutive values around the answer
        for (int offset = -1; randomIndex + offset >= 0; offset--) {

            reponses[randomIndex + offset] = answer + offset;
            Log.d("offset", "" + (reponses[randomIndex + offset]));
        }
        for (int offset = 1; randomIndex + offset < 4; offset++) {
            reponses[randomIndex + offset] = answer + offset;
        }

        answer1 = reponses[0];
        answer2 = reponses[1];
        answer3 = reponses[2];
        answer4 = reponses[3];


        // The buttons are looked up again for each question, and each gets the new listener, which
        // replaces the previous one.
        choix1 = view.findViewById(R.id.choix1);
        choix1.setText(Integer.toString(answer1));
        choix1.setOnClickListener(listner);

        choix2 = view.findViewById(R.id.choix2);
        choix2.setText(Integer.toString(answer2));
        choix2.setOnClickListener(listner);


        choix3 = view.findViewById(R.id.choix3);
        choix3.setText(Integer.toString(answer3));
        choix3.setOnClickListener(listner);

        choix4 = view.findViewById(R.id.choix4);
        choix4.setText(Integer.toString(answer4));

        choix4.setOnClickListener(listner);


    }

    /**
     * Level time parts are computed when a level ends, and timee is the dialog view that shows
     * them.
     */
    long seconds;
    long _time;
    TextView timee;
    MediaPlayer media_bonne;
    MediaPlayer media_mauvais;
    private Boolean b_new_game;
    private Boolean b_snd_cor;
    private Boolean b_snd_inc;
    Animation bounce;


    /**
     * Shows the end-of-game dialog after level ten. Quit closes the activity, while replay swaps
     * in a new QuizMath3Fragment so every counter, score and operand base starts from its initial
     * value.
     */
    void popup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.full_screen_dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialogue_end, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView title = view.findViewById(R.id.dialog_titile);
        TextView tot = view.findViewById(R.id.total);
        TextView statut = view.findViewById(R.id.statut);
        Button btn =
                view.findViewById(R.id.btn);
        Button rejouer = view.findViewById(R.id.btn_rejouer);
        Button quiter = view.findViewById(R.id.quiter);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);//set gravity for centre if required
        quiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                getActivity().finish();

            }
        });
        rejouer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();

                // Replacing the fragment in layoutContainer discards this instance along with its
                // state.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.layoutContainer, new QuizMath3Fragment())
                        .commit();

            }
        });


        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves the negative elapsed time: paused 30 s after the base, it stores -30000.
        timeWhenStopped = time.getBase() - SystemClock.elapsedRealtime();
        time.stop();

        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the base that far in the past, so in that example the chronometer continues from
        // 00:30. On the first resume the offset is 0, so it starts at 00:00.
        time.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        time.start();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored offset so nothing carries over, and the ad view is released together
        // with the fragment.
        time.setBase(SystemClock.elapsedRealtime());
        timeWhenStopped = 0;

        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }

    /**
     * ads section
     */

    View adContainer;
    private AdView mAdMobAdView;

    /**
     * Initializes the Mobile Ads SDK, builds an adaptive banner for the current width, centres it
     * in the container_ads view and loads one request. The container must be a RelativeLayout for
     * the cast to work.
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

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdMobAdView, adParams);


        // In test mode the test device list is set on the global request configuration before the
        // ad is requested, so it applies to this load.
        if (getResources().getBoolean(R.bool.istestmode)) {
            System.out.println("Testing.... app");

            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);
            mAdMobAdView.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }
                    });

        } else {
            System.out.println("Live Apps");
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdMobAdView.loadAd(adRequest);
            mAdMobAdView.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }
                    });
        }
    }

    /**
     * Converts the display width from pixels to density-independent pixels, so 1080 px at density
     * 3.0 gives 360. It then asks the SDK for an anchored adaptive banner of that width in the
     * current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation (landscape or portrait).
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }
}
