/*
 * Holds the given LocalizationService in a public final field and adds no methods of its own.
 */
package app.data;

/** The LocalizationRepository that LocalizationModuleKt registers, built on the service. */
public final class LocalizationRepositoryImpl implements LocalizationRepository {
    public final LocalizationService service;

    public LocalizationRepositoryImpl(LocalizationService service) {
        this.service = service;
    }
}
