package core;

/**
 * Receives the result of a logic run.
 */
public interface ICallbackListener {

	void callback(BaseLogic.LogicResultArgs args);
}
