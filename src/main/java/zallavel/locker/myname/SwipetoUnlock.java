/*
 * Runs a full-screen lock screen that shows over the system keyguard, turns that keyguard off, and
 * closes itself when the user drags a knob to the end of a bar. onCreate wires up the views, a
 * battery broadcast receiver and two telephony listeners that keep the battery, signal, wifi,
 * carrier, date and time widgets current, and it measures the real screen size. onResume refreshes
 * the clock and carrier, turns the keyguard off again and rereads the sound settings. onTouch
 * moves the knob and, on unlock, may play a sound, clears the shared lockscreenisrunning flag and
 * finishes. onDestroy unregisters what onCreate registered.
 */
package zallavel.locker.myname;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SwipetoUnlock extends Activity implements OnTouchListener {
    private boolean       soundsEnabled ;
 
    private static final int    RESULT_SETTINGS = 112;
    private MediaPlayer         mediaP ;
    private AudioManager        am ;
    private boolean             silent ;
    
    private int                 mHeight = 800;
    private int                 mWidth  = 420;

    protected static KeyguardLock kLock;
    
    protected static KeyguardManager kManager;

    protected static Typeface typeface;
  
    private TextView dateTV, timeTV, nameTV,providertext;
    private ImageView imageBar;
    private ImageView imageWifi;
    private PhoneStateListener pStateListener;
    
    private MyMySurfaceView msView ;
    int winWidth;
    /**
     * Static, so it holds the height measured by the most recently created instance and can be
     * read without one.
     */
    static int     winHeight;
    TelephonyManager TelManager;
    MyPhoneStateListener MyListener;

    /**
     * Picks a battery drawable by which quarter of scale the level falls in, unless plugged is
     * nonzero, which always shows the charging icon. With scale 100, quarter is 25, so level 60
     * fails the first two tests and lands in (50,75], giving battery75. Integer division
     * truncates, so scale 10 gives quarter 2. If scale is 0, quarter is 0 and any positive level
     * falls through to battery100.
     */
    public static void SetBatteryIcon(View v,int level,int plugged,int scale)
	 {
	   	 int resid=0;
	   	int quarter=scale/4;

  			 if (plugged==0)//not pluggged
  			 {
  			   if (level<=quarter) resid= R.drawable.battery20;
  			   else if (level<=quarter*2 && level>quarter) resid= R.drawable.battery50;
  			   else if(level<=quarter*3 && level>quarter*2) resid= R.drawable.battery75;
  			   else resid= R.drawable.battery100;
  			 }
  			 else resid=R.drawable.battery_charging;
  			v.setBackgroundResource(resid);
	 }
	
	private SharedPreferences   sharedP;
	private Editor              speditor;
	
	/**
	 * Must run after am is assigned in onCreate. It reads the sound switch from whatever sharedP
	 * points to, and onResume points it at the default preferences first. Silent and vibrate
	 * ringer modes both suppress the unlock sound.
	 */
	private void initPref() {
		soundsEnabled = sharedP.getBoolean("sound_enable", true);
		if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE )
		    silent = true;
		else silent = false;
		

	}
	
	/**
	 * An absent SIM always shows the no-SIM icon and ignores signalLevel. Otherwise the GSM
	 * strength in ASU maps to five bars: 12 falls in [10,15) and gives signalbar4, and anything
	 * under 5 gives one bar.
	 */
	public void SetSignalIcon(View v,int signalLevel)
	 {
	   	 int resid=0;
	   	 if (TelManager.getSimState()==TelephonyManager.SIM_STATE_ABSENT)
	   	 {
	   		resid= R.drawable.nosim;
	   		v.setBackgroundResource(resid);
	   	 }
	   	else
	   	{
	   	if (signalLevel>=15) resid= R.drawable.signalbar5;	   	   	
  		else if (signalLevel>=10 && signalLevel<15) resid= R.drawable.signalbar4;
  		else if (signalLevel>=7 && signalLevel<10) resid= R.drawable.signalbar3;
  		else if (signalLevel>=5 && signalLevel<7) resid= R.drawable.signalbar2;
  		else resid=R.drawable.signalbar1;
  		
  		v.setBackgroundResource(resid);
	   	}

	 }
	
	public int getheight()
	{
		return winHeight;
	}

	public int getwidth()
	{
		return winWidth;
	}
	
	
	
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
        // Lets this window appear over the system lock screen and dismiss a non-secure keyguard;
        // onResume sets both flags again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        
	        //Get Density
	        DisplayMetrics metr = getResources().getDisplayMetrics();
	        mHeight = metr.heightPixels;
	                mWidth  = metr.widthPixels;
	        kManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
	        kLock = kManager.newKeyguardLock(Context.KEYGUARD_SERVICE);
	        
	        kLock.disableKeyguard();
	        
	        setContentView(R.layout.swipe_unlock);
	        
	        msView = (MyMySurfaceView) findViewById(R.id.surfaceview);
	        
	        
	    	// Marks the lock screen as showing in the app's private preferences; onTouch sets the
	    	// flag to false on unlock and onResume sets it back to true.
	    	sharedP = getSharedPreferences(SplashActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			speditor = sharedP.edit();
			speditor.putBoolean("lockscreenisrunning", true);
			speditor.commit();
			 
			 imageBar=(ImageView)findViewById(R.id.imgbar);
			 
			 providertext=(TextView)findViewById(R.id.textprovider);
			 imageWifi=(ImageView)findViewById(R.id.imgwifi);
			 
			 typeface =
	                Typeface.createFromAsset(getAssets(), "ubun.ttf");
	       
	        dateTV = (TextView) findViewById(R.id.txtdate);
	        timeTV = (TextView) findViewById(R.id.txttime);
	        
	        nameTV = (TextView) findViewById(R.id.txtname);
	 
	        
	        dateTV.setTypeface(typeface);
	        timeTV.setTypeface(typeface);
	        nameTV.setTypeface(typeface);
	        
	        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	        
	       // The name comes from the default preferences, not from sharedP, so "My Name" shows
	       // until the user sets one.
	       nameTV.setText(""+sharedPrefs.getString("prefUsername", "My Name"));
	      
	      // Battery changes are a sticky broadcast, so the current state arrives right after
	      // registering and the icon is set without waiting for a change.
	      registerReceiver(mBatInfoReceiver, 
	      			new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	        
	        MyListener = new MyPhoneStateListener();
	        //Get the Telephony Manager
	         TelManager=(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	         
	         //listen for changes to the signal strength, using PhoneStatListener Event.
	         TelManager.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	         
	         ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	         NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	         // Wifi state is read once here and is not checked again in onResume.
	         if (mWifi.isConnected()) {
	             
	         	imageWifi.setVisibility(View.VISIBLE); //show
	         	imageWifi.setBackgroundResource(R.drawable.wifi);
	         }else
	         	imageWifi.setVisibility(View.GONE); //hide
	         
	        
	       updateclock();        

	        updateProvider();
	        		 
	        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

	       

	        pStateListener = new PhoneStateListener();
	        telephonyManager.listen(pStateListener, PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR);

	        // The player is created once here and released in onDestroy.
	        mediaP = MediaPlayer.create(this, R.raw.slidesound);
	        
	        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	        
	        


	   
	        // initPref recomputes this from the ringer mode in onResume, which always runs after
	        // onCreate and before any touch.
	        silent = false;
	        
	        
	        // Get default window dimensions
	        display = getWindowManager().getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        display.getMetrics(metrics);
	        // Starts from the usable display size, which excludes decorations. The two blocks
	        // below replace it with the full physical size where the platform offers it, and any
	        // reflection failure keeps these values.
	        winWidth = metrics.widthPixels;
	        winHeight = metrics.heightPixels;

	        // includes window decorations (statusbar bar/menu bar)
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
	          try {
	            // Calls getRawWidth and getRawHeight by reflection, and only on API 14 to 16.
	            winWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
	            winHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
	          } catch (Exception ignored) {
	        }

	        // includes window decorations (statusbar bar/menu bar)
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
	          try {
	               Point realSize = new Point();
	               // On API 17 and later, getRealSize fills the point with the full screen size.
	               Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
	               winWidth = realSize.x;
	               winHeight = realSize.y;
	          } catch (Exception ignored) {
	        }
	        
	        
	        Log.i("IphoneLocker", "Height: "+ winHeight);
	        
	        // Taller screens get larger time and date text; the 500 is compared against raw
	        // pixels, not density-independent units.
	        if (winHeight>500)
	        	{
	        	timeTV.setTextSize(50);
	        	dateTV.setTextSize(18);
	        	}
	  
	      
	        imageBar = (ImageView) findViewById(R.id.imgbar);

	        // Only the knob receives touches, so the coordinates onTouch sees are relative to the
	        // knob's own left edge.
	        View knob = findViewById(R.id.finish);
	        knob.setOnTouchListener(this);
	        
	         SlidemeTextView ml = (SlidemeTextView)findViewById(R.id.text);
	         ml.setStart(true);
	        
	         
	       
	         	// The background choice is stored as a string; a value that isn't a decimal
	         	// integer makes parseInt throw NumberFormatException and ends onCreate.
	         	int t=Integer.parseInt(sharedPrefs.getString(getString(R.string.preferences_bgimage_key), "0"));
	         	msView.UpdateBG(t);
	    }
	    
	    
	    
	    /**
	     * Back is swallowed so it cannot dismiss the lock screen.
	     */
	    @Override
	    public void onBackPressed() {
	      // Back button pressed - Do nothing
	    	
	    }
	    
	    private Display display;
	    /**
	     * Set on each ACTION_DOWN and reused by later move events: swidth is the knob width,
	     * barwidth the bar width, and bwidth their difference, which is how far x must reach to
	     * unlock.
	     */
	    private int swidth,bwidth,barwidth;


	    @Override
	    public boolean onTouch(View v, MotionEvent event) 
	    { 
	        if (event.getAction()== MotionEvent.ACTION_DOWN)
	        {
	            float x= event.getX();

	            // Measured on every press, so layout changes between drags are picked up. With a
	            // 300-pixel bar and a 60-pixel knob, bwidth is 240.
	            swidth = findViewById(R.id.finish).getWidth();
	            LayoutParams k = (LayoutParams) findViewById(R.id.finish).getLayoutParams();

	            barwidth = imageBar.getWidth();

	            bwidth = barwidth-swidth;

	                if ((int)event.getX()>=(bwidth) || (int)event.getX()<=0  )
	                {   

	                    k.rightMargin = (int) event.getX();

	                }   


	            // This if/else always decides the margin that the animation below starts from.
	            // With the example widths, x must exceed 300 to pin the margin at 240; otherwise
	            // it resets to 0.
	            if ((int)event.getX()-swidth>(bwidth) )
	            {   

	                k.rightMargin = (bwidth);


	            }
	            else { 
	                // Always move back to center
	                k.rightMargin = 0;
	            }

	           

	                // A press inside the track animates the knob from that margin to the touch
	                // point and holds it there.
	                if (x<bwidth)
	                {
	                    TranslateAnimation slide = new TranslateAnimation(k.rightMargin, x,0,0);
	                    slide.setStartOffset(0);
	                    slide.setDuration(500);
	                    slide.setFillAfter(true);
	                    findViewById(R.id.finish).startAnimation(slide);

	                }

	        }


	        // Runs for every action except ACTION_UP, including the same ACTION_DOWN. Lifting the
	        // finger never unlocks; only a press or move that reaches bwidth does.
	        if (event.getAction()!=MotionEvent.ACTION_UP)
	        {

	            float x = event.getX();



	                // Within the track the knob animates back from x to its start over 500 ms, so
	                // an incomplete drag springs back.
	                if (x<bwidth &&x>0)
	                {
	                    TranslateAnimation slide = new TranslateAnimation(x, 0,0 ,0);
	                    slide.setStartOffset(0);
	                    slide.setDuration(500);
	                    slide.setFillAfter(true);
	                    findViewById(R.id.finish).startAnimation(slide);

	                }



	                   // An x of 250 with bwidth 240 lands here. The sound plays only when it is
	                   // enabled and the ringer is in normal mode. The flag is cleared before
	                   // finish(), so it is already false as the activity closes.
	                   if (x>=bwidth) {
							if (soundsEnabled && !silent)
							{
								mediaP.start();
							}
							speditor.putBoolean("lockscreenisrunning", false);
							speditor.commit();
							finish();
	                   }
	        }



	        // Returning true keeps move and up events coming to this listener.
	        return true;
	    }
	    
	    @Override
	    protected void onDestroy(){

	    	super.onDestroy();
	    	if(mBatInfoReceiver!=null){
		    	unregisterReceiver(mBatInfoReceiver);
	    	}
	    	// Stops both telephony listeners so they no longer call back into this activity.
	    	TelManager.listen(MyListener, PhoneStateListener.LISTEN_NONE);
	    	TelManager.listen(pStateListener, PhoneStateListener.LISTEN_NONE);
	    	// The unlock sound may still be playing when the screen goes: release it once it ends.
	    	mediaP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	    		public void onCompletion(MediaPlayer mp) {
	    			mp.release();
	    		}
	    	});
	    	// If the sound is still playing, the completion listener above releases the player
	    	// instead.
	    	if (!mediaP.isPlaying()) mediaP.release();
	    }

	    
	    @Override
	    public boolean onKeyLongPress(int keyCode, KeyEvent event)
	    {
           // Consumes every long key press.
           return true;
	    }
	    
	    
	    

	@Override
	protected void onPause() {
		// The surface view is paused before the activity itself; onResume restores it after
		// super.onResume.
		msView.onPauseMySurfaceView();
		super.onPause();        	
	}
	
	  @Override
	    public void onResume() {
		    super.onResume();  
		    msView.onResumeMySurfaceView();
		    // Time and carrier are refreshed only here and in onCreate, so the clock shows the
		    // time of the last resume.
		    updateclock();
		    
		        	updateProvider();
		    
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		 
		    kManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		    kLock = kManager.newKeyguardLock(Context.KEYGUARD_SERVICE);
		    
		    kLock.disableKeyguard();
		    speditor.putBoolean("lockscreenisrunning", true);
			speditor.commit();
		    // From here sharedP points to the default preferences, which initPref reads, while
		    // speditor still writes to the private preferences obtained in onCreate.
		    sharedP = PreferenceManager.getDefaultSharedPreferences(this);
		    initPref();

			((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock(Context.KEYGUARD_SERVICE).disableKeyguard();
    }

	  
    public void updateclock() {
    	
    
    	
    	
    	// Uses the default locale: full weekday name, full month name and a two-digit day,
    	// followed by a trailing space.
    	SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");
    	String currentDateandTime = sdf.format(new Date());
    	
    	dateTV
    	.setText((currentDateandTime));
    	
    	SimpleDateFormat sdf1;
    	// A null setting fails the comparison, so a device without the setting shows 24-hour time.
    	// At 14:05 the 12-hour form shows 02:05 with no AM or PM.
    	if ("12".equalsIgnoreCase(Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24)))
    	{
    		 sdf1 = new SimpleDateFormat("hh:mm");
    	}else
    	{
    		sdf1 = new SimpleDateFormat("HH:mm");
    	}
   	 Calendar c = Calendar.getInstance();
   	 
    	 timeTV.setText(""+sdf1.format(c.getTime()));
   

    
    }
    
    public void updateProvider() {
    	//get phone information
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    	String operator = telManager.getNetworkOperatorName();
        
        // Both branches set the text, so an empty operator name clears any earlier carrier label.
        if (operator.length()>0)
        {
        	providertext.setText(""+operator);
        }
        else
        {
        	providertext.setText("");  
        	
        }
    }
    
    
    
    /**
     * Reads level, plugged and scale from the broadcast extras, each defaulting to 0 when missing,
     * and passes them to SetBatteryIcon.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
	    	  @Override
	    	  public void onReceive(Context context, Intent intent) {
	    		  int level = intent.getIntExtra("level", 0);
	    		  int plugged = intent.getIntExtra("plugged", 0);
	    		  int scale = intent.getIntExtra("scale", 0);
	    		
	    	       SetBatteryIcon(findViewById(R.id.imgbattery),level,plugged, scale);
	    	
	    	  }   
    };
    
    
    /**
     * Registered for signal strength changes in onCreate and unregistered in onDestroy.
     */
    private class MyPhoneStateListener extends PhoneStateListener
	{
		/* Get the Signal strength from the provider, each tiome there is an update
		 */
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength)
		{
			super.onSignalStrengthsChanged(signalStrength);
			
			// Runs on each signal update; SetSignalIcon still shows the no-SIM icon if the SIM is
			// absent.
			SetSignalIcon(findViewById(R.id.imgsignalbar),signalStrength.getGsmSignalStrength());
		}

	};

	
	
}
