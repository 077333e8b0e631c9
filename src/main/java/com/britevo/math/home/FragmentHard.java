/*
 * Offers four choices that each set a different mode string in FragmentHomeActivity.choix, play a
 * click sound and open GameFragment through an Intent. Before opening the game, a tap may show an
 * interstitial ad prepared earlier. When the view is built, initAdmobInterstitiel is called; it
 * resets the ready flag and, after a random draw, loads a new ad. That ad arrives asynchronously
 * through InterstitialAdLoadCallback, which sets mInterstitialAd and the isFailed flag. The
 * listeners then read both values. Showing an ad is always followed by another init call, so
 * loading repeats after every ad shown.
 */
package com.britevo.math.home;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.britevo.math.R;
import com.britevo.math.fragment.FragmentHomeActivity;
import com.britevo.math.fragment.GameFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class FragmentHard extends Fragment{

	View view;

	Context context;
	AdRequest adRequest;
	boolean isTestMode;

	LinearLayout plus, moin, fois, div;
	MediaPlayer mpAdisplay;


	/**
	 * Raised by onAdLoaded and lowered by onAdFailedToLoad and by each initAdmobInterstitiel call.
	 * While it is true, mInterstitialAd holds an ad that has not yet been shown.
	 */
	private boolean isFailed = false;
	private InterstitialAd mInterstitialAd = null;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		// initAdmobInterstitiel, on the next line, reads resources through this field, so it must
		// be set before that call.
		context = getActivity();
		initAdmobInterstitiel();
		view = inflater.inflate(R.layout.fragment_fragment_easy, container,
				false);

		plus = view.findViewById(R.id.plus);
		moin = view.findViewById(R.id.moin);
		fois = view.findViewById(R.id.fois);
		div = view.findViewById(R.id.div);


		plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The ad is shown before the new screen starts, and the flag is reset right after.
				// Without the reset, the same ad object could be shown on every later tap.
				if(isFailed) {
					mInterstitialAd.show(getActivity());
					initAdmobInterstitiel(); // a shown ad is spent: load the next one
				}

				// Each tap creates its own player, and its completion listener releases that
				// player when the sound finishes.
				mpAdisplay = MediaPlayer.create(getActivity(), R.raw.display);
				mpAdisplay.start();
				mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				// This value reaches the game only through the static field, because the Intent
				// built below has no extras.
				FragmentHomeActivity.choix = "DevineAdd";

				Intent i = new Intent(getActivity(), GameFragment.class);
				startActivity(i);
				
			}
		});

		moin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(isFailed) {
					mInterstitialAd.show(getActivity());
					initAdmobInterstitiel(); // a shown ad is spent: load the next one
				}

				mpAdisplay = MediaPlayer.create(getActivity(), R.raw.display);
				mpAdisplay.start();
				mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				FragmentHomeActivity.choix = "DevineSous";

				Intent i = new Intent(getActivity(), GameFragment.class);
				startActivity(i);
				
			}
		});

		fois.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(isFailed) {
					mInterstitialAd.show(getActivity());
					initAdmobInterstitiel(); // a shown ad is spent: load the next one
				}

				mpAdisplay = MediaPlayer.create(getActivity(), R.raw.display);
				mpAdisplay.start();
				mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				FragmentHomeActivity.choix = "DevineMul";

				Intent i = new Intent(getActivity(), GameFragment.class);
				startActivity(i);
				
			}
		});

		div.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(isFailed) {
					mInterstitialAd.show(getActivity());
					initAdmobInterstitiel(); // a shown ad is spent: load the next one
				}

				mpAdisplay = MediaPlayer.create(getActivity(), R.raw.display);
				mpAdisplay.start();
				mpAdisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				FragmentHomeActivity.choix = "DevineDiv";

				Intent i = new Intent(getActivity(), GameFragment.class);
				startActivity(i);

			}
		});

		return view;
	}

	void initAdmobInterstitiel() {

		// Clearing the flag here means the ad just shown cannot be shown again while the next load
		// is pending, or if this call skips loading.
		isFailed = false;
		boolean testMode = context.getResources().getBoolean(R.bool.istestmode);
		adRequest = null;

		if(testMode) {

			System.out.println("Testing.... app");

			List<String> testDeviceIds = Arrays.asList("1fe25bfa-559d-4f6b-89b6-826778cb82ae");
			RequestConfiguration configuration =
					new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(configuration);
			int min = 1, max = 100;

			// About a 70% chance of loading: draws 1 to 70 load an ad, draws 71 to 100 leave the
			// flag false.
			if (randomNum(min, max) <= 70)
				displayInterstitial();

		}

		else {

			System.out.println("Live Apps");
			int min = 1, max = 100;

			if (randomNum(min, max) <= 70)
				displayInterstitial();

		}

	}

	public int randomNum(int min, int max){

		// Produces an integer from min to max inclusive. For example, with min 1 and max 100, a
		// draw of 0.999 gives 99.9 + 1 = 100.9, which becomes 100.
		int randomNum = (int) Math.floor((Math.random() * (max - min + 1)) + min);
		Log.d("rrrr",""+randomNum);
		return randomNum;

	}

	public void displayInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();

		// The ad unit id comes from a string resource. The load runs in the background and reports
		// back through the callbacks below.
		InterstitialAd.load(getActivity(), context.getResources().getString(R.string.pub_intersitital), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						// Set only together with the stored ad, so a click that sees it true has
						// an ad to show.
						isFailed = true;

					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Clearing both fields keeps the click handlers from reaching an ad that
						// never loaded.
						mInterstitialAd = null;
						isFailed = false;


					}
				});

	}
}
