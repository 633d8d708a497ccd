package savedstate;

/**
 * The field is public static but not final, so code elsewhere can reassign it at runtime.
 */
public abstract class SavedStateIds {
    public static int view_tree_saved_state_registry_owner = 2131362604;
}
