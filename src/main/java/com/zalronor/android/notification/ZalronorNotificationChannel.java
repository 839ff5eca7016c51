/*
 * Defines the app's notification channels, each binding a fixed channel id string to
 * string-resource ids for its user-visible name and description and a NotificationManager
 * importance level. NEWS and GENERAL use IMPORTANCE_HIGH, while SURGERY and SECURITY use
 * IMPORTANCE_MAX.
 */
package com.zalronor.android.notification;

import android.app.NotificationManager;

import com.zalronor.android.R;

public enum ZalronorNotificationChannel {
    NEWS("zalronor_news_channel", R.string.channel_name_news, R.string.channel_description_news, NotificationManager.IMPORTANCE_HIGH),
    SURGERY("zalronor_surgery_channel", R.string.channel_name_surgery, R.string.channel_description_surgery, NotificationManager.IMPORTANCE_MAX),
    GENERAL("zalronor_general_channel", R.string.channel_name_general, R.string.channel_description_general, NotificationManager.IMPORTANCE_HIGH),
    SECURITY("zalronor_security_channel", R.string.channel_name_security, R.string.channel_description_security, NotificationManager.IMPORTANCE_MAX);

    /**
     * The id Android uses to identify the channel, so renaming it makes a separate channel rather
     * than updating this one.
     */
    private String channelId;
    /**
     * A resource id, not text; it must be resolved through a Context before being shown.
     */
    private int name;
    private int description;
    /**
     * One of the NotificationManager IMPORTANCE_ constants passed in by each constant above.
     */
    private int importance;

    ZalronorNotificationChannel(String channelId, int name, int description, int importance) {
        this.channelId = channelId;
        this.name = name;
        this.description = description;
        this.importance = importance;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public int getName() {
        return this.name;
    }

    public int getDescription() {
        return this.description;
    }

    public int getImportance() {
        return this.importance;
    }


}
