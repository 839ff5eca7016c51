/*
 * Turns local broadcasts from push messages into Android notifications, and for some message kinds
 * updates stored state first. registerAllListeners attaches one BroadcastReceiver per message kind
 * to the LocalBroadcastManager of the injected context, and each receiver is selected by
 * ACTION_SEND plus its own category. Most receivers build an intent to SplashScreen that carries a
 * TARGET_ACTIVITY class name. They wrap it in a PendingIntent keyed by a fixed id from Constants
 * and pass it to NotificationUtils on a channel. Contract services, surgery info, pending services
 * and token-refresh failures are saved before notifying, and the changed user or surgery info is
 * pushed to the injected observers. Injection must finish before registerAllListeners runs,
 * because every registration reads the context field.
 */
package com.zalronor.android.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.content.news.NewsFragment;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.zalronor_user.UserUpdates;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observer;

public class RemoteNotificationConfiguration {

	/**
	 * Used for the broadcast manager registrations and for loading connection preferences in
	 * getCurrentUser; inside each onReceive the parameter of the same name shadows it, so handlers
	 * work with the Context passed to them.
	 */
	@Inject
	Context context;

	/**
	 * Receives the user object after a contract service availability change has been written to
	 * preferences and the database.
	 */
	@Inject
	@UserUpdates
	Observer<UserData> userUpdates;

	/**
	 * Only passed to Tools.saveUser together with the user table.
	 */
	@Inject
	DbConnectedObjectTable connectedObjectTable;

	/**
	 * Resolves the current user from the stored connection and is also passed to Tools.saveUser.
	 */
	@Inject
	DbUserTable userTable;

	/**
	 * Every receiver that shows something ends with a call on this helper.
	 */
	@Inject
	NotificationUtils notificationUtils; 
	
	/**
	 * Receives surgery info after a surgery or anaesthesia date update is saved; the discharge
	 * handler does not emit to it.
	 */
	@Inject
	Observer<SurgeryInfo> surgeryInfoObserver;

	/**
	 * Fields are filled by injection after this empty constructor returns, so nothing here may use
	 * them.
	 */
	@Inject
	public RemoteNotificationConfiguration() {
	}

	/**
	 * Overwritten on every getCurrentUser call with the freshly loaded connection; it is shared by
	 * all receivers but read only there.
	 */
	private UserConnectionData currentUserConnection;

	/**
	 * Each call registers a new set of receiver objects, and nothing here unregisters them, so a
	 * second call makes each matching broadcast handled once per call.
	 */
	public void registerAllListeners() {

		registerNewsReminderListener();
		registerContractServiceListener();
		registerServiceReminderListener();
		registerUncompletedMedicalHistoryListener();
		registerSurgeryUpdateListener();
		registerSurgeryMonitoringClosedListener();
		registerHealthscoreExpirationListener();
		registerNewServicesListener();
		registerSurgeryUnhandledSymptoms();
		registerAnaesthesiaConsultationDateUpdateListener();
		registerOTPNotification();
		registerDataProviderRefreshTokenFailed();
	}

	/**
	 * Records a data provider token refresh failure for the user and posts a notification that
	 * opens the data sources screen.
	 */
	private void registerDataProviderRefreshTokenFailed() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The provider is resolved from its string id so that its display name resource
				// can fill the message template.
				Providers providerId = Providers.getEnum(context, intent.getStringExtra("providerId"));
				// Must hold a UUID in standard text form, because UUID.fromString parses it below
				// before the notification is built.
				String userId = intent.getStringExtra("userId");

				String contentMessage = context.getString(R.string.token_refresh_failed_notification_message, context.getString(providerId.getDisplayResId()));

				// The same id is used as the PendingIntent request code; with FLAG_UPDATE_CURRENT
				// a later broadcast reuses the existing PendingIntent and replaces its extras.
				final int notificationId = Constants.NOTIFICATION_REQUEST_DATA_PROVIDER_ACCESS_FAILURE;

