package app.talvelor.bike.models;

/**
 * One entry of the issue list under "data"; nothing reads its fields yet.
 */
public class IssueListResponse {
}
