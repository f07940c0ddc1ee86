package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.io.IOException;

/**
 * Stand-in for the Google Cloud Messaging client, which is not to be had here:
 * it names the type of a received message and hands out a registration token
 * made from this device's id. Nothing is sent to or received from Google.
 */
public class GoogleCloudMessaging {

	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/**
	 * The intent's message type, a plain message when it names none
	 */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}

	/**
	 * Ignores senderIds; the real client registers them with Google's servers.
	 */
	public String register(String... senderIds) throws IOException {
		return "gcm-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
