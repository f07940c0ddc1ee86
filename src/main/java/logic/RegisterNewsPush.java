/*
 * Task that sends device type, token and team id to TableApi.RegisterNewsPush and reports the
 * result through finish; LogicCore runs it on a background thread.
 */
package logic;

import core.BaseLogic;

import sellarix.JsonResponse;

import service.TableApi;

public class RegisterNewsPush extends BaseLogic{

	private String deviceTyp;
	private String token;
	private String teamId;
	
	public RegisterNewsPush(String deviceTyp, String token, String teamId) {
		this.deviceTyp = deviceTyp;
		this.token = token;
		this.teamId = teamId;
	}

	@Override
	public void execute() {
		// A thrown exception, IllegalStateException included, leads to finish(false, "failed")
		// instead of the server message.
		try {
			JsonResponse response = TableApi.RegisterNewsPush(deviceTyp, token, teamId);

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
