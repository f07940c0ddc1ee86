/*
 * Mutable, serializable sponsor record with a name, banner URL, website, an active flag stored as
 * int and two integer keys. Unlike the other records in this package, its Id is a String, so
 * callers must not treat it as a number.
 */
package sellarix;

import java.io.Serializable;

public class Sponsor implements Serializable {
		private String Id;
		private String Name;
		private String BannerUrl;
		/**
		 * isActive is a raw int; this class defines no boolean view of it.
		 */
		private int isActive;
		private int fkSponsor;
		private int fkAccount;
		private String Website;

		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public String getName() {
			return Name;
		}
		public void setName(String name) {
			Name = name;
		}
		public String getBannerUrl() {
			return BannerUrl;
		}
		public void setBannerUrl(String bannerUrl) {
			BannerUrl = bannerUrl;
		}
		public int getIsActive() {
			return isActive;
		}
		public void setIsActive(int isActive) {
			this.isActive = isActive;
		}
		public int getFkSponsor() {
			return fkSponsor;
		}
		public void setFkSponsor(int fkSponsor) {
			this.fkSponsor = fkSponsor;
		}
		public int getFkAccount() {
			return fkAccount;
		}
		public void setFkAccount(int fkAccount) {
			this.fkAccount = fkAccount;
		}
		public String getWebsite() {
			return Website;
		}
		public void setWebsite(String website) {
			Website = website;
		}
		
}
