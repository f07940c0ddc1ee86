/*
 * A gallery photo's URL and title, which only deserialisation can fill because there are no
 * setters.
 */
package bravorio;

import java.io.Serializable;

/**
 * Foto der Bildergalerie einer Mannschaft
 */
public class Image implements Serializable {

	private String Url;
	private String Title;

	public String getUrl() {
		return Url;
	}

	public String getTitle() {
		return Title;
	}
}
