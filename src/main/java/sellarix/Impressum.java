/*
 * The imprint text, which only deserialisation can fill because there are no setters.
 */
package sellarix;

import java.io.Serializable;

public class Impressum implements Serializable {
	private String Text;

	public String getText() {
		return Text;
	}
}
