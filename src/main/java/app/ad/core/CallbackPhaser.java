package app.ad.core;

import com.obleno.core.d.n_2;

import java.util.concurrent.Phaser;

public final class CallbackPhaser extends Phaser {
	public final n_2 callback;

	public CallbackPhaser(n_2 function0) {
		this.callback = function0;
	}

	// Runs the callback on each advance and terminates the phaser.
	@Override
	public final boolean onAdvance(int phase, int registeredParties) {
		// Returning true terminates the phaser after the first advance, so the callback runs at
		// most once.
		this.callback.invoke();
		return true;
	}
}
