/*
 * An ArrayList that serializes itself to JSON with the shared Gson builder from Utils, printing
 * the resulting string to standard output before returning it.
 */
package util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class OptimizedList<T> extends ArrayList<T> {

	public OptimizedList(int initialCapacity) {
		super(initialCapacity);
	}

	public OptimizedList(List<T> list) {
		super(list);
	}

	public String toJsonString() throws IllegalStateException, IOException {
		System.out.println("bbb");
		Gson gson = Utils.CreateJsonBuilder();
		String json = gson.toJson(this);
		System.out.println("Created json: " + json);
		return json;
	}

}
