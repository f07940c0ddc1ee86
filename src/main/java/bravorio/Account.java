/*
 * Serializable holder of three ints for one account, its own id and two values named as foreign
 * keys, read and written through plain accessors with no checks.
 */
package bravorio;

import java.io.Serializable;

public class Account implements Serializable{

	private int Id;
	private int fkAccountTyp;
	private int fkSettings;
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getFkAccountTyp() {
		return fkAccountTyp;
	}
	public void setFkAccountTyp(int fkAccountTyp) {
		this.fkAccountTyp = fkAccountTyp;
	}
	public int getFkSettings() {
		return fkSettings;
	}
	public void setFkSettings(int fkSettings) {
		this.fkSettings = fkSettings;
	}
	
	
}
