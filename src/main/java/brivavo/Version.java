/*
 * Serializable holder for one integer version id; toJsonString renders it with a single-quoted
 * key, e.g. {'versionsId':3}.
 */
package brivavo;

import java.io.Serializable;

/**
 * Model für die versionsId
 * 
 */
public class Version implements Serializable {
	private int versionsId;

	public Version() {
	}

	public int getVersionsId() {
		return versionsId;
	}

	public void setVersionsId(int versionsId) {
		this.versionsId = versionsId;
	}
	
	public String toJsonString() {
	  return "{'versionsId':" + versionsId + "}";
	}

}
