/*
 * Reads agent settings from a ConfigObject through ConfigValueReader. A string setting becomes an
 * AgentState and an integer setting becomes a value kept within bounds. It also exposes a fixed
 * array of status strings.
 */
package agentstate;

import agent.AgentState;
import agent.DisabledState;
import config.ConfigObject;

public abstract class AgentStateUtilsKt {
    public static final String[] STATUS_VALUES = {"OK", "ERROR"};

    /**
     * The match is exact and case-sensitive, so any other text or a missing key gives null. Both
     * "enabled" and "priority=high" give Enabled, with false and true as the flag.
     */
    public static final AgentState _access$getAgentStateOrNull(ConfigObject config, String key) {
        String stringOrNull = ConfigValueReader.getStringOrNull(config, key);
        if (stringOrNull != null) {
            switch (stringOrNull) {
                case "enabled":
                    return new AgentState.Enabled(false);
                case "disabled":
                    return DisabledState.INSTANCE;
                case "priority=high":
                    return new AgentState.Enabled(true);
            }
        }
        return null;
    }

    // Clamps the stored value to [min, max]; falls back to defaultValue when it is missing.
    public static final int _access$getIntOrClosest(ConfigObject config, String key, int min, int max, int defaultValue) {
        Integer intOrNull = ConfigValueReader.getIntOrNull(config, key);
        // With min 1 and max 10, a stored 42 gives min(42,10)=10, then max(10,1)=10, and -5 gives
        // 1. If min > max the result is always min. The default is returned unclamped.
        return intOrNull != null ? Math.max(Math.min(intOrNull.intValue(), max), min) : defaultValue;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static final String[] access$getSTATUS_VALUES$p() {
        return STATUS_VALUES;
    }
}
