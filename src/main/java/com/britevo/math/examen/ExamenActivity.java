/*
 * Runs a quiz screen that builds a fixed bank of arithmetic items written as French number words,
 * shuffles it, and shows it three items at a time as digit equations such as "7 * 2 = ". Each
 * round, game() fills the three labels and rebinds three check buttons. Each button compares its
 * typed field with the current item's answer, colours itself, and records a per-slot found flag.
 * The next button accepts the round when all three flags are set or all three fields match. It
 * then plays a sound, drops the first three items and calls game() again, which finishes the host
 * activity once the list is empty. An adaptive banner ad is built and loaded when the view is
 * created, and it is paused, resumed and destroyed along with the fragment.
 */
package com.britevo.math.examen;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
 * Fragment whose quiz state lives entirely in instance fields and is rebuilt each time
 * onCreateView runs. It ends the quiz by finishing its host activity.
 */
public class ExamenActivity extends Fragment {

    public static final String TAG = "ExamenActivity";
    /**
     * Typed answers for the three slots. Their text is compared exactly with each answer's digit
     * string, so surrounding spaces, a leading zero or any other formatting never counts as a
     * match.
     */
    EditText answer1,answer2,answer3;
    /**
     * suivant advances the round. question1 to question3 show the equations and carry the raw
     * answer word as their tag. check1 to check3 are the per-slot buttons whose background shows
     * the result of the last check.
     */
    TextView suivant, question1,question2,question3, check1,check2,check3;
    /**
     * Bank filled by addQuestion(). After onCreateView it is the very same list object as
     * chiffres, so shuffling or removing through either name changes both.
     */
    private List<Question> questions;
    /**
     * Working queue of remaining items. Indices 0, 1 and 2 are always the current round, and each
     * accepted round removes three entries from the front.
     */
    List<Question> chiffres;

    boolean isTestMode;

    /**
     * Each flag becomes true when the matching check button sees a correct answer. A later wrong
     * check does not clear it; it is reset only when the round advances.
     */
    boolean isFind1, isFind2, isFind3;
    /**
     * Host activity captured in onCreateView and used for toasts and for creating the sound
     * player.
     */
    Context context;
    /**
     * Sound player for an accepted round. It is replaced on every accepted round, and each
     * instance releases itself when playback completes.
     */
    MediaPlayer mpAdisplay;
    AdRequest adRequest;



    /**
     * Builds the layout, starts the banner, creates a fresh shuffled question queue, shows the
     * first round and wires the next button. If the view is recreated, the whole quiz starts over
     * from a new bank.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated root is kept in the view field and handed straight to initAdmob, which
        // looks up the ad container inside it.
        view = inflater.inflate(R.layout.activity_examen, container, false);
        initAdmob(view);
        // Assigned after initAdmob, which calls getActivity() itself instead of reading this
        // field.
        context = getActivity();
        // A new list is needed each time the view is created, because addQuestion() appends to
        // this field and would otherwise add the whole bank a second time.
        questions = new ArrayList<>();
        // This empty list is replaced by the result of addQuestion() a few steps below.
        chiffres = new ArrayList<>();

        // Each slot pairs a label, a check button and an answer field. Slot one always corresponds
        // to index 0 of chiffres, slot two to index 1 and slot three to index 2.
        question1 =       view.findViewById(R.id.question);
        check1 =       view.findViewById(R.id.check);

        question2 =       view.findViewById(R.id.question2);
        check2 =       view.findViewById(R.id.check2);

        question3 =       view.findViewById(R.id.question3);
        check3 =       view.findViewById(R.id.check3);

        // suivant must be looked up before the click listener is attached further down.
        suivant =       view.findViewById(R.id.suivant);

        answer1 =        view.findViewById(R.id.answer);
        answer2 =        view.findViewById(R.id.answer2);
        answer3 =        view.findViewById(R.id.answer3);

        // addQuestion() returns the questions list itself, so from here on chiffres and questions
        // name one list.
        chiffres = addQuestion();
        // Shuffling must happen before game() reads the first three items. The random order means
        // each session groups different items into rounds.
        Collections.shuffle(chiffres);
        // Shows the first round and binds the three check listeners. The same method is called
        // again after every accepted round.
        game();

        // Accepts the current round and moves to the next one, as long as the answers pass the
        // test below.
        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The typed fields are skipped only when all three flags are already true. For
                // example, flags true, true, false make this condition true, so all three fields
                // are compared again, including the two already checked.
                if (!isFind1 || !isFind2||!isFind3){
                    // All three fields must equal their digit strings at the same time. For
                    // example, typed 4, 9 and 12 against expected 4, 9 and 13 fails as a whole.
                    // The empty branch simply lets execution continue to the advance steps.
                    if (answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))&&
                        answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))&&
                        answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))){

                    }else {
                        // On any mismatch the round stays on screen. Returning here skips the
                        // sound, the removal and the field reset below.
                        Toast.makeText(context, "Oops vérifier les réponses", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A new player is created on every accepted round and started immediately. The
                // field always points to the most recent one.
                mpAdisplay = MediaPlayer.create(context, R.raw.display);
                mpAdisplay.start();
                // Without this listener, the players created one per round would keep their
                // resources after the sound ends.
                mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releases the player that finished, which may not be the one the field
                        // holds if another round was accepted while it was playing.
                        mp.release();

                    }
                });

                // Removing index 0 three times drops the current three items, because each removal
                // shifts the rest left; [a, b, c, d, ...] becomes [d, ...]. The bank holds 180
                // entries, a multiple of three, so after 60 accepted rounds the list is empty.
                chiffres.remove(0);
                chiffres.remove(0);
                chiffres.remove(0);
                // Flags are cleared before game() so that each slot of the new round must be
                // checked or typed afresh.
                isFind1 = false;
                isFind2 = false;
                isFind3 = false;

                // Clearing the fields keeps the previous round's answers from being compared
                // against the new items.
                answer1.getText().clear();
                answer2.getText().clear();
                answer3.getText().clear();

                // Puts the cursor back in the first slot for the new round.
                answer1.requestFocus();
                game();
            }
        });
        return view;
    }

    /**
     * Root layout returned from onCreateView. It is assigned there before it is used to find every
     * child view.
     */
    private View view;

