/*
 * Mutable record linking one news item, through its fkNews key, to a device token string, with its
 * own integer Id.
 */
package sellarix;

public class NewsLike {
	private int Id;
	private int fkNews;
	private String deviceToken;
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getDeviceToken() {
		return deviceToken;
	}
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	public int getFkNews() {
		return fkNews;
	}
	public void setFkNews(int fkNews) {
		this.fkNews = fkNews;
	}
	
	
}
