/*
 * Task that sends token and team id to TableApi.UnregisterNewsPush and reports the outcome through
 * finish.
 */
package logic;

import core.BaseLogic;

import sellarix.JsonResponse;

import service.TableApi;

public class UnregisterNewsPush extends BaseLogic {

	private String token;
	private String teamId;

	public UnregisterNewsPush(String token, String teamId) {
		this.token = token;
		this.teamId = teamId;
	}

	@Override
	public void execute() {
		// Exceptions, including one from a null response, become finish(false, "failed").
		try {
			JsonResponse response = TableApi.UnregisterNewsPush(token, teamId);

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
