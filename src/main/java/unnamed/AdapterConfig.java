package unnamed;

/**
 * The list settings that a screen hands to its BaseListAdapter.
 */
public class AdapterConfig {
}
