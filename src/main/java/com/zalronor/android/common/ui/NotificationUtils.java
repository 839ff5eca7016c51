package com.zalronor.android.common.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.notification.ZalronorNotificationChannel;

import javax.inject.Inject;

/**
 * Stateless helper that posts notifications; the injectable no-argument constructor lets callers
 * receive it through dependency injection.
 */
public class NotificationUtils {

	@Inject
	public NotificationUtils() {

	}

	/**
	 * Add a new message notification to the device notification area, it will also trigger a vibration and a sound if
	 * the user has not disabled it in his settings
	 *
	 * @param context
	 *            the current application context
	 * @param zalronorNotificationChannelType
	 *            the {@link ZalronorNotificationChannel} type of the created notification
	 * @param title
	 *            the notification title
	 * @param message
	 *            the notification message
	 * @param notificationId
	 *            the notification id this is important if to want to cancel the notification later
	 * @param pendingIntent
	 *            the pending intent fired when user clicks on the notification
	 */
	private void addNotification(Context context, ZalronorNotificationChannel zalronorNotificationChannelType, int notificationId, String title,
			String message, PendingIntent pendingIntent) {
		// Big-text style lets a long message expand beyond the single line shown by
		// setContentText, repeating the title in the expanded view.
		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.setBigContentTitle(title);
		bigTextStyle.bigText(message);

		// Auto-cancel removes the notification once tapped; every notification shares one group
		// key, so the system may bundle them together.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                zalronorNotificationChannelType.getChannelId()).setAutoCancel(true).setGroup("com.zalronor.android")
				.setContentTitle(title).setContentText(message).setStyle(bigTextStyle)
				.setSmallIcon(R.drawable.ic_notif_small)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setVibrate(Constants.NOTIFICATION_VIBRATION_PATTERN)
				.setLights(Constants.NOTIFICATION_LIGHT_COLOR, Constants.NOTIFICATION_LIGHT_ON,
						Constants.NOTIFICATION_LIGHT_OFF);

		// Without a content intent, tapping the notification only dismisses it, because
		// auto-cancel is set.
		notificationBuilder.setContentIntent(pendingIntent);

		// Builds the notification and issues it.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with an id already shown replaces that notification instead of adding a
		// second one.
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	/**
	 * Add a new message notification to the device notification area, it will also trigger a vibration and a sound if
	 * the user has not disabled it in his settings
	 *
	 * @param context
	 *            the current application context
	 * @param zalronorNotificationChannelType
	 *            the {@link ZalronorNotificationChannel} type of the created notification
	 * @param message
	 *            the notification message
	 * @param notificationId
	 *            the id of the created notification
	 * @param pendingIntent
	 *            the pending intent fired when user clicks on the notification
	 */
	public void addNotification(Context context, ZalronorNotificationChannel zalronorNotificationChannelType, String message,
			int notificationId, PendingIntent pendingIntent) {
		// Message notifications always use the app name as title; only the body varies.
		addNotification(context, zalronorNotificationChannelType, notificationId, context.getString(R.string.app_name), message,
				pendingIntent);
	}

	/**
	 * Add a new news notification to the device notification area, it will also trigger a vibration and a sound if the
	 * user has not disabled it in his settings
	 *
	 * @param context
	 *            the current application context
	 * @param zalronorNotificationChannelType
	 *            the {@link ZalronorNotificationChannel} type of the created notification
	 * @param message
	 *            the notification message
	 * @param notificationId
	 *            the id of the created notification
	 * @param pendingIntent
	 *            the pending intent fired when user clicks on the notification
	 */
	public void addNewsNotification(Context context, ZalronorNotificationChannel zalronorNotificationChannelType, String message,
			int notificationId, PendingIntent pendingIntent) {
		// Same as addNotification, but titled with the news string so news entries read
		// differently.
		addNotification(context, zalronorNotificationChannelType, notificationId, context.getString(R.string.news_notification_title),
				message, pendingIntent);
	}
}
