/*
 * Runs an addition quiz in which the first addend and the sum are shown and the player picks the
 * missing addend from four buttons. refreshEquation builds each question and its four consecutive
 * candidate answers, then attaches one shared click listener to all four buttons. After a correct
 * pick the buttons are locked, and 2.5 seconds later either the next question appears or, after
 * ten correct answers, a round summary dialog opens. Each new round raises the operand range by 10
 * through suivant, and the tenth round ends with the popup dialog instead. The lifecycle methods
 * pause and resume the Chronometer and the banner ad that initAdmob creates.
 */
package com.britevo.math.deviner;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

public class DevineAdd extends Fragment {
    private TextView n1, n2, n3, result, reso, timee, score, _level;
    private ImageView array, msign;
    MediaPlayer media_bonne, media_mauvais;
    private Button choix1, choix2, choix3, choix4, next;
    Chronometer time;
    private String equation;
    public View view;
    /**
     * Counts of correct taps and of all taps in the current round; the summary dialog's continue
     * button resets both to zero.
     */
    private int correct = 0, total = 0;
    private Random random = new Random();
    int suivant1 = 0;
    private Boolean b_snd_cor, b_snd_inc, b_new_game;
    /**
     * j is the round number shown in the summary title and l is the level shown on screen; both
     * are incremented together when a round is continued.
     */
    private int j = 1, l = 1;
    /**
     * Lower bound added to both random operands, starting at 0 and growing by 10 per round.
     */
    int suivant;
    int d;
    /**
     * index counts correct answers in the current round, and answer holds the sum shown in n3.
     */
    public int index, answer, answer1, answer2, answer3, answer4;
    Animation shake, bounce;
    /**
     * The missing addend, which is compared with the tapped button's label.
     */
    int slim;
    Animation rot;
    /**
     * Cumulative score carried across rounds and only reset when the fragment is recreated.
     */
    int _score = 0;
    long _time, seconds;
    /**
     * Elapsed chronometer time saved in onPause as a non-positive offset, so that onResume can
     * continue from the same reading.
     */
    long timeWhenStopped = 0;
    View adContainer;
    public static final String TAG = "DevineAdd";
    private AdView mAdMobAdView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_devineadd, container, false);

        result = view.findViewById(R.id.result);
        time = view.findViewById(R.id.time);
        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        n1 = view.findViewById(R.id.n1);
        n2 = view.findViewById(R.id.n2);
        n3 = view.findViewById(R.id.n3);
        array = view.findViewById(R.id.array);
        msign = view.findViewById(R.id.msign);
        score = view.findViewById(R.id.score);
        _level = view.findViewById(R.id.level);

        // Sound preferences are read once here, so a change made while this fragment is alive has
        // no effect until it is recreated.
        SharedPreferences settings = getActivity().getSharedPreferences("memoryPrefs", Context.MODE_PRIVATE);
        b_snd_cor = settings.getBoolean("play_sound_when_correct", true);
        b_snd_inc = settings.getBoolean("play_sound_when_incorrect", true);
        msign.setImageResource(R.drawable.signaddition);

        initAdmob(view);

        // Stores this quiz's name in FragmentHomeActivity's static choix field.
        FragmentHomeActivity.choix = "DevineAdd";

        // suivant is still 0 here, so both operands of the first question fall in 0..9.
        refreshEquation(suivant);

        array.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        return view;
    }

    private void refreshEquation(int sui) {

        RandomEquation randomEquation = new RandomEquation();
        // Each operand lies in [sui, sui+9]; for example, with sui = 10 both operands are drawn
        // from 10..19.
        int randomNumber = random.nextInt(10) + sui;
        Log.d("first", randomNumber + "");

        int randomquation = random.nextInt(10) + sui;
        Log.d("second", randomquation + "");

        n1.setText(randomNumber + "");
        n2.setText("?");

        equation = randomNumber + " + " + randomquation;

        // With 7 and 5 drawn, n1 shows 7, n2 shows "?", n3 shows 12, and slim becomes 12 - 7 = 5.
        answer = randomNumber + randomquation;
        n3.setText(answer + "");
        slim = answer - randomNumber;

        // A fresh listener is built for every question and re-attached to all four buttons,
        // replacing the previous question's listener.
        final View.OnClickListener listenremiser = new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final Button _get = (Button) v;


                // Every tap counts, wrong ones included, so the shown ratio and the score both
                // penalise retries.
                total++;

                // The match is made on the button's label text, not on the answer fields.
                if (Integer.toString(slim).equals(_get.getText().toString())) {


                    _get.setEnabled(true);
                    _get.setClickable(true);
                    n2.setText(Integer.toString(slim));

                    _get.setBackgroundResource(R.drawable.test_correct);
                    correct++;

                    if (b_snd_cor == true) {
                        utils.playmusic(getActivity(), R.raw.sound_correct);
                    }

                    _get.startAnimation(shake);


                    final Button ch[] = new Button[]{choix1,
                            choix2, choix3, choix4};

                    // Locking the buttons during the delay stops further taps from raising correct
                    // and total again and from posting extra delayed runnables.
                    for (int q = 0; q < 4; q++) {
                        ch[q].setEnabled(false);
                    }


                    final Button c[] = new Button[]{choix1,
                            choix2, choix3, choix4};
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return; // the screen was left during the delay
                            for (int i = 0; i < 4; i++) {
                                c[i].setBackgroundResource(R.drawable.test);
                                c[i].setEnabled(true);
                            }

                            Log.d("gffg", "rrgggffffffffffrrrrrr");


                            // Only correct answers advance index, because wrong taps never reach
                            // this runnable.
                            index = index + 1;
                            Log.d("gffg", "" + index);

                            // Ten correct answers end a round.
                            if (index == 10) {


                                // At the tenth level the end dialog is shown instead of the
                                // summary, and index is not reset on this path.
                                if (l == 10) {
                                    popup();

                                } else {


                                    // The next round draws operands 10 higher; for example, round
                                    // 2 uses 10..19 with sums of 20..38.
                                    suivant = suivant + 10;

                                    time.setText("00:00");
                                    time.setTextKeepState("00:00");
                                    time.stop();
                                    time.setActivated(false);
                                    // The elapsed milliseconds come from the unchanged base, since
                                    // stop() freezes the display but does not move the base.
                                    _time = SystemClock.elapsedRealtime() - time.getBase();


                                    Log.d("_time", "" + _time);
                                    // Splits the milliseconds into parts; for example, 125000
                                    // gives h = 0, m = (125000 - 0) / 60000 = 2, and seconds =
                                    // (125000 - 120000) / 1000 = 5, which is displayed as "02:05".
                                    int h = (int) (_time / 3600000);
                                    Log.d("hours", "" + h);
                                    int m = (int) (_time - h * 3600000) / 60000;
                                    Log.d("minutes", "" + m);
                                    seconds = (int) (_time - h * 3600000 - m * 60000) / 1000;
                                    Log.d("seconds", "" + seconds);
                                    double percent = 0;

                                    if (total != 0) {
                                        percent = (double) correct / (double) total;
                                    }

                                    String res = MessageFormat.format("{0,number,#.##%}", percent);
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                            R.style.full_screen_dialog);
                                    final View layoutView = getActivity().getLayoutInflater().inflate(R.layout.dialogue_quiz, null);
                                    builder.setView(layoutView);
                                    builder.setCancelable(false);

                                    TextView titile = layoutView.findViewById(R.id.dialog_titile);

                                    TextView tot = layoutView.findViewById(R.id.total);
                                    TextView cor = layoutView.findViewById(R.id.correct);

                                    Button btn = layoutView.findViewById(R.id.btn);

                                    timee = layoutView.findViewById(R.id.timee);

                                    Button quit = layoutView.findViewById(R.id.quiter);


                                    titile.setText(Integer.toString(j));
                                    tot.setText(Integer.toString(total));
                                    cor.setText(Integer.toString(correct));

                                    // Each tap costs 1 and each correct answer earns 10; for
                                    // example, a previous score of 0 with 10 correct out of 13
                                    // taps gives 0 + 100 - 13 = 87.
                                    _score = (_score + (correct * 10)) - (total);
                                    TextView score_final = layoutView.findViewById(R.id.scoree);

                                    score_final.setText(_score + "");


                                    // Hours are shown only when the round lasted at least an hour.
                                    if (h > 0) {
                                        timee.setText(String.format("%02d:%02d:%02d", h, m, seconds));
                                    } else {
                                        timee.setText(String.format("%02d:%02d", m, seconds));
                                    }

                                    final Dialog mdl = builder.create();

                                    // The later WRAP_CONTENT sizing on the same window is the one
                                    // in effect, and the transparent background lets the inflated
                                    // layout's own shape show.
                                    mdl.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                                    mdl.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    mdl.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
                                    Window window = mdl.getWindow();
                                    window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT,
                                            ActionBar.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);

                                    // Continue resets the per-round counters, restarts the
                                    // chronometer from zero, advances the level, and asks the
                                    // first question using the raised suivant.
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            final Button c[] = new Button[]{choix1,
                                                    choix2, choix3, choix4};
                                            for (int i = 0; i < 4; i++) {
                                                c[i].setBackgroundResource(R.drawable.test);

                                            }
                                            mdl.cancel();
                                            // Setting the base to now makes the new round's timer
                                            // start at 00:00.
                                            time.setBase(SystemClock.elapsedRealtime());
                                            time.start();
                                            total = 0;
                                            correct = 0;
                                            score.setText(Integer.toString(_score));
                                            result.setText("0" + "/" + "0");
                                            index = 0;
                                            j++;
                                            l++;
                                            _level.setText(Integer.toString(l));
                                            refreshEquation(suivant);

                                        }
                                    });

                                    // Quitting closes the dialog and finishes the host activity.
                                    quit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mdl.cancel();
                                            getActivity().finish();
                                        }
                                    });

                                    mdl.show();
                                }

                            } else {
                                // Fewer than ten correct answers so far, so the next question
                                // stays in the same range.
                                refreshEquation(suivant);
                            }
                        }
                    }, 2500);


                } else {
                    // Only the tapped button is marked, and the others stay enabled so the player
                    // can try again.
                    _get.setBackgroundResource(R.drawable.test_incorrest);
                    if (b_snd_inc == true)
                        utils.playmusic(getActivity(), R.raw.sound_incorect);
                }
                // The running tally is updated after every tap, for example "3/4".
                result.setText(correct + "" + "/" + total + "");
            }


        };


        // Builds four consecutive candidates with the correct value at a random slot; for example,
        // slimm = 5 at randomIndex 2 gives X = {3, 4, 5, 6}. With slimm = 0 at index 3 the values
        // are {-3, -2, -1, 0}.
        int[] X = new int[4];
        int randomIndex = random.nextInt(4);
        Log.d("randomIndex", randomIndex + "");
        int slimm = answer - randomNumber;
        X[randomIndex] = slimm;
        Log.d("slimm", "" + X[randomIndex]);
        int offset = 1; // the offset to apply for values

        // add values before randomIndex
        for (int i = randomIndex - 1; i >= 0; --i) {
            X[i] = slimm - offset;
            Log.d("offset", X[i] + "");
            offset = offset + 1;
        }

        offset = 1; // reset the offset
        // add values after randomIndex
        for (int i = randomIndex + 1; i < 4; ++i) {
            X[i] = slimm + offset;

            offset = offset + 1;
        }

        answer1 = X[0];
        answer2 = X[1];
        answer3 = X[2];
        answer4 = X[3];

        // The buttons are looked up again for each question, and this assignment is what the
        // listener's arrays read.
        choix1 = view.findViewById(R.id.choix1);
        choix1.setText(Integer.toString(answer1));
        choix1.setOnClickListener(listenremiser);

        choix2 = view.findViewById(R.id.choix2);
        choix2.setText(Integer.toString(answer2));
        choix2.setOnClickListener(listenremiser);

        choix3 = view.findViewById(R.id.choix3);
        choix3.setText(Integer.toString(answer3));
        choix3.setOnClickListener(listenremiser);

        choix4 = view.findViewById(R.id.choix4);
        choix4.setText(Integer.toString(answer4));
        choix4.setOnClickListener(listenremiser);


    }

    @Override
    public void onPause() {
        super.onPause();

        // For example, with base 1000 and now 6000, the saved offset is -5000; resuming at 20000
        // sets the base to 15000, so the timer shows 5 seconds again.
        timeWhenStopped = time.getBase() - SystemClock.elapsedRealtime();
        time.stop();
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chronometer is first started here, with an offset of 0 on the first resume, so
        // timing begins when the fragment becomes visible.
        time.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        time.start();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the timer state when the fragment is destroyed and releases the banner ad.
        time.setBase(SystemClock.elapsedRealtime());
        timeWhenStopped = 0;

        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }

    /**
     * Shows the end-of-game dialog, which cannot be cancelled; it offers quit and replay.
     */
    void popup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.full_screen_dialog);
        final View layoutView = getActivity().getLayoutInflater().inflate(R.layout.dialogue_end, null);
        builder.setView(layoutView);
        builder.setCancelable(false);

        TextView titile = layoutView.findViewById(R.id.dialog_titile);

        TextView tot = layoutView.findViewById(R.id.total);
        TextView status = layoutView.findViewById(R.id.statut);
        Button btn = layoutView.findViewById(R.id.btn);
        Button replay = layoutView.findViewById(R.id.btn_rejouer);
        Button quit = layoutView.findViewById(R.id.quiter);


        final Dialog mdl = builder.create();

        mdl.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mdl.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mdl.getWindow().setWindowAnimations(R.style.DialogNoAnimation);
        Window window = mdl.getWindow();
        window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mdl.cancel();
                getActivity().finish();
            }
        });
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdl.cancel();
                // Replay swaps in a new instance in R.id.layoutContainer, so every field,
                // including score, level and suivant, starts again from its default.
                DevineAdd _subplusFragment = new DevineAdd();
                FragmentManager fragmentManager = getActivity()
                        .getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.layoutContainer, _subplusFragment).commit();

            }
        });

        mdl.show();
    }

    /**
     * Initialises the Mobile Ads SDK, creates an adaptive banner sized by getAdSize, centres it in
     * the container view, and loads one request.
     */
    private void initAdmob(View view) {
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = view.findViewById(R.id.container_ads);

        mAdMobAdView = new AdView(getActivity());
        mAdMobAdView.setAdSize(getAdSize());
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        ((RelativeLayout) adContainer).addView(mAdMobAdView, params);
        // The boolean resource selects whether test device ids are registered before the request
        // is built.
        boolean testMode = getResources().getBoolean(R.bool.istestmode);
        if (testMode) {
            System.out.println("Testing.... app");
            List<String> testDevices = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration requestConfiguration
                    = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

            AdRequest request = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(request);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });


        } else {
            System.out.println("Live Apps");
            AdRequest request = new AdRequest.Builder().build();

            mAdMobAdView.loadAd(request);
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });
        }

    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive banner; for example,
     * 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // ad width in dp, spanning the full screen width
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }
}
