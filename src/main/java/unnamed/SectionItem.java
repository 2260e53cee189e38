package unnamed;

/**
 * One entry of a {@link SectionData} or {@link SectionHeader}.
 */
public class SectionItem {
}
