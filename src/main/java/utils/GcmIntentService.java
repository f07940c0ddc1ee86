package utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import de.calbetor.fussballclub.LiveTickerDetailActitiy;
import de.calbetor.fussballclub.NewsDetailActivity;
import de.calbetor.fussballclub.svlochhausen.R;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GcmIntentService extends IntentService {
	
	public static final int logo_image = R.string.logo_src;
	
    /**
     * Both kinds of message share this id, so a new notification replaces one still shown.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    
    public static final String TAG = "ClubApp.example GCM"; 
    
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        try {
            // Empty extras carry nothing to show. The finally block still releases the wake lock.
            if (!extras.isEmpty()) { 
                // Filter messages based on message type.
                // a send error or deleted messages event carries no club message to show
                if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                		Log.w(TAG, "Send error: " + extras.toString());
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                    Log.w(TAG, "Deleted messages on server: " + extras.toString());
                // If it's a regular GCM message, post a notification.
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    sendNotification(extras);
                
                    Log.i(TAG, "Received: " + extras.toString());
                }
            }
        } finally {
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    // Put the message into a notification and post it.
    private void sendNotification(Bundle bundle) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        
        
        //Neuigkeit oder LiveTicker?
        if (bundle.getString("identifier","0").equals("0")) {
        	
        	 NotificationCompat.Builder mBuilder =
                     new NotificationCompat.Builder(this.getApplicationContext())
                     .setContentTitle(bundle.getString("title"))
                     .setStyle(new NotificationCompat.BigTextStyle()
                     .bigText(bundle.getString("message")))
                     .setContentText(bundle.getString("message"));
        	 
        	 // DEFAULT_ALL adds sound, vibration and lights. Auto-cancel removes the notification
        	 // once tapped.
        	 mBuilder.setDefaults(Notification.DEFAULT_ALL);
        	 mBuilder.setAutoCancel(true);
        	 mBuilder.setSmallIcon(logo_image);
        	 
        	 Intent i = new Intent(this, LiveTickerDetailActitiy.class);
        	 // Integer.parseInt throws NumberFormatException on a missing or non-numeric field, so
        	 // each id must arrive as a decimal string. The exception leaves onHandleIntent after
        	 // finally releases the wake lock.
        	 i.putExtra("livetickerId", Integer.parseInt(bundle.getString("livetickerId")));
             i.putExtra("accountId", Integer.parseInt(bundle.getString("accountId")));
             i.putExtra("teamId", Integer.parseInt(bundle.getString("teamId")));
             i.putExtra("fkColorIndicator", Integer.parseInt(bundle.getString("fkColorIndicator")));
        	
             // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent per target
             // activity. The newest message's extras overwrite those of an earlier one.
             PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
             mBuilder.setContentIntent(contentIntent);
             mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        	 
        } else {
        	
        	 NotificationCompat.Builder mBuilder =
                     new NotificationCompat.Builder(this.getApplicationContext())
                     .setContentTitle(bundle.getString("title"))
                     .setStyle(new NotificationCompat.BigTextStyle()
                     .bigText(bundle.getString("untertitle")))
                     .setContentText(bundle.getString("untertitle"));
        	 
        	 mBuilder.setDefaults(Notification.DEFAULT_ALL);
        	 mBuilder.setAutoCancel(true);
        	 mBuilder.setSmallIcon(logo_image);
        	 
        	 Intent i = new Intent(this, NewsDetailActivity.class);
        	 // The news branch reads different keys from the live ticker: fkIndicatorColor rather
        	 // than fkColorIndicator, with the text taken from untertitle.
        	 i.putExtra("teamId", Integer.parseInt(bundle.getString("teamId")));
        	 i.putExtra("newsId", Integer.parseInt(bundle.getString("newsId")));
        	 i.putExtra("fkIndicatorColor", Integer.parseInt(bundle.getString("fkIndicatorColor")));
        	 
        	 PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
             mBuilder.setContentIntent(contentIntent);
             mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        	
        }
        
       
    }
}
