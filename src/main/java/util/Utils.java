package util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

	/**
	 * Gson for the backend's JSON, with its dates as yyyy-MM-dd HH:mm:ss
	 */
	public static Gson CreateJsonBuilder() {
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}

	public static String getFormattedDateTimeString(Date date) {
		return new SimpleDateFormat("dd.MM.yyyy").format(date);
	}

	public static String getFormattedTimeString(Date date) {
		return new SimpleDateFormat("HH:mm").format(date);
	}

	/**
	 * The time of day of an offer, given as HH:mm:ss
	 */
	public static Date StringToDate(String time) {
		try {
			return new SimpleDateFormat("HH:mm:ss").parse(time);
		} catch (ParseException e) {
			throw new IllegalArgumentException("no time of day: " + time, e);
		}
	}

	/**
	 * Today as Offer.fkWochentag counts it: 1 = Montag ... 7 = Sonntag
	 */
	public static int getWochentag() {
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}
}
