/*
 * Mutable news item tied to a team through fkMannschaft, holding a date, title, subtitle, body
 * text, two image URLs and like data. toNewsDetailList and getFormattedDateTimeString derive
 * display values from the stored fields without changing them.
 */
package sellarix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class News {
	private int Id;
	private int fkMannschaft;
	private Date Datum;
	private String Titel;
	private String Untertitel;
	private String Nachricht;
	private String BildUrl;
	private String LandscapeImageUrl;
	/**
	 * likes is a stored count and isLiked a separate flag; nothing here keeps the two in step.
	 */
	private int likes;
	private boolean isLiked;
	private int NewsLikesId;


	public Date getDatum() {
		return Datum;
	}
	public void setDatum(Date datum) {
		Datum = datum;
	}
	/**
	 * Returns a new list on each call with exactly two entries, title first and message second; a
	 * null field becomes a null entry, since LinkedList accepts nulls.
	 */
	public List<String> toNewsDetailList()
	{
		List<String> listTemp = new LinkedList<String>();
		listTemp.add(Titel);
		listTemp.add(Nachricht);
		return listTemp;
	}
	/**
	 * Formats Datum as two-digit day and month, four-digit year and 24-hour time, separated by a
	 * space, using the default locale and time zone; Datum must be set before calling.
	 */
	public String getFormattedDateTimeString()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("dd.MM.yyyy HH:mm");
		return dateFormat.format(Datum);

	}
	public String getUntertitel() {
		return Untertitel;
	}
	public void setUntertitel(String untertitel) {
		Untertitel = untertitel;
	}
	public String getNachricht() {
		return Nachricht;
	}
	public void setNachricht(String nachricht) {
		Nachricht = nachricht;
	}
	public String getBildUrl() {
		return BildUrl;
	}
	public void setBildUrl(String bildUrl) {
		BildUrl = bildUrl;
	}
	public int getFkMannschaft() {
		return fkMannschaft;
	}
	public void setFkMannschaft(int fkMannschaft) {
		this.fkMannschaft = fkMannschaft;
	}
	public String getTitel() {
		return Titel;
	}
	public void setTitel(String titel) {
		Titel = titel;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getLandscapeImageUrl() {
		return LandscapeImageUrl;
	}
	public void setLandscapeImageUrl(String landscapeImageUrl) {
		LandscapeImageUrl = landscapeImageUrl;
	}
	public boolean isLiked() {
		return isLiked;
	}
	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}
	public int getNewsLikesId() {
		return NewsLikesId;
	}
	public void setNewsLikesId(int newsLikesId) {
		NewsLikesId = newsLikesId;
	}
	public int getLikes() {
		return likes;
	}
	public void setLikes(int likes) {
		this.likes = likes;
	}
}
