/*
 * Task that asks TableApi to save news item fkNews as liked for a device token, reporting the
 * outcome through finish.
 */
package logic;

import core.BaseLogic;

import sellarix.JsonResponse;

import service.TableApi;

public class SendSaveNewsAsLiked extends BaseLogic{

	private String deviceToken;
	private int fkNews;

	public SendSaveNewsAsLiked(String deviceToken, int fkNews) {
		this.deviceToken = deviceToken;
		this.fkNews = fkNews;
	}

	@Override
	public void execute() {
		// A null response throws NullPointerException inside the try, so it ends in the Exception
		// branch with "failed".
		try {
			JsonResponse response = TableApi.SendSaveNewsAsLiked(deviceToken, fkNews);
			
			if (response.isSuccess()) {
				 finish(true,response.getMessage());
			} else {
				 finish(false,response.getMessage());
			}

		} catch (IllegalStateException e) {

			e.printStackTrace();
			finish(false, "failed");
		} catch (Exception e) {
			e.printStackTrace();
			finish(false, "failed");
		}
	}
}
