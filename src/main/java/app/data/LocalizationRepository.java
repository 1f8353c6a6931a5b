package app.data;

/**
 * Localization repository, registered in Koin by LocalizationModuleKt on top of the
 * LocalizationService. No caller asks it for anything yet.
 */
public interface LocalizationRepository {
}
