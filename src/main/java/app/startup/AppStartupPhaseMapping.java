/*
 * Builds a static lookup table, once at class initialization, that turns AppStartupPhase ordinals
 * into the case numbers 1 to 4.
 */
package app.startup;

import com.dynatrace.agent.lifecycle.model.AppStartupPhase;

public abstract class AppStartupPhaseMapping {
	/**
	 * Indexed by enum ordinal; any ordinal not assigned below keeps the array default of 0, which
	 * matches none of the cases 1 to 4.
	 */
	public static final int[] $EnumSwitchMapping$0;

	// Maps each startup phase's ordinal to its switch case number
	static {
		// Sized from values() so every ordinal the enum has at run time falls inside the array.
		int[] mapping = new int[AppStartupPhase.values().length];
		// Each assignment has its own try, so a constant absent from the enum at run time throws
		// NoSuchFieldError for that entry alone and the others are still filled.
		try {
			mapping[AppStartupPhase.APPLICATION_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AppStartupPhase.ACTIVITY_CREATE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AppStartupPhase.ACTIVITY_START.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AppStartupPhase.ACTIVITY_RESUMED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
