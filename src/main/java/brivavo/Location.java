/*
 * Serializable data holder for a place's title, address, contact details, opening hours,
 * description, logo URL, coordinates, productive flag and the fkOrt and fkAccount numbers, all
 * read and written through plain getters and setters with no checks. Two methods parse the packed
 * opening-hours and description strings into insertion-ordered key/value maps; both call split
 * directly on the field, so that field must be set beforehand.
 */
package brivavo;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Model für die Location eines Accounts
 * 
 */
public class Location implements Serializable {
  private String Titel;
  private String Internetadresse;
  private String Telefon;
  private String Strasse;
  private String Hausnummer;
  private String Oeffnungszeiten;
  private String Ort;
  /**
   * LocationId is read and written through getLocationIdId and setLocationIdId, not through a
   * getLocationId pair.
   */
  private int LocationId;
  private String Beschreibung;
  private String LogoUrl;
  /**
   * Latitude and Longitude are primitives, so an unset location reads as 0.0, 0.0 rather than
   * null.
   */
  private double Latitude;
  private double Longitude;
  private int PLZ;
  private String Email;
  private String Facebook;
  private String premium_specialHTML;

  /**
   * fkOrt is held apart from the Ort text, and nothing here keeps the two consistent.
   */
  private int fkOrt;
  private int fkAccount;
  private boolean isProductive;

  public int getLocationIdId() {
    return LocationId;
  }

  public void setLocationIdId(int locationId) {
    LocationId = locationId;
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

  public String getLogoUrl() {
    return LogoUrl;
  }

  public void setLogoUrl(String logoUrl) {
    LogoUrl = logoUrl;
  }

  public String getStrasse() {
    return Strasse;
  }

  public void setStrasse(String strasse) {
    Strasse = strasse;
  }

  public String getHausnummer() {
    return Hausnummer;
  }

  public void setHausnummer(String hausnummer) {
    Hausnummer = hausnummer;
  }

  public int getPLZ() {
    return PLZ;
  }

  public void setPLZ(int pLZ) {
    PLZ = pLZ;
  }

  public String getOrt() {
    return Ort;
  }

  public void setOrt(String ort) {
    Ort = ort;
  }

  public String getInternetadresse() {
    return Internetadresse;
  }

  public void setInternetadresse(String internetadresse) {
    Internetadresse = internetadresse;
  }

  public String getTelefon() {
    return Telefon;
  }

  public void setTelefon(String telefon) {
    Telefon = telefon;
  }

  public String getEmail() {
    return Email;
  }

  public void setEmail(String email) {
    Email = email;
  }

  public String getOeffnungszeiten() {
    return Oeffnungszeiten;
  }

  public void setOeffnungszeiten(String oeffnungszeiten) {
    Oeffnungszeiten = oeffnungszeiten;
  }

  /*
   * Entries are separated by ";;", key and value within an entry by ";"
   */
  public LinkedHashMap<String, String> getFormattedOeffnungszeiten() {
    // A LinkedHashMap keeps entries in the order they occur in the string, e.g.
    // "Mo;17-20;;Di;18-22" gives {Mo=17-20, Di=18-22}; a repeated key keeps its first position but
    // takes the later value.
    LinkedHashMap<String, String> hash = new LinkedHashMap<String, String>();
    String[] splittedDays = Oeffnungszeiten.split(";;");
    for (int i = 0; i < splittedDays.length; i++) {
      String[] splittedTimes = splittedDays[i].split(";");
      // Parts without a ";" are dropped, and so is "Mo;", since split discards trailing empty
      // strings; extra parts are ignored, so "Mi;18;20" maps Mi to 18, and an empty string yields
      // an empty map.
      if (splittedTimes.length > 1) {
        hash.put(splittedTimes[0], splittedTimes[1]);
      }
    }
    return hash;
  }

  /*
   * Entries are separated by ";;", key and value within an entry by ";"
   */
  public LinkedHashMap<String, String> getFormattedBeschreibung() {
    // Parses Beschreibung exactly as getFormattedOeffnungszeiten parses the opening hours,
    // skipping one-part entries and ignoring extra parts in the same way.
    LinkedHashMap<String, String> hash = new LinkedHashMap<String, String>();
    String[] splittedDesc = Beschreibung.split(";;");
    for (int i = 0; i < splittedDesc.length; i++) {
      String[] splittedArguments = splittedDesc[i].split(";");
      if (splittedArguments.length > 1) {
        hash.put(splittedArguments[0], splittedArguments[1]);
      }
    }
    return hash;
  }

  public double getLatitude() {
    return Latitude;
  }

  public void setLatitude(double latitude) {
    Latitude = latitude;
  }

  public double getLongitude() {
    return Longitude;
  }

  public void setLongitude(double longitude) {
    Longitude = longitude;
  }

  public String getFacebook() {
    return Facebook;
  }

  public void setFacebook(String facebook) {
    Facebook = facebook;
  }

  public int getFkAccount() {
    return fkAccount;
  }

  public void setFkAccount(int fkAccount) {
    this.fkAccount = fkAccount;
  }

  public boolean isProductive() {
    return isProductive;
  }

  public void setProductive(boolean isProductive) {
    this.isProductive = isProductive;
  }

  public int getFkOrt() {
    return fkOrt;
  }

  public void setFkOrt(int fkOrt) {
    this.fkOrt = fkOrt;
  }

  public String getPremium_specialHTML() {
    return premium_specialHTML;
  }

  public void setPremium_specialHTML(String premium_specialHTML) {
    this.premium_specialHTML = premium_specialHTML;
  }
}