				// Register the failure in the user preferences
				UserPreferences.registerDataSourceTokenRefreshFailed(context, UUID.fromString(userId), providerId);

				// The tap always goes through SplashScreen, which receives the real destination as
				// a class-name string rather than a class reference.
				Intent splashScreenIntent = new Intent(context, SplashScreen.class);
				// Add an extra to indicate to the splash screen that the intent is coming from a notification
				splashScreenIntent.putExtra("NOTIFICATION", true);
				splashScreenIntent.putExtra("TARGET_ACTIVITY", DataSourcesActivity.class.getCanonicalName());

				// FLAG_UPDATE_CURRENT makes the PendingIntent carry this broadcast's extras rather
				// than those from an earlier one with the same id.
				PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, splashScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, contentMessage, notificationId, contentIntent);
			}

		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				// The anonymous IntentFilter subclass adds its category in an instance
				// initializer; a broadcast matches when its action is ACTION_SEND and each of its
				// categories is in this filter, so the sender must set this category to reach this
				// receiver.
				addCategory("ZALRONOR_CAT_DATA_PROVIDER_ACCESS_FAILURE");
			}
		});
	}

	/**
	 * Posts a news notification titled with the pushed title that opens the article given by
	 * urlSegment.
	 */
	private void registerNewsReminderListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String contentId = intent.getStringExtra("urlSegment");
				String contentTitle = intent.getStringExtra("title");

				final int notificationId = Constants.NOTIFICATION_REQUEST_NEWS;

				Intent contentIntent = new Intent(context, SplashScreen.class);
				// The folder extra combines the API content route with the article's url segment
				// so the news screen can locate the article.
				NewsFragment.addFolderExtra(contentIntent, ZalronorNetUtils.getApiRoutes().getContent(), contentId);
				contentIntent.putExtra("INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION", true);
				// Add an extra to indicate which activity will get started by SplashScreen
				contentIntent.putExtra("TARGET_ACTIVITY", NewsShellActivity.class.getCanonicalName());

				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// Uses the news-specific helper and channel, with the title as the text.
				notificationUtils.addNewsNotification(context, ZalronorNotificationChannel.NEWS, contentTitle, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_NEWS");
			}
		});
	}

	/**
	 * Posts a reminder only when the pushed service type maps to an assistance call the current
	 * user can actually dial.
	 */
	private void registerServiceReminderListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Null when no user is stored for the saved connection, in which case the
				// broadcast is dropped.
				final UserData user = getCurrentUser();

				if (user != null) {
					
					String type = intent.getStringExtra("serviceType");
					String message = intent.getStringExtra("alert");

					final int notificationId = Constants.NOTIFICATION_REQUEST_SERVICE_REMINDER;

					Intent contentIntent = new Intent(context, SplashScreen.class);
					// Add an extra to indicate to the splash screen that the intent is coming from a
					// notification
					contentIntent.putExtra("NOTIFICATION", true);

					// Zero means no menu item matched; generated resource ids are nonzero, so a
					// real item can never look like this value.
					int targetMenuItem = 0;

					// Each branch needs three things: the type matches, the user has that service,
					// and its phone number is non-empty. For example, a stress reminder for a user
					// whose stress service has an empty number fails here, matches none of the
					// later types, and leaves zero.
					if (Tools.areEqual(type, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS.id)
							&& user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS) != null && !Tools.isNullOrEmpty(user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS).getPhoneNumber())) {
						targetMenuItem = R.id.sliding_menu_assistance_call_stress;
					} else if (Tools.areEqual(type, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE.id)
							&& user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE) != null && !Tools.isNullOrEmpty(user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE).getPhoneNumber())) {
						targetMenuItem = R.id.sliding_menu_assistance_call_bloodpressure;
					} else if ((Tools.areEqual(type, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION.id) 
								&& user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION) != null && !Tools.isNullOrEmpty(user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION).getPhoneNumber())
								) || 
							(Tools.areEqual(type, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL.id)
									&& user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL) != null && !Tools.isNullOrEmpty(user.zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL).getPhoneNumber()))) {
						// Nutrition and general assistance reminders both open the nutrition call
						// menu item.
						targetMenuItem = R.id.sliding_menu_assistance_call_nutrition;
					}

					// Without a matching, dialable service no notification is posted at all.
					if (targetMenuItem != 0) {
						contentIntent.putExtra("TARGET_ACTIVITY", HomeActivity.class.getCanonicalName());
						contentIntent.putExtra("ZALRONOR_MENU_ID", targetMenuItem);
						PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
						notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message, notificationId, pendingIntent);
					}
				}
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_SERVICE_REMINDER");
			}
		});
	}

	/**
	 * Applies a pushed availability change to one of the current user's contract services,
	 * persists it and emits the updated user; no notification is shown.
	 */
	private void registerContractServiceListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String type = intent.getStringExtra("serviceType");
				String availableString = intent.getStringExtra("available");
				
				// Only the exact lowercase text true marks the service available; the text copy
				// exists just for the log line.
				String availableText = "false";
				boolean available = false;
				if(availableString.equals("true")) {
					availableText = "true";
					available = true;
				}

				Qlog.d(RemoteNotificationConfiguration.class, "Receive contract service push for service '" + type + "' (available=" + availableText + ")");

				UserData user = getCurrentUser();

				// Without a stored user for the saved connection there is nothing to update.
				if (user == null) {
					return;
				}
				// The service is looked up by the id resolved from serviceType on the user object
				// loaded for the current connection.
				final ZalronorService zalronorService = user.zalronorServiceByType(BusinessServiceId.from(type));
				if (zalronorService == null) {
					// The user has no service of that type
					return;
				}

				// Mutates the service held inside the user object, so both save steps below write
				// the new flag.
				zalronorService.setAvailable(available);

				// Persist that state
				ConnectionPreferences.saveContractServices(context, user.getZalronorServices().asList());

				// Saving happens before the emit so observers reacting to the update read
				// persisted state.
				Tools.saveUser(context, userTable, connectedObjectTable, user, null);

				// Notify listeners of the update
				userUpdates.onNext(user);
				
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_CONTRACT_SERVICE");
			}
		});
	}

	/**
	 * Posts the pushed alert text with a tap that opens the health profile view.
	 */
	private void registerUncompletedMedicalHistoryListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String message = intent.getStringExtra("alert");

				final int notificationId = Constants.NOTIFICATION_REQUEST_UNCOMPLETED_MEDICAL_HISTORY;

				Intent contentIntent = new Intent(context, SplashScreen.class);
				// Add an extra to indicate to the splash screen that the intent is coming from a
				// notification
				contentIntent.putExtra("NOTIFICATION", true);

				contentIntent.putExtra("TARGET_ACTIVITY", HealthProfileViewActivity.class.getCanonicalName());
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_UNCOMPLETED_MEDICAL_HISTORY");
			}
		});
	}

	/**
	 * Stores new surgery and convocation dates in the saved surgery info, emits it, and posts a
	 * notification naming the location and both dates.
	 */
	private void registerSurgeryUpdateListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String scheduledDateString = intent.getStringExtra("scheduled-date");
				String convocationDateString = intent.getStringExtra("convocationDate");
				// Both dates are required; missing either leaves stored state untouched and shows
				// nothing.
				if (scheduledDateString == null || convocationDateString == null) {
					// Cannot display notification
					return;
				}
				
				// A stored surgery is required too, since the update edits the existing surgery
				// info.
				UserConnectionData connection = ConnectionPreferences.load(context);
				if (connection.getSurgeryInfo() == null) {
					// Cannot display notification if no current surgery
					return;
				}

				// Both strings are parsed before anything is changed, so a malformed date makes
				// Joda throw while the stored surgery info is still untouched.
				DateTime scheduledDate = DateTime.parse(scheduledDateString);
				DateTime convocationDate = DateTime.parse(convocationDateString);
				
				/*
				 * Update local information
				 */
				SurgeryInfo surgeryInfo = connection.getSurgeryInfo();

				// The surgery info is edited in place, then that same object is saved and emitted.
				surgeryInfo.setSurgeryDate(scheduledDate);
				surgeryInfo.setConvocationDate(convocationDate);
				
				// Persist that state in the prefs
				ConnectionPreferences.saveSurgeryInfo(context, surgeryInfo);
				
				// Observers get the object just saved, so UI and preferences agree.
				surgeryInfoObserver.onNext(surgeryInfo);
				
				
				// The intent to be send when the user clicks on the notification
				Intent targetIntent = new Intent(context, SplashScreen.class);
				// This tap intent carries only this flag, with no TARGET_ACTIVITY extra, unlike
				// the reminder handlers.
				targetIntent.putExtra("INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION", true);

				// The notification identifier to be used
				final int notificationId = Constants.NOTIFICATION_REQUEST_SURGERY_UPDATE_PUSH;

				// Create the pending intent for the notification
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// The dates are converted to the device's default zone and formatted with the
				// pattern from resources; the template takes the location name, then the scheduled
				// date, then the convocation date.
				String notificationMessage = context.getString(R.string.surgery_date_update_notification,
						surgeryInfo.getLocationName(),scheduledDate.withZone(DateTimeZone.getDefault())
						.toString(context.getString(R.string.zalronor_txt_medium_date_time_format)),
						convocationDate.withZone(DateTimeZone.getDefault())
						.toString(context.getString(R.string.zalronor_txt_medium_date_time_format)));
				
				// Surgery-related notifications go to the SURGERY channel with their own fixed id.
				notificationUtils.addNotification(context, ZalronorNotificationChannel.SURGERY, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_SURGERY_UPDATE");
			}
		});
	}
	
	/**
	 * Same flow as the surgery update, for the anaesthesia consultation date alone.
	 */
	private void registerAnaesthesiaConsultationDateUpdateListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String anaesthesiaConsultationDateString = intent.getStringExtra("anaesthesiaConsultationDate");
				if (anaesthesiaConsultationDateString == null) {
					// Cannot display notification
					return;
				}
				
				UserConnectionData connection = ConnectionPreferences.load(context);
				if (connection.getSurgeryInfo() == null) {
					// Cannot display notification if no current surgery
					return;
				}

				// Parsed before the surgery info changes, so a malformed date throws without
				// altering stored state.
				DateTime anaesthesiaConsultationDate = DateTime.parse(anaesthesiaConsultationDateString);
				
				/*
				 * Update local information
				 */
				SurgeryInfo surgeryInfo = connection.getSurgeryInfo();

				surgeryInfo.setAnaesthesiaConsultationDate(anaesthesiaConsultationDate);
				
				// Persist that state in the prefs
				ConnectionPreferences.saveSurgeryInfo(context, surgeryInfo);
				
				surgeryInfoObserver.onNext(surgeryInfo);
				
				
				// The intent to be send when the user clicks on the notification
				Intent targetIntent = new Intent(context, SplashScreen.class);
				targetIntent.putExtra("INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION", true);

				// The notification identifier to be used
				final int notificationId = Constants.NOTIFICATION_REQUEST_ANAESTHESIA_DATE_UPDATE_PUSH;

				// Create the pending intent for the notification
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// The template takes the location name and the anaesthesia consultation date
				// converted to the device zone.
				String notificationMessage = context.getString(R.string.surgery_anaesthesia_date_update_notification,
						surgeryInfo.getLocationName(),anaesthesiaConsultationDate.withZone(DateTimeZone.getDefault())
						.toString(context.getString(R.string.zalronor_txt_medium_date_time_format)));
				
				notificationUtils.addNotification(context, ZalronorNotificationChannel.SURGERY, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_ANAESTHESIA_DATE_UPDATE");
			}
		});
	}
	
	/**
	 * Records patient discharge and the deactivated services in the saved surgery info, then posts
	 * the pushed alert.
	 */
	private void registerSurgeryMonitoringClosedListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The raw extra is read because the flag may arrive as a Boolean or as text.
				Object patientDischargedObject = intent.getExtras().get("patientDischarged");

				if (patientDischargedObject == null) {
					// Cannot display notification
					return;
				}
				
				
				boolean patientDischarged = false;
				
				// A Boolean is used as is; text goes through Boolean.parseBoolean, so true in any
				// letter case gives true and any other text gives false; any other type stays
				// false.
				if (patientDischargedObject instanceof Boolean) {
					patientDischarged = (boolean)patientDischargedObject;
				} else if (patientDischargedObject instanceof String) {
					patientDischarged = Boolean.parseBoolean((String)patientDischargedObject);
				}
				
				
				// Starts empty, so an absent or unexpected extra still yields an empty, non-null
				// list.
				List<String> deactivatedServices = Lists.newArrayList();
				
				Object deactivatedServicesObject = intent.getExtras().get("deactivatedServices");
				
				// The services arrive either as a String array or as JSON array text, which Gson
				// parses into a String array before copying.
				if (deactivatedServicesObject instanceof String[]) {
					deactivatedServices.addAll(Arrays.asList((String[])deactivatedServicesObject));
				} else if (deactivatedServicesObject instanceof String) {
					deactivatedServices.addAll(Arrays.asList((String[]) ZalronorNetUtils.getZalronorGson()
							.fromJson((String) deactivatedServicesObject, new TypeToken<String[]>(){}.getType())));
				}

				
				UserConnectionData connection = ConnectionPreferences.load(context);
				
				// No connection means no notification either, unlike a missing surgery below.
				if (connection == null) {
					// Cannot display notification if no current connection info
					return;
				}

				
				SurgeryInfo surgeryInfo = connection.getSurgeryInfo();

				// Without surgery info the notification is still posted, but nothing is saved.
				if (surgeryInfo != null) {
					// The value returned by withPatientDischarged is what gets saved, so the
					// reassignment is needed.
					surgeryInfo = surgeryInfo.withPatientDischarged(patientDischarged, deactivatedServices);
					
					// Persist that state in the prefs
					ConnectionPreferences.saveSurgeryInfo(context, surgeryInfo);
				}
				
				// The intent to be send when the user clicks on the notification
				Intent targetIntent = new Intent(context, SplashScreen.class);
				targetIntent.putExtra("INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION", true);

				// The notification identifier to be used
				final int notificationId = Constants.NOTIFICATION_REQUEST_SURGERY_PATIENT_DISCHARGED_PUSH;

				// Create the pending intent for the notification
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// The message is the pushed alert text rather than a local template.
				String notificationMessage = intent.getStringExtra("alert");
				
				notificationUtils.addNotification(context, ZalronorNotificationChannel.SURGERY, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_SURGERY_MONITORING_CLOSED");
			}
		});
	}
	
	/**
	 * Posts a fixed message that opens the health scoreboard; the broadcast's extras are not read.
	 */
	private void registerHealthscoreExpirationListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				Intent contentIntent = new Intent(context, SplashScreen.class);
				// Add an extra to indicate to the splash screen that the intent is coming from a
				// notification
				contentIntent.putExtra("NOTIFICATION", true);

				contentIntent.putExtra("TARGET_ACTIVITY", HealthScoreboardActivity.class.getCanonicalName());

				// The notification identifier to be used
				final int notificationId = Constants.NOTIFICATION_REQUEST_HEALTHSCORE_EXPIRATION;

				// Create the pending intent for the notification
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// The text comes only from a string resource.
				String notificationMessage = context.getString(R.string.health_scoreboard_expiration_notification);
				
				notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_HEALTHSCORE_EXPIRATION");
			}
		});
	}
	
	/**
	 * Saves the service types offered for a contract as pending for the user, then posts the alert
	 * that opens the home screen.
	 */
	private void registerNewServicesListener() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String notificationMessage = intent.getStringExtra("alert");

				final int notificationId = Constants.NOTIFICATION_REQUEST_NEW_SERVICES_TO_ACTIVATE;

				Intent contentIntent = new Intent(context, SplashScreen.class);
				// Add an extra to indicate to the splash screen that the intent is coming from a
				// notification
				contentIntent.putExtra("NOTIFICATION", true);

				contentIntent.putExtra("TARGET_ACTIVITY", HomeActivity.class.getCanonicalName());

				// Both values are read as raw extras and cast to String.
				String contractCode = (String) intent.getExtras().get("contractCode");
				String userId = (String) intent.getExtras().get("userId");
				List<String> serviceTypes = Lists.newArrayList();
				
				// Same array-or-JSON handling as for deactivated services; other types leave the
				// list empty.
				Object serviceTypeObject = intent.getExtras().get("serviceTypes");
				
				if (serviceTypeObject instanceof String[]) {
					serviceTypes.addAll(Arrays.asList((String[])serviceTypeObject));
				} else if (serviceTypeObject instanceof String) {
					serviceTypes.addAll(Arrays.asList((String[]) ZalronorNetUtils.getZalronorGson()
							.fromJson((String) serviceTypeObject, new TypeToken<String[]>(){}.getType())));
				}

				// Stored as a pair of service types and contract code, keyed by the user id,
				// before the notification, so the pending services exist even if the user never
				// taps it.
				ConnectionPreferences.savePendingServices(context,
						new Pair<List<String>, String>(serviceTypes, contractCode), userId);

				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_NEW_SERVICES_TO_ACTIVATE");
			}
		});
	}
	
	/**
	 * Posts the alert and hands the reported symptoms to the home screen so it can show an
	 * unhandled symptoms alert.
	 */
	private void registerSurgeryUnhandledSymptoms() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String notificationMessage = intent.getStringExtra("alert");
				
				String symptomsTextJson = intent.getStringExtra("symptoms");
				// With a raw List target Gson builds an ArrayList, which the ArrayList cast when
				// adding the extra relies on.
				List<String> symptoms = new Gson().fromJson(symptomsTextJson, List.class);
				
				final int notificationId = Constants.NOTIFICATION_REQUEST_UNHANDLED_SYMPTOMS;

				Intent contentIntent = new Intent(context, SplashScreen.class);
				// Add an extra to indicate to the splash screen that the intent is coming from a
				// notification
				contentIntent.putExtra("NOTIFICATION", true);
				contentIntent.putExtra("TARGET_ACTIVITY", HomeActivity.class.getCanonicalName());
				// Tells the home screen to show the symptoms alert, with the symptom texts passed
				// alongside.
				contentIntent.putExtra("INTENT_EXTRA_DISPLAY_UNHANDLED_SYMPTOMS_ALERT", true);
				contentIntent.putStringArrayListExtra("symptoms", (ArrayList<String>) symptoms);

				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_UNHANDLED_SYMPTOMS");
			}
		});
	}
	
	/**
	 * Posts the pushed one-time-password message on the SECURITY channel.
	 */
	private void registerOTPNotification() {
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				
				String notificationMessage = intent.getStringExtra("alert");
				
				final int notificationId = Constants.NOTIFICATION_REQUEST_OTP_NOTIFICATION;
				
				// The tap intent names no component and carries no extras, so it does not route
				// through SplashScreen.
				final Intent targetIntent = new Intent();
				
				// Unlike the other handlers, this PendingIntent is also marked immutable.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				
				notificationUtils.addNotification(context, ZalronorNotificationChannel.SECURITY, notificationMessage, notificationId, pendingIntent);
			}
		}, new IntentFilter(Intent.ACTION_SEND) {
			{
				addCategory("ZALRONOR_CAT_OTP_NOTIFICATION");
			}
		});
	}

	/**
	 * Reloads the connection from preferences on each call, keeps it in the shared field and looks
	 * up the matching user, which may be null; both callers check for that.
	 */
	private UserData getCurrentUser() {
		currentUserConnection = ConnectionPreferences.load(context);
		return userTable.getUser(currentUserConnection);
	}
}
