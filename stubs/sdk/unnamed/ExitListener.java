// Stand-in for the exit-ad SDK's listener: told once an exit ad is ready.
package unnamed;

public interface ExitListener {
	void onExit();
}
