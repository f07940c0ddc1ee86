package core;

import java.util.LinkedList;
import java.util.List;

/**
 * Base of every use case in logic: execute() does the work and reports it with
 * finish(), which tells each listener. The first finish of a run is its result,
 * a later one is ignored.
 */
public abstract class BaseLogic {

	private List<ICallbackListener> listeners = new LinkedList<ICallbackListener>();
	private boolean finished = false;

	public abstract void execute();

	public void addListener(ICallbackListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	protected void finish(boolean success, String message) {
		if (finished) {
			return;
		}
		finished = true;
		LogicResultArgs args = new LogicResultArgs(success, message);
		for (ICallbackListener listener : listeners) {
			listener.callback(args);
		}
	}

	public static class LogicResultArgs {
		public boolean success;
		public String message;

		public LogicResultArgs(boolean success, String message) {
			this.success = success;
			this.message = message;
		}
	}
}