    /**
     * Renders the round at the front of chiffres and rebinds the three check buttons. Whenever the
     * list is not empty, it needs at least three items, because indices 0 to 2 are read
     * unconditionally.
     */
    private void game() {


        // An empty list means every round was accepted. Finishing the host activity ends the quiz,
        // and the return keeps get(0) from running on an empty list.
        if (chiffres.isEmpty()){
            getActivity().finish();
            return;
        }
        // Each label is the first operand's digits, the operator symbol, the second operand's
        // digits and " = ". For example, if getNUMA, getSIGN and getNUMB give "sept", "fois" and
        // "deux", the label reads "7 * 2 = ".
        question1.setText(converLettreEnchiffre(chiffres.get(0).getNUMA())+" "+converLettreEnSigne(chiffres.get(0).getSIGN())+" "+converLettreEnchiffre(chiffres.get(0).getNUMB())+" = ");
        question2.setText(converLettreEnchiffre(chiffres.get(1).getNUMA())+" "+converLettreEnSigne(chiffres.get(1).getSIGN())+" "+converLettreEnchiffre(chiffres.get(1).getNUMB())+" = ");
        question3.setText(converLettreEnchiffre(chiffres.get(2).getNUMA())+" "+converLettreEnSigne(chiffres.get(2).getSIGN())+" "+converLettreEnchiffre(chiffres.get(2).getNUMB())+" = ");

        // Resets all three check buttons to the neutral colour, so the previous round's result
        // colours do not carry over.
        check1.setBackgroundResource(R.color.colorPrimary);
        check2.setBackgroundResource(R.color.colorPrimary);
        check3.setBackgroundResource(R.color.colorPrimary);

        // The tag keeps the untranslated answer word, while the check listeners compare against
        // the converted digit string instead.
        question1.setTag(chiffres.get(0).getANSWER());
        question2.setTag(chiffres.get(1).getANSWER());
        question3.setTag(chiffres.get(2).getANSWER());

        // setOnClickListener keeps only the latest listener, so rebinding each round replaces the
        // old one. The listener reads chiffres.get(0) when clicked, so it always checks whichever
        // item is current at that moment.
        check1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Exact string comparison: an answer word of "huit" converts to "8", so only the
                // text 8 passes, and 8.0 or " 8" do not.
                if(answer1.getText().toString().equals(converLettreEnchiffre(chiffres.get(0).getANSWER()))){
                    check1.setBackgroundResource(R.color.colorwin);
                    // Once set, this flag stays true even if the field is edited afterwards, until
                    // the next button advances the round.
                    isFind1=true;
                }else {
                    // A wrong answer only changes the colour. It leaves isFind1 as it was, so an
                    // earlier success still counts.
                    check1.setBackgroundResource(R.color.colorAccent);
                }

            }
        });


        // Same rule as the first slot, applied to index 1 of chiffres and to isFind2.
        check2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(answer2.getText().toString().equals(converLettreEnchiffre(chiffres.get(1).getANSWER()))){
                        check2.setBackgroundResource(R.color.colorwin);
                        // As with the first slot, the flag is cleared only when the round
                        // advances.
                        isFind2 = true;
                }else {
                    check2.setBackgroundResource(R.color.colorAccent);
                }

            }
        });
        // Same rule as the first slot, applied to index 2 of chiffres and to isFind3.
        check3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(answer3.getText().toString().equals(converLettreEnchiffre(chiffres.get(2).getANSWER()))){
                    check3.setBackgroundResource(R.color.colorwin);
                    isFind3 = true;
                }else {
                    check3.setBackgroundResource(R.color.colorAccent);
                }

            }
        });
    }


    /**
     * Appends the fixed bank to the questions field and returns that same list. Each item is built
     * from eight words: operands, an operation word, "egale" and further number words. The rest of
     * the class reads items back only through getNUMA, getSIGN, getNUMB and getANSWER.
     */
    private List<Question> addQuestion() {

        // The operation words used in the bank are plus, moin, fois and div, which
        // converLettreEnSigne turns into +, -, * and /.
        Question question1 = new Question("un", "plus", "un", "egale", "deux", "un", "quatre", "deux");
        questions.add(question1);
        Question question2 = new Question("deux", "plus", "un", "egale", "quatre", "trois", "deux", "trois");
        questions.add(question2);
        Question question3 = new Question("un", "plus", "trois", "egale", "deux", "un", "quatre", "quatre");
        questions.add(question3);
        Question question4 = new Question("quatre", "plus", "un", "egale", "quatre", "cinq", "deux", "cinq");
        questions.add(question4);
        Question question5 = new Question("un", "plus", "cinq", "egale", "cinq", "six", "quatre", "six");
        questions.add(question5);
        Question question6 = new Question("six", "plus", "un", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(question6);
        Question question7 = new Question("un", "plus", "sept", "egale", "sept", "six", "huit", "huit");
        questions.add(question7);
        Question question8 = new Question("un", "plus", "huit", "egale", "neuf", "huit", "sept", "neuf");
        questions.add(question8);
        Question question9 = new Question("un", "plus", "neuf", "egale", "dix", "huit", "neuf", "dix");
        questions.add(question9);

        Question question10 = new Question("deux", "plus", "trois", "egale", "quatre", "cinq", "deux", "cinq");
        questions.add(question10);
        Question question11 = new Question("quatre", "plus", "deux", "egale", "six", "un", "quatre", "six");
        questions.add(question11);
        Question question12 = new Question("deux", "plus", "cinq", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(question12);
        Question question13 = new Question("six", "plus", "deux", "egale", "huit", "sept", "quatre", "huit");
        questions.add(question13);
        Question question14 = new Question("deux", "plus", "sept", "egale", "huit", "cinq", "neuf", "neuf");
        questions.add(question14);
        Question question15 = new Question("deux", "plus", "huit", "egale", "huit", "dix", "neuf", "dix");
        questions.add(question15);

        Question question16 = new Question("trois", "plus", "trois", "egale", "deux", "six", "quatre", "six");
        questions.add(question16);
        Question question17 = new Question("quatre", "plus", "trois", "egale", "quatre", "cinq", "sept", "sept");
        questions.add(question17);
        Question question18 = new Question("trois", "plus", "cinq", "egale", "deux", "huit", "quatre", "huit");
        questions.add(question18);
        Question question19 = new Question("trois", "plus", "six", "egale", "quatre", "cinq", "neuf", "neuf");
        questions.add(question19);

        Question question20 = new Question("quatre", "plus", "quatre", "egale", "sept", "huit", "quatre", "huit");
        questions.add(question20);
        Question question21 = new Question("quatre", "plus", "cinq", "egale", "neuf", "cinq", "huit", "neuf");
        questions.add(question21);
        Question question22 = new Question("quatre", "plus", "six", "egale", "dix", "huit", "neuf", "dix");
        questions.add(question22);

        Question question23 = new Question("cinq", "plus", "cinq", "egale", "dix", "cinq", "neuf", "dix");
        questions.add(question23);
        Question question24 = new Question("six", "plus", "quatre", "egale", "quatre", "dix", "huit", "dix");
        questions.add(question24);

        // Subtraction items start here. Each one takes a smaller or equal number from a larger
        // one, so no result is negative.
        Question question25 = new Question("un", "moin", "un", "egale", "deux", "un", "zero", "zero");
        questions.add(question25);
        Question question26 = new Question("deux", "moin", "un", "egale", "un", "zero", "deux", "un");
        questions.add(question26);
        Question question27 = new Question("trois", "moin", "un", "egale", "deux", "un", "trois", "deux");
        questions.add(question27);
        Question question28 = new Question("quatre", "moin", "un", "egale", "un", "trois", "deux", "trois");
        questions.add(question28);
        Question question29 = new Question("cinq", "moin", "un", "egale", "deux", "trois", "quatre", "quatre");
        questions.add(question29);
        Question question30 = new Question("six", "moin", "un", "egale", "quatre", "cinq", "trois", "cinq");
        questions.add(question30);

        Question question31 = new Question("six", "moin", "trois", "egale", "trois", "six", "quatre", "trois");
        questions.add(question31);
        Question question32 = new Question("quatre", "moin", "deux", "egale", "deux", "un", "trois", "deux");
        questions.add(question32);
        Question question33 = new Question("quatre", "moin", "trois", "egale", "un", "zero", "deux", "un");
        questions.add(question33);
        Question question34 = new Question("trois", "moin", "deux", "egale", "trois", "un", "deux", "un");
        questions.add(question34);

        Question question35 = new Question("quatre", "moin", "deux", "egale", "deux", "un", "trois", "deux");
        questions.add(question35);
        Question question36 = new Question("cinq", "moin", "deux", "egale", "quatre", "trois", "un", "trois");
        questions.add(question36);
        Question question37 = new Question("six", "moin", "deux", "egale", "deux", "trois", "quatre", "quatre");
        questions.add(question37);
        Question question38 = new Question("cinq", "moin", "trois", "egale", "deux", "un", "zero", "deux");
        questions.add(question38);
        Question question39 = new Question("cinq", "moin", "quatre", "egale", "un", "deux", "zero", "un");
        questions.add(question39);

        ////divition
        Question question40 = new Question("deux", "div", "un", "egale", "deux", "un", "trois", "deux");
        // In every division item the first operand is a multiple of the second, so each quotient
        // is a whole number that converLettreEnchiffre can express.
        questions.add(question40);
        Question question41 = new Question("deux", "div", "deux", "egale", "un", "trois", "deux", "un");
        questions.add(question41);


        Question question42 = new Question("quatre", "div", "deux", "egale", "deux", "quatre", "trois", "deux");
        questions.add(question42);
        Question question43 = new Question("quatre", "div", "un", "egale", "quatre", "cinq", "deux", "quatre");
        questions.add(question43);

        Question question44 = new Question("six", "div", "deux", "egale", "trois", "deux", "un", "trois");
        questions.add(question44);
        Question question45 = new Question("six", "div", "trois", "egale", "quatre", "deux", "trois", "deux");
        questions.add(question45);

        Question question46 = new Question("cinq", "div", "cinq", "egale", "cinq", "un", "deux", "un");
        questions.add(question46);


        Question question47 = new Question("huit", "div", "deux", "egale", "quatre", "huit", "trois", "quatre");
        questions.add(question47);
        Question question48 = new Question("huit", "div", "quatre", "egale", "cinq", "deux", "un", "deux");
        questions.add(question48);

        Question question49 = new Question("dix", "div", "cinq", "egale", "quatre", "cinq", "deux", "deux");
        questions.add(question49);
        Question question50 = new Question("dix", "div", "deux", "egale", "six", "cinq", "quatre", "cinq");
        questions.add(question50);

        Question question51 = new Question("neuf", "div", "neuf", "egale", "un", "quatre", "neuf", "un");
        questions.add(question51);
        Question question52 = new Question("neuf", "div", "trois", "egale", "quatre", "trois", "six", "trois");
        questions.add(question52);
        Question question53 = new Question("neuf", "div", "un", "egale", "huit", "cinq", "neuf", "neuf");
        questions.add(question53);

        Question question54 = new Question("sept", "div", "un", "egale", "quatre", "six", "sept", "sept");
        questions.add(question54);
        Question question55 = new Question("trois", "div", "trois", "egale", "deux", "un", "quatre", "un");
        questions.add(question55);
        Question question56 = new Question("sept", "div", "sept", "egale", "un", "deux", "cinq", "un");
        questions.add(question56);

        ///*********************multiplication************************
        Question question57 = new Question("un", "fois", "un", "egale", "deux", "un", "quatre", "un");
        // Multiplication items with small factors start here, with products from 1 up to 9.
        questions.add(question57);
        Question question58 = new Question("deux", "fois", "un", "egale", "quatre", "trois", "deux", "deux");
        questions.add(question58);
        Question question59 = new Question("un", "fois", "trois", "egale", "deux", "un", "trois", "trois");
        questions.add(question59);
        Question question60 = new Question("quatre", "fois", "un", "egale", "quatre", "cinq", "deux", "quatre");
        questions.add(question60);
        Question question61 = new Question("un", "fois", "cinq", "egale", "cinq", "six", "quatre", "cinq");
        questions.add(question61);
        Question question62 = new Question("six", "fois", "un", "egale", "quatre", "cinq", "six", "six");
        questions.add(question62);
        Question question63 = new Question("un", "fois", "sept", "egale", "sept", "six", "huit", "sept");
        questions.add(question63);
        Question question64 = new Question("un", "fois", "huit", "egale", "neuf", "huit", "sept", "huit");
        questions.add(question64);
        Question question65 = new Question("un", "fois", "neuf", "egale", "dix", "huit", "neuf", "neuf");
        questions.add(question65);

        Question question66 = new Question("deux", "fois", "trois", "egale", "quatre", "cinq", "six", "six");
        questions.add(question66);

        Question question67 = new Question("quatre", "fois", "deux", "egale", "six", "huit", "quatre", "huit");
        questions.add(question67);

        Question question68 = new Question("deux", "fois", "cinq", "egale", "dix", "huit", "neuf", "dix");
        questions.add(question68);
        Question question69 = new Question("trois", "fois", "trois", "egale", "huit", "neuf", "six", "neuf");
        questions.add(question69);

        Question question70 = new Question("deux", "fois", "quatre", "egale", "huit", "cinq", "neuf", "huit");
        questions.add(question70);
        Question question71 = new Question("deux", "fois", "deux", "egale", "quatre", "trois", "cinq", "quatre");
        questions.add(question71);

        Question question72 = new Question("trois", "fois", "deux", "egale", "deux", "six", "quatre", "six");
        questions.add(question72);

        // Sums above ten start here, so their answers rely on the two-digit words that
        // converLettreEnchiffre knows.
        Question question73 = new Question("neuf", "plus", "neuf", "egale", "dixhuit", "dixsept", "seize", "dixhuit");
        questions.add(question73);

        Question question74 = new Question("huit", "plus", "huit", "egale", "seize", "quinze", "dixsept", "seize");
        questions.add(question74);
        Question question75 = new Question("neuf", "plus", "huit", "egale", "seize", "dixhuit", "dixsept", "dixsept");
        questions.add(question75);
        Question question76 = new Question("huit", "plus", "neuf", "egale", "dixhuit", "dixsept", "seize", "dixsept");
        questions.add(question76);
        Question question77 = new Question("neuf", "plus", "sept", "egale", "seize", "quinze", "dixsept", "seize");
        questions.add(question77);


        Question question78 = new Question("six", "plus", "neuf", "egale", "dixsept", "quinze", "treiz", "quinze");
        questions.add(question78);
        Question question79 = new Question("neuf", "plus", "six", "egale", "quinze", "seize", "quatorze", "quinze");
        questions.add(question79);
        Question question80 = new Question("sept", "plus", "neuf", "egale", "seize", "quinze", "dixhuit", "seize");
        questions.add(question80);
        Question question81 = new Question("sept", "plus", "huit", "egale", "quatorze", "onze", "quinze", "quinze");
        questions.add(question81);
        Question question82 = new Question("huit", "plus", "sept", "egale", "quinze", "douz", "treiz", "quinze");
        questions.add(question82);

        // More subtraction items, including some that subtract zero and leave the first operand
        // unchanged.
        Question question83 = new Question("neuf", "moin", "quatre", "egale", "deux", "cinq", "quatre", "cinq");
        questions.add(question83);

        Question question84 = new Question("neuf", "moin", "zero", "egale", "neuf", "zero", "huit", "neuf");
        questions.add(question84);

        Question question85 = new Question("huit", "moin", "cinq", "egale", "deux", "trois", "quatre", "trois");
        questions.add(question85);

        Question question86 = new Question("sept", "moin", "six", "egale", "un", "cinq", "deux", "un");
        questions.add(question86);

        Question question87 = new Question("neuf", "moin", "sept", "egale", "cinq", "deux", "quatre", "deux");
        questions.add(question87);

        Question question88 = new Question("neuf", "moin", "cinq", "egale", "quatre", "cinq", "sept", "quatre");
        questions.add(question88);

        Question question89 = new Question("huit", "moin", "zero", "egale", "zero", "huit", "neuf", "huit");
        questions.add(question89);
        Question question90 = new Question("huit", "moin", "six", "egale", "deux", "un", "quatre", "deux");
        questions.add(question90);
        Question question91 = new Question("sept", "moin", "trois", "egale", "quatre", "cinq", "sept", "quatre");
        questions.add(question91);
        Question question92 = new Question("neuf", "moin", "six", "egale", "trois", "cinq", "quatre", "trois");
        questions.add(question92);
        Question question93 = new Question("neuf", "moin", "deux", "egale", "sept", "six", "quatre", "sept");
        questions.add(question93);
        Question question94 = new Question("huit", "moin", "un", "egale", "sept", "six", "quatre", "sept");
        questions.add(question94);
        Question question95 = new Question("huit", "moin", "quatre", "egale", "quatre", "cinq", "sept", "quatre");
        questions.add(question95);
        Question question96 = new Question("sept", "moin", "zero", "egale", "zero", "huit", "sept", "sept");
        questions.add(question96);


        ///**********************Divition***************************

        Question question100 = new Question("seize", "div", "un", "egale", "dixhuit", "dixsept", "seize", "seize");
        // Division items with dividends from 10 to 20 start here.
        questions.add(question100);
        Question question101 = new Question("seize", "div", "deux", "egale", "huit", "neuf", "sept", "huit");
        questions.add(question101);

        Question question102 = new Question("seize", "div", "quatre", "egale", "cinq", "quatre", "six", "quatre");
        questions.add(question102);

        Question question103 = new Question("seize", "div", "huit", "egale", "deux", "trois", "sept", "deux");
        questions.add(question103);

        Question question104 = new Question("seize", "div", "seize", "egale", "deux", "un", "trois", "un");
        questions.add(question104);

        Question question105 = new Question("dixsept", "div", "un", "egale", "dixsept", "quinze", "treize", "dixsept");
        questions.add(question105);


        Question question106 = new Question("dixhuit", "div", "dixhuit", "egale", "cinq", "quatre", "un", "un");
        questions.add(question106);

        Question question107 = new Question("dixhuit", "div", "deux", "egale", "six", "neuf", "dix", "neuf");
        questions.add(question107);

        Question question108 = new Question("dixhuit", "div", "trois", "egale", "six", "cinq", "neuf", "six");
        questions.add(question108);

        Question question109 = new Question("dixhuit", "div", "neuf", "egale", "quatre", "cinq", "deux", "deux");
        questions.add(question109);

        Question question110 = new Question("seize", "div", "huit", "egale", "deux", "trois", "six", "deux");
        questions.add(question110);
        Question question111 = new Question("dixneuf", "div", "un", "egale", "seize", "dixneuf", "dixhuit", "dixneuf");
        questions.add(question111);
        Question question112 = new Question("vin", "div", "deux", "egale", "quatorze", "onze", "dix", "dix");
        questions.add(question112);
        Question question113 = new Question("vin", "div", "dix", "egale", "deux", "douz", "treiz", "deux");
        questions.add(question113);
        Question question114 = new Question("vin", "div", "cinq", "egale", "sept", "quatre", "six", "quatre");
        questions.add(question114);
        Question question115 = new Question("vin", "div", "quatre", "egale", "deux", "trois", "cinq", "cinq");
        questions.add(question115);
        Question question116 = new Question("vin", "div", "vin", "egale", "un", "deux", "trois", "un");
        questions.add(question116);
        Question question117 = new Question("dixneuf", "div", "dixneuf", "egale", "un", "douz", "treize", "un");
        questions.add(question117);

        ///**********************fois***************************
        Question question118 = new Question("six", "fois", "cinq", "egale", "vin", "vincinq", "tronte", "tronte");
        // Products up to 50 start here. For example, dix fois cinq uses "cinquante", which
        // converts to "50".
        questions.add(question118);
        Question question119 = new Question("huit", "fois", "quatre", "egale", "tronte", "trontedeux", "tronteun", "trontedeux");
        questions.add(question119);
        Question question120 = new Question("neuf", "fois", "trois", "egale", "vinsept", "dixhuit", "vin", "vinsept");
        questions.add(question120);
        Question question121 = new Question("quinze", "fois", "deux", "egale", "tronte", "vinsept", "vinsix", "tronte");
        questions.add(question121);

        Question question122 = new Question("deux", "fois", "onze", "egale", "vindeux", "vin", "dixsept", "vindeux");
        questions.add(question122);
        Question question123 = new Question("quatre", "fois", "dix", "egale", "quaronte", "tronte", "treize", "quaronte");
        questions.add(question123);
        Question question124 = new Question("huit", "fois", "cinq", "egale", "quaronte", "trontedeux", "vincinq", "quaronte");
        questions.add(question124);
        Question question125 = new Question("douz", "fois", "trois", "egale", "trontedeux", "trontetrois", "trontesix", "trontesix");
        questions.add(question125);
        Question question126 = new Question("dix", "fois", "cinq", "egale", "cinquante", "quaronte", "tronte", "cinquante");
        questions.add(question126);

        ///**********************PLUS***************************

        Question question127 = new Question("neuf", "plus", "trois", "egale", "onze", "douz", "treiz", "douz");
        // Sums from 11 to 14 start here.
        questions.add(question127);
        Question question128 = new Question("neuf", "plus", "deux", "egale", "dix", "douz", "onze", "onze");
        questions.add(question128);
        Question question129 = new Question("huit", "plus", "trois", "egale", "douz", "treiz", "onze", "onze");
        questions.add(question129);
        Question question130 = new Question("sept", "plus", "quatre", "egale", "onze", "douz", "treiz", "onze");
        questions.add(question130);
        Question question131 = new Question("six", "plus", "cinq", "egale", "onze", "treiz", "douz", "onze");
        questions.add(question131);
        Question question132 = new Question("cinq", "plus", "six", "egale", "onze", "dix", "douz", "onze");
        questions.add(question132);
        Question question133 = new Question("deux", "plus", "neuf", "egale", "dix", "onze", "neuf", "onze");
        questions.add(question133);
        Question question134 = new Question("huit", "plus", "quatre", "egale", "onze", "douz", "treiz", "douz");
        questions.add(question134);
        Question question135 = new Question("sept", "plus", "cinq", "egale", "treiz", "dix", "douz", "douz");
        questions.add(question135);
        Question question136 = new Question("cinq", "plus", "sept", "egale", "dix", "douz", "onze", "douz");
        questions.add(question136);
        Question question137 = new Question("cinq", "plus", "huit", "egale", "quatorze", "treiz", "douz", "treiz");
        questions.add(question137);
        Question question138 = new Question("trois", "plus", "huit", "egale", "dix", "neuf", "onze", "onze");
        questions.add(question138);
        Question question139 = new Question("quatre", "plus", "neuf", "egale", "treiz", "douz", "dix", "treiz");
        questions.add(question139);
        Question question140 = new Question("neuf", "plus", "cinq", "egale", "treiz", "quatorze", "douz", "quatorze");
        questions.add(question140);
        Question question141 = new Question("cinq", "plus", "neuf", "egale", "quatorze", "treiz", "onze", "quatorze");
        questions.add(question141);
        Question question142 = new Question("six", "plus", "six", "egale", "dix", "douz", "onze", "douz");
        questions.add(question142);
        Question question143 = new Question("sept", "plus", "sept", "egale", "douz", "quatorze", "quinze", "quatorze");
        questions.add(question143);
        ///**********************MOIN***************************
        Question question144 = new Question("six", "moin", "trois", "egale", "deux", "trois", "quatre", "trois");
        // A further subtraction block; some of its items repeat earlier pairs, so the same
        // equation can appear in more than one round.
        questions.add(question144);
        Question question145 = new Question("cinq", "moin", "un", "egale", "quatre", "trois", "deux", "quatre");
        questions.add(question145);
        Question question146 = new Question("sept", "moin", "six", "egale", "deux", "un", "quatre", "un");
        questions.add(question146);
        Question question147 = new Question("sept", "moin", "cinq", "egale", "quatre", "cinq", "deux", "deux");
        questions.add(question147);
        Question question148 = new Question("sept", "moin", "quatre", "egale", "trois", "six", "quatre", "trois");
        questions.add(question148);
        Question question149 = new Question("six", "moin", "un", "egale", "quatre", "cinq", "sept", "cinq");
        questions.add(question149);
        Question question150 = new Question("sept", "moin", "trois", "egale", "cinq", "trois", "quatre", "quatre");
        questions.add(question150);
        Question question151 = new Question("sept", "moin", "deux", "egale", "six", "cinq", "quatre", "cinq");
        questions.add(question151);
        Question question152 = new Question("huit", "moin", "deux", "egale", "six", "cinq", "sept", "six");
        questions.add(question152);
        Question question153 = new Question("huit", "moin", "un", "egale", "huit", "cinq", "sept", "sept");
        questions.add(question153);


        // Further division items by one and by the number itself, with dividends from ten to
        // fifteen.
        Question question154 = new Question("dix", "div", "dix", "egale", "dix", "trois", "un", "un");
        questions.add(question154);
        Question question155 = new Question("dix", "div", "un", "egale", "dix", "un", "onze", "dix");
        questions.add(question155);

        Question question156 = new Question("douz", "div", "deux", "egale", "six", "sept", "cinq", "six");
        questions.add(question156);

        Question question157 = new Question("douz", "div", "trois", "egale", "cinq", "quatre", "trois", "quatre");
        questions.add(question157);

        Question question158 = new Question("douz", "div", "quatre", "egale", "trois", "quatre", "cinq", "trois");
        questions.add(question158);

        Question question159 = new Question("treize", "div", "un", "egale", "treize", "dix", "douz", "treize");
        questions.add(question159);
        Question question160 = new Question("treize", "div", "treize", "egale", "un", "deux", "treize", "un");
        questions.add(question160);
        //*******************DIVITION*EXAMPLE**********************\\
        Question question161 = new Question("quatorze", "div", "deux", "egale", "sept", "douz", "huit", "sept");
        questions.add(question161);
        Question question162 = new Question("quatorze", "div", "sept", "egale", "trois", "cinq", "deux", "deux");
        questions.add(question162);
        Question question163 = new Question("quatorze", "div", "un", "egale", "treiz", "quatorze", "dix", "quatorze");
        questions.add(question163);

        Question question164 = new Question("quinze", "div", "un", "egale", "quinze", "deux", "treize", "quinze");
        questions.add(question164);
        Question question165 = new Question("quinze", "div", "trois", "egale", "sept", "cinq", "deux", "cinq");
        questions.add(question165);
        Question question166 = new Question("quinze", "div", "cinq", "egale", "quatre", "cinq", "trois", "trois");
        questions.add(question166);

        Question question167 = new Question("onze", "div", "un", "egale", "treize", "onze", "dix", "onze");
        questions.add(question167);
        Question question168 = new Question("onze", "div", "onze", "egale", "un", "onze", "dix", "un");
        questions.add(question168);
        // Multiplication items with products from 12 to 24 finish the bank.
        Question question169 = new Question("cinq", "fois", "trois", "egale", "quinze", "douz", "treize", "quinze");
        questions.add(question169);
        Question question170 = new Question("six", "fois", "deux", "egale", "dix", "douz", "onze", "douz");
        questions.add(question170);
        Question question171 = new Question("quatre", "fois", "trois", "egale", "douz", "treize", "onze", "douz");
        questions.add(question171);
        Question question172 = new Question("sept", "fois", "deux", "egale", "onze", "quatorze", "treize", "quatorze");
        questions.add(question172);
        Question question173 = new Question("onze", "fois", "un", "egale", "onze", "treize", "douz", "onze");
        questions.add(question173);
        Question question174 = new Question("deux", "fois", "sept", "egale", "onze", "quatorze", "douz", "quatorze");
        questions.add(question174);
        Question question175 = new Question("deux", "fois", "huit", "egale", "seize", "quinze", "quatorze", "seize");
        questions.add(question175);
        Question question176 = new Question("quatre", "fois", "quatre", "egale", "seize", "douz", "treize", "seize");
        questions.add(question176);
        Question question177 = new Question("dix", "fois", "deux", "egale", "dixhuit", "dixneuf", "vin", "vin");
        questions.add(question177);
        Question question178 = new Question("onze", "fois", "deux", "egale", "dixhuit", "dixneuf", "vindeux", "vindeux");
        questions.add(question178);
        Question question179 = new Question("huit", "fois", "trois", "egale", "vinquatre", "dixhuit", "dixneuf", "vinquatre");
        questions.add(question179);
        Question question180 = new Question("quatre", "fois", "cinq", "egale", "dixneuf", "vin", "dixhuit", "vin");
        questions.add(question180);
        Question question181 = new Question("six", "fois", "trois", "egale", "quatorze", "dixhuit", "dixneuf", "dixhuit");
        questions.add(question181);
        Question question182 = new Question("sept", "fois", "trois", "egale", "vinquatre", "vinun", "dixneuf", "vinun");
        questions.add(question182);
        Question question183 = new Question("quatre", "fois", "six", "egale", "vinquatre", "vin", "dixhuit", "vinquatre");
        questions.add(question183);


        // Returns the field itself, not a new list, which is what makes chiffres and questions the
        // same object in onCreateView.
        return questions;
    }


    /**
     * Turns a number word into its digit string using exact, case-sensitive equals checks; each
     * branch returns, so the plain if checks and the else-if chain behave alike. A word that
     * matches no branch falls through to "10", the same result as "dix". A null argument throws
     * NullPointerException at the first equals.
     */
    private String converLettreEnchiffre(String resultat) {

        // Only lowercase words match, so "Zero" or " zero" would reach the fallback and display as
        // 10.
        if(resultat.equals("zero"))
            return "0";
        if(resultat.equals("un"))
            return "1";
        if(resultat.equals("deux"))
            return "2";
        if(resultat.equals("trois"))
            return "3";
        if(resultat.equals("quatre"))
            return "4";
        if(resultat.equals("cinq"))
            return "5";
        if(resultat.equals("six"))
            return "6";
        if(resultat.equals("sept"))
            return "7";
        if(resultat.equals("huit"))
            return "8";
        if(resultat.equals("neuf"))
            return "9";
        if(resultat.equals("onze"))
            return "11";
        if(resultat.equals("douz"))
            return "12";
        if(resultat.equals("treiz"))
            return "13";
        if(resultat.equals("quatorze"))
            return "14";
        if(resultat.equals("quinze"))
            return "15";
        if(resultat.equals("seize"))
            return "16";
        // Because matching is exact, "dixsept" and "dixhuit" never match the shorter "dix", so the
        // order of these checks does not change any result.
        if(resultat.equals("dixsept"))
            return "17";
        else if(resultat.equals("dixhuit"))
            return "18";
        else if(resultat.equals("dix"))
            return "10";
        else if(resultat.equals("dixneuf"))
            return "19";
        else if(resultat.equals("tronte"))
            return "30";
        else if(resultat.equals("trontedeux"))
            return "32";
        else if(resultat.equals("vinsept"))
            return "27";
        else if(resultat.equals("vindeux"))
            return "22";
        else if(resultat.equals("quaronte"))
            return "40";
        else if(resultat.equals("trontesix"))
            return "36";
        else if(resultat.equals("cinquante"))
            return "50";
        else if(resultat.equals("vin"))
            return "20";
        else if(resultat.equals("vinun"))
            return "21";
        else if(resultat.equals("vinquatre"))
            return "24";
        else
            return "10";
    }

    /**
     * Turns an operation word into the symbol shown in the label. "plus", "moin", "fois" and "div"
     * give +, -, * and /, and any other word is shown as +.
     */
    private String converLettreEnSigne(String resultat) {

        if(resultat.equals("plus"))
            return "+";
        if(resultat.equals("moin"))
            return "-";
        if(resultat.equals("fois"))
            return "*";
        if(resultat.equals("div"))
            return "/";
        else
            return "+";
    }



    /**
     * Starts the Mobile Ads SDK, adds a banner view sized to the screen width inside the layout's
     * ad container, and loads one request, configured for test devices when the istestmode
     * resource is true.
     */
    private void initAdmob(View v) {

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The container is cast to RelativeLayout so that the banner can be centred inside it. If
        // the layout used another type, this cast would throw ClassCastException.
        adContainer = v.findViewById(R.id.container_ads);
        // The AdView is built in code rather than in the layout, which is why it needs explicit
        // size, unit ID and layout parameters.
        mAdMobAdView = new AdView(getActivity());
        // Size must be set before the first loadAd call; getAdSize() computes an anchored adaptive
        // size from the current screen width.
        mAdMobAdView.setAdSize(getAdSize());
        // The ad unit ID comes from a string resource, so test and live builds can supply
        // different values.
        mAdMobAdView.setAdUnitId(getString(R.string.pub_banner));
        // WRAP_CONTENT plus CENTER_IN_PARENT keeps the banner centred when the adaptive width is
        // narrower than the container.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) adContainer).addView(mAdMobAdView, adParams);




        // A build-time boolean resource selects the branch. Both branches load the same empty
        // request; only the test branch registers a device configuration first.
        if(getResources().getBoolean(R.bool.istestmode)) {
            // Console output marks which branch ran.
            System.out.println("Testing.... app");
            // Registers a single fixed test device ID, so that device is served test ads instead
            // of live ones.
            List<String> testDeviceIds = Arrays.asList("E0745FF20C8D3F4DC128CBA682F08948");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            // Set before loadAd so that the request below is made under this configuration.
            MobileAds.setRequestConfiguration(configuration);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad.
            mAdMobAdView.loadAd(adRequest);
            // The listener is attached after loadAd and its failure callback is empty, so a failed
            // load leaves the container without a banner and no retry is made.
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });
        }

        else {
            // The live branch skips the test device configuration and loads the same kind of
            // request.
            System.out.println("Live Apps");
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad.
            mAdMobAdView.loadAd(adRequest);
            // As in the test branch, load failures reach an empty callback.
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            });
        }
    }

    /**
     * Computes a banner size whose width matches the current screen width in density-independent
     * pixels, for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the default display's size and density, which the width conversion
        // below needs.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixels divided by density gives dp, and the cast truncates. For example, 1080 px at
        // density 2.75 is 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

    }

    /**
     * Created in initAdmob during onCreateView. The lifecycle overrides null-check it so that they
     * are harmless if initAdmob has not run.
     */
    private AdView mAdMobAdView;
    /**
     * Layout view that holds the banner; it is found by id in initAdmob.
     */
    View adContainer;

    /**
     * Pauses the banner's activity before the fragment's own pause runs.
     */
    @Override
    public void onPause() {
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the fragment itself has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /**
     * Destroys the banner before the fragment's own destroy step. The field still holds the
     * destroyed view afterwards.
     */
    @Override
    public void onDestroy() {
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }
}
