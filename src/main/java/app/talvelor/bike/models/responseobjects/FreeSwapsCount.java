package app.talvelor.bike.models.responseobjects;

/**
 * The object under "free_swaps" in a free-swaps answer; nothing reads its fields yet.
 */
public class FreeSwapsCount {
}
