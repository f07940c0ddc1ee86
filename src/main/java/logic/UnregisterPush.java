/*
 * Task that sends token and team id to TableApi.UnregisterPush and reports the outcome through
 * finish.
 */
package logic;

import core.BaseLogic;

import sellarix.JsonResponse;

import service.TableApi;

public class UnregisterPush extends BaseLogic{

	private String token;
	private String teamId;
	
	public UnregisterPush(String token, String teamId) {
		this.token = token;
		this.teamId = teamId;
	}

	@Override
	public void execute() {
		// On success or failure the server message is passed on; thrown exceptions give "failed".
		try {
			JsonResponse response = TableApi.UnregisterPush( token, teamId);

			if (response.isSuccess()) {
				finish(true, response.getMessage());
			} else {
				finish(false, response.getMessage());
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
