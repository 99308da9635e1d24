package unnamed;

/** The settings that a list screen hands to its adapters. */
public class AdapterConfig {
}
