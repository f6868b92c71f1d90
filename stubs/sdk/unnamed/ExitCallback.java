// Stand-in for the exit-ad SDK's callback: run when the exit flow is over.
package unnamed;

public interface ExitCallback {
	void onExit();
}
