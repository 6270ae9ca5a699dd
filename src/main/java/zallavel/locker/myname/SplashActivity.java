/*
 * Launcher screen that leads to SettingScreen, opens store pages, and places several ad SDKs
 * around those actions. onCreate sets up MobileCore at once. A second later it sets up AppBrain
 * and an interstitial whose listener is this activity, and onReceiveAd shows that interstitial
 * once it loads. The back key goes through a connectivity check to a rating dialog, where each
 * button either opens the store listing or shows the MobileCore offer wall, and every path ends in
 * finish. Choosing "Never" is saved to shared preferences, so later back presses go straight to
 * the offer wall.
 */
package zallavel.locker.myname;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.iinmobi.adsdk.AdSdk;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class SplashActivity extends Activity implements AdListener {

	/**
	 * The preference file name used both to read and to write the "rating" key in showRateDialog;
	 * both must use the same name for "Never" to persist.
	 */
	public static final String SHARED_PREFS_NAME = "zallavel.locker.myname";
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION);

		findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(),
						SettingScreen.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.allapps).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
				startActivity(intent);

			}
		});

		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {

			public void run() {

				AppBrain.init(SplashActivity.this);

				interstitial = new InterstitialAd(SplashActivity.this,
						"YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
				AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(SplashActivity.this);

			}
		};

		// Ad setup runs one second after creation, on the main thread; interstitial stays null
		// until then.
		handler.postDelayed(runnable, 1000);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both menu actions open a store page and then start a fresh interstitial load. Replacing
		// the field means callbacks from an earlier load no longer match in onReceiveAd.
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent searchIntent = new Intent(Intent.ACTION_VIEW);
			searchIntent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
			startActivity(searchIntent);
			interstitial = new InterstitialAd(SplashActivity.this,
					"YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(SplashActivity.this);
			return true;
		case R.id.action_rate:

			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=example.locker.myname"));
			startActivity(intent);

			interstitial = new InterstitialAd(SplashActivity.this,
					"YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			interstitial = new InterstitialAd(SplashActivity.this,
					"YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			AdRequest adRequest1 = new AdRequest();
			interstitial.loadAd(adRequest1);
			interstitial.setAdListener(SplashActivity.this);

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// Without a connection, back skips the dialog and the offer wall and simply finishes.
		if (isNetworkAvailable()) {
			showRateDialog();

		} else {
			finish();
		}
	}

	private boolean isNetworkAvailable() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(SplashActivity.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which counts as offline
		// here.
		return networkInfo != null && networkInfo.isConnected();
	}

	public void showRateDialog() {

		SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME,
				MODE_PRIVATE);
		// A missing key yields "", so the first back press shows the dialog; the comparison
		// ignores case.
		String wallAd = prefs.getString("rating", "");
		if (wallAd.equalsIgnoreCase("Never")) {

			MobileCore.showOfferWall(SplashActivity.this,
					new CallbackResponse() {
						public void onConfirmation(TYPE arg0) {
							finish();
						}
					});
		} else {

			// The dialog is built in code: a vertical LinearLayout holding three buttons and a
			// spacer.
			final Dialog dialog = new Dialog(SplashActivity.this);
			dialog.setTitle("Love using this app?");

			LinearLayout ll = new LinearLayout(SplashActivity.this);
			ll.setOrientation(LinearLayout.VERTICAL);

			Button b1 = new Button(SplashActivity.this);
			b1.setText("Rate us 5 Star!!!");
			b1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=example.locker.myname"));
					startActivity(intent);
					dialog.dismiss();
					finish();

				}
			});
			ll.addView(b1);

			Button b2 = new Button(SplashActivity.this);
			b2.setPadding(0, 0, 0, 10);
			b2.setText("No, Thanx");
			b2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.dismiss();
					MobileCore.showOfferWall(SplashActivity.this,
							new CallbackResponse() {
								public void onConfirmation(TYPE arg0) {
									finish();

								}
							});

				}
			});
			ll.addView(b2);

			Button b3 = new Button(SplashActivity.this);

			b3.setText("Never");

			b3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.dismiss();

					SharedPreferences prefs = getSharedPreferences(
							SHARED_PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// The choice is stored before the offer wall opens. commit writes
					// synchronously, so it holds even if the activity finishes during the wall.
					editor.putString("rating", "Never");
					editor.commit();
					MobileCore.showOfferWall(SplashActivity.this,
							new CallbackResponse() {
								public void onConfirmation(TYPE arg0) {
									finish();
								}
							});
				}
			});
			ll.addView(b3);

			TextView paddingtxt = new TextView(SplashActivity.this);
			paddingtxt.setText("");
			// This empty TextView only adds 50 px of space below the buttons.
			paddingtxt.setHeight(50);
			paddingtxt.setPadding(4, 0, 4, 10);
			ll.addView(paddingtxt);

			dialog.setContentView(ll);

			dialog.show();

		}
	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Compared by identity, so only the current interstitial is shown and ads from replaced
		// requests are ignored.
		if (ad == interstitial) {
			interstitial.show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Forwarded in pairs with onStop, so AdSdk follows when this activity becomes visible and
		// hidden.
		AdSdk.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdSdk.getInstance().activityStop(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// AdSdk sees each touch first; if it consumes the event, the activity reports it handled
		// and skips the default handling.
		if (!AdSdk.getInstance().onTouchEvent(event))
			return super.onTouchEvent(event);

		return true;
	}
}
