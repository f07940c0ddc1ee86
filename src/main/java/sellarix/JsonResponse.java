/*
 * A success flag and message, which only deserialisation can fill because there are no setters.
 */
package sellarix;

public class JsonResponse {
	private boolean success;
	private String message;

	public boolean isSuccess() {
		return success;
	}
	public String getMessage() {
		return message;
	}
}
