package app.talvelor.bike.logistics.domain.repository;

/**
 * Repository interface for ONDC operations.
 */
public interface OndcRepository {
}
