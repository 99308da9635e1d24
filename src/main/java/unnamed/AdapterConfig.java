package unnamed;

/** The list settings that a list view hands to its BaseListAdapter. */
public class AdapterConfig {
}
