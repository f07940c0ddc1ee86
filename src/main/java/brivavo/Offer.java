/*
 * Serializable happy-hour offer holding start and end times as strings, a weekday number, drink,
 * top-offer and productive flags, and optionally its Location. Each Date getter hands the string
 * to Utils.StringToDate on every call, and compareTo orders offers by that start. The two status
 * checks shift the current time to CET when the default zone is not Europe/Berlin, move the parsed
 * times onto today's date, then compare them with now.
 */
package brivavo;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import util.Utils;

/**
 * Offer = Happy Hour
 * 
 */
public class Offer implements Serializable, Comparable<Offer> {
  private String Titel;
  private String Beschreibung;
  private int HappyHourId;
  private String Endzeit;
  private String Startzeit;
  private int fkAccount;
  private int fkLocation;
  private int fkWochentag;
  private int isDrink;
  private boolean isTopOffer;
  private Location location;
  private boolean isProductive;

  public boolean isToday() {
    // Only exact equality with Utils.getWochentag() counts, so both sides must use the same
    // weekday numbering.
    if (fkWochentag == Utils.getWochentag()) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isNowOrInFurute() {
    GregorianCalendar calendar = new GregorianCalendar();
    Date now = new Date();
    long timeOffset = 0;
    System.out.println("TimeZone: " + calendar.getTimeZone().getID());
    if (!calendar.getTimeZone().getID().equals("Europe/Berlin")) {
      final TimeZone zone = TimeZone.getTimeZone("CET");
      // This is the CET offset minus the default zone's offset at this instant; with a UTC default
      // in winter it is 3,600,000 ms, so now moves one hour ahead and the deprecated Date getters
      // below read the CET wall clock.
      timeOffset = zone.getOffset(now.getTime()) - calendar.getTimeZone().getOffset(now.getTime());
      System.out.println("NOW: " + timeOffset);
      now.setTime(now.getTime() + timeOffset);
      System.out.println(now);
    }

    Date offerEndDate = getEnddate();
    // An end hour below 6 with a start hour above 6 marks an offer that runs past midnight, so its
    // end goes on tomorrow's date; e.g. 20:00 to 02:00 checked at 23:00 stays true until 02:00. A
    // start hour of exactly 6 takes the same-day branch.
    if (offerEndDate.getHours() < 6 && getStartdate().getHours() > 6) {
      offerEndDate.setDate(now.getDate() + 1);
      offerEndDate.setMonth(now.getMonth());
      offerEndDate.setYear(now.getYear());
    } else {
      offerEndDate.setDate(now.getDate());
      offerEndDate.setMonth(now.getMonth());
      offerEndDate.setYear(now.getYear());
    }

    // Only a passed end gives false; an offer that has not started yet still counts.
    if (now.after(offerEndDate)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int compareTo(Offer another) {
    // Only the start time matters, so offers with equal starts compare as 0 whatever their other
    // fields; sorting puts the earliest start first.
    if (getStartdate().after(another.getStartdate()))
      return 1;
    if (getStartdate().before(another.getStartdate()))
      return -1;
    return 0;
  }

  public String getStartTimeAsString() {
    return Utils.getFormattedTimeString(getStartdate());
  }

  public String getEndTimeAsString() {
    return Utils.getFormattedTimeString(getEnddate());
  }

  public Date getStartdate() {
    return Utils.StringToDate(Startzeit);
  }

  public Date getEnddate() {
    return Utils.StringToDate(Endzeit);
  }

  public boolean isGreenStatus() {
    boolean isGreen = false;
    GregorianCalendar calendar = new GregorianCalendar();
    Date now = new Date();
    long timeOffset = 0;
    System.out.println("TimeZone: " + calendar.getTimeZone().getID());
    if (!calendar.getTimeZone().getID().equals("Europe/Berlin")) {
      final TimeZone zone = TimeZone.getTimeZone("CET");
      timeOffset = zone.getOffset(now.getTime()) - calendar.getTimeZone().getOffset(now.getTime());
      System.out.println("NOW: " + timeOffset);
      now.setTime(now.getTime() + timeOffset);
    }

    Date offerEndDate = getEnddate();
    offerEndDate.setDate(now.getDate());
    offerEndDate.setMonth(now.getMonth());
    offerEndDate.setYear(now.getYear());
    Date offerStartDate = getStartdate();
    offerStartDate.setDate(now.getDate());
    offerStartDate.setMonth(now.getMonth());
    offerStartDate.setYear(now.getYear());

    Date hDate = new Date();
    hDate.setHours(6);

    // hDate is today at hour 6 with the current minutes kept; green needs the matching weekday
    // plus either now strictly between start and end, or now after start with an end before hDate,
    // e.g. 20:00 to 02:00 at 23:00 passes only the second test.
    if (getFkWochentag() == Utils.getWochentag() && ((now.before(offerEndDate) && now.after(offerStartDate)) || (now.after(offerStartDate) && offerEndDate.before(hDate)))) {
      isGreen = true;
    }
    return isGreen;
  }

  public int getHappyHourId() {
    return HappyHourId;
  }

  public void setHappyHourId(int happyHourId) {
    HappyHourId = happyHourId;
  }

  public void setStartzeit(String startzeit) {
    Startzeit = startzeit;
  }

  public void setEndzeit(String endzeit) {
    Endzeit = endzeit;
  }

  public int getFkWochentag() {
    return fkWochentag;
  }

  public void setFkWochentag(int fkWochentag) {
    this.fkWochentag = fkWochentag;
  }

  public String getTitel() {
    return Titel;
  }

  public void setTitel(String titel) {
    Titel = titel;
  }

  public String getBeschreibung() {
    return Beschreibung;
  }

  public void setBeschreibung(String beschreibung) {
    Beschreibung = beschreibung;
  }

  /**
   * Any non-zero isDrink means drink and isMeal is its exact opposite, so each offer is exactly
   * one of the two.
   */
  public boolean isDrink() {
    return isDrink == 0 ? false : true;
  }

  /*
   * 0 if meal, everything else if drink
   */
  public void setDrink(int isDrink) {
    this.isDrink = isDrink;
  }

  public boolean isMeal() {
    return isDrink == 0 ? true : false;
  }

  public boolean isProductive() {
    return isProductive;
  }

  public void setProductive(boolean isProductive) {
    this.isProductive = isProductive;
  }

  public int getFkLocation() {
    return fkLocation;
  }

  public void setFkLocation(int fkLocation) {
    this.fkLocation = fkLocation;
  }

  public boolean isTopOffer() {
    return isTopOffer;
  }

  public void setTopOffer(boolean isTopOffer) {
    this.isTopOffer = isTopOffer;
  }

  public int getFkAccount() {
    return fkAccount;
  }

  public void setFkAccount(int fkAccount) {
    this.fkAccount = fkAccount;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }
}
