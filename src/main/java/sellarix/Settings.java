/*
 * Mutable, serializable settings record with a colour code string, an indicator colour key, an
 * account type key and two integer flags. toJsonString hands the object to the builder returned by
 * Utils.CreateJsonBuilder and returns the resulting JSON text.
 */
package sellarix;

import java.io.IOException;
import java.io.Serializable;

import util.Utils;

public class Settings implements Serializable {

	private int Id;
	private String Farbcode;
	private int fkIndicatorColor;
	/**
	 * isFromFuPa and withSponsor are kept as ints rather than booleans, so callers see and set the
	 * raw numeric values.
	 */
	private int isFromFuPa;
	private int withSponsor;
	private int fkAccountTyp;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getFarbcode() {
		return Farbcode;
	}
	public void setFarbcode(String farbcode) {
		Farbcode = farbcode;
	}
	public int getFkIndicatorColor() {
		return fkIndicatorColor;
	}
	public void setFkIndicatorColor(int fkIndicatorColor) {
		this.fkIndicatorColor = fkIndicatorColor;
	}
	public int getFkAccountTyp() {
		return fkAccountTyp;
	}

	public void setFkAccountTyp(int fkAccountTyp) {
		this.fkAccountTyp = fkAccountTyp;
	}

	public int getIsFromFuPa() {
		return isFromFuPa;
	}

	public void setIsFromFuPa(int isFromFuPa) {
		this.isFromFuPa = isFromFuPa;
	}
	public String toJsonString() throws IllegalStateException, IOException
	{
		return Utils.CreateJsonBuilder().toJson(this);
	}
	public int getWithSponsor() {
		return withSponsor;
	}
	public void setWithSponsor(int withSponsor) {
		this.withSponsor = withSponsor;
	}
}
